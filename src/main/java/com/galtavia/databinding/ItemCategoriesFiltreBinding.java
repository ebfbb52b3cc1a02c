/*
 * Binds the item_categories_filtre layout, a ConstraintLayout row holding an icon, a name label
 * and a CheckBox, to typed fields. inflate creates the views and delegates to bind. bind looks up
 * the three children in a fixed order and fails fast, naming the first one it cannot find. foodBtn
 * is the root itself rather than a child.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class ItemCategoriesFiltreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcn;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout foodBtn;

  /**
   * Private, so every instance comes from bind with all of its views already resolved.
   */
  private ItemCategoriesFiltreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcn, @NonNull TextView categoryName, @NonNull CheckBox check,
      @NonNull ConstraintLayout foodBtn) {
    this.rootView = rootView;
    this.categoryIcn = categoryIcn;
    this.categoryName = categoryName;
    this.check = check;
    this.foodBtn = foodBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesFiltreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesFiltreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. The parent only shapes
    // layout parameters until addView attaches the row, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_categories_filtre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesFiltreBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up; after a failed lookup it tells the throw below
    // which view was missing.
    int id;
    missingId: {
      id = R.id.category_icn;
      ImageView categoryIcn = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcn == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Not a child lookup: foodBtn aliases rootView, so it is the same object getRoot() returns.
      ConstraintLayout foodBtn = (ConstraintLayout) rootView;

      return new ItemCategoriesFiltreBinding((ConstraintLayout) rootView, categoryIcn, categoryName,
          check, foodBtn);
    }
    // If category_icn and category_name resolve but check does not, id equals R.id.check, and the
    // exception text gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
