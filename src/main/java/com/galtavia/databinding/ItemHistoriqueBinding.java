/*
 * Binds the item_historique layout, whose root is a MaterialCardView holding three TextViews, to
 * typed fields. inflate creates the card and passes it to bind. bind checks the three children in
 * order (date_txt, partenaire_txt, remise_txt) and builds the binding only when all are present;
 * the first missing one is named in the exception.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galtavia.R;

public final class ItemHistoriqueBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView partenaireTxt;

  @NonNull
  public final TextView remiseTxt;

  /**
   * Only bind calls this, once all three TextViews have been found.
   */
  private ItemHistoriqueBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateTxt,
      @NonNull TextView partenaireTxt, @NonNull TextView remiseTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.partenaireTxt = partenaireTxt;
    this.remiseTxt = remiseTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoriqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself for bind. The parent, if any, affects only layout
    // parameters until addView attaches the card, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_historique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoriqueBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.partenaire_txt;
      TextView partenaireTxt = ViewBindings.findChildViewById(rootView, id);
      if (partenaireTxt == null) {
        break missingId;
      }

      id = R.id.remise_txt;
      TextView remiseTxt = ViewBindings.findChildViewById(rootView, id);
      if (remiseTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ItemHistoriqueBinding((MaterialCardView) rootView, dateTxt, partenaireTxt,
          remiseTxt);
    }
    // Worked case: date_txt is found but partenaire_txt is not. id is still R.id.partenaire_txt,
    // so the message shows that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
