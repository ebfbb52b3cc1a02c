/*
 * Wraps the item_point_de_vente layout and exposes its ConstraintLayout root, a CardView status
 * marker and three TextViews. Both inflate overloads create the tree and hand it to bind. bind
 * looks up the four children in order (icStatus, remise_conditions, remise_nom, txtStatus) and
 * constructs the binding only when every one exists; otherwise it reports the first missing ID.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class ItemPointDeVenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView icStatus;

  @NonNull
  public final TextView remiseConditions;

  @NonNull
  public final TextView remiseNom;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so each instance is produced by bind with four non-null child views.
   */
  private ItemPointDeVenteBinding(@NonNull ConstraintLayout rootView, @NonNull CardView icStatus,
      @NonNull TextView remiseConditions, @NonNull TextView remiseNom,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.icStatus = icStatus;
    this.remiseConditions = remiseConditions;
    this.remiseNom = remiseNom;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDeVenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointDeVenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of parent, which bind must
    // receive. The parent still supplies layout parameters, and addView attaches the item
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_de_vente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDeVenteBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly which child was absent.
    int id;
    missingId: {
      id = R.id.icStatus;
      CardView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.remise_conditions;
      TextView remiseConditions = ViewBindings.findChildViewById(rootView, id);
      if (remiseConditions == null) {
        break missingId;
      }

      id = R.id.remise_nom;
      TextView remiseNom = ViewBindings.findChildViewById(rootView, id);
      if (remiseNom == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemPointDeVenteBinding((ConstraintLayout) rootView, icStatus, remiseConditions,
          remiseNom, txtStatus);
    }
    // If icStatus and remise_conditions resolve but remise_nom does not, id is R.id.remise_nom and
    // the message shows its full resource name; txtStatus is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
