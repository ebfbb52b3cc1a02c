/*
 * Binds one item_remise layout, exposing the MaterialButton btnScan and the remiseConditions and
 * remiseNom text views under a ConstraintLayout root. Every construction path runs through bind,
 * which resolves the three IDs in that order and builds the binding only when all three exist. A
 * missing view ends in a NullPointerException whose message carries that view's resource name,
 * read from the root's own Resources.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtavia.R;

public final class ItemRemiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextView remiseConditions;

  @NonNull
  public final TextView remiseNom;

  private ItemRemiseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnScan,
      @NonNull TextView remiseConditions, @NonNull TextView remiseNom) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.remiseConditions = remiseConditions;
    this.remiseNom = remiseNom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemiseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; btn_scan is checked
    // first, so if both it and remise_nom are missing, only btn_scan is reported.
    missingId: {
      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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

      return new ItemRemiseBinding((ConstraintLayout) rootView, btnScan, remiseConditions,
          remiseNom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
