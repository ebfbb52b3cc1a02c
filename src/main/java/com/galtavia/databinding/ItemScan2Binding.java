/*
 * Binds the item_scan2 layout, whose only required child is the remise text view under a
 * ConstraintLayout root; both inflate overloads feed their root into bind.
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

import com.galtavia.R;

public final class ItemScan2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remise;

  private ItemScan2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView remise) {
    this.rootView = rootView;
    this.remise = remise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScan2Binding bind(@NonNull View rootView) {
    int id = R.id.remise;
    TextView remise = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labeled block is needed: the missing case throws directly and
    // names remise through its resource name.
    if (remise == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout, so a view of another type passed to bind fails here
    // with ClassCastException, after remise has already been found.
    return new ItemScan2Binding((ConstraintLayout) rootView, remise);
  }
}
