/*
 * Binds the item_categories layout to typed fields: an icon, a name label, a rounded image and an
 * inner ConstraintLayout, all under a ConstraintLayout root. inflate builds the tree, then bind
 * looks up each child by ID and stops at the first one missing. foodBtn is not looked up; it is
 * the root view itself, so it and getRoot() always refer to the same object.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcn;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout foodBtn;

  @NonNull
  public final RoundedImageView foodContainer;

  @NonNull
  public final ConstraintLayout imgContainer;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ItemCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcn, @NonNull TextView categoryName,
      @NonNull ConstraintLayout foodBtn, @NonNull RoundedImageView foodContainer,
      @NonNull ConstraintLayout imgContainer) {
    this.rootView = rootView;
    this.categoryIcn = categoryIcn;
    this.categoryName = categoryName;
    this.foodBtn = foodBtn;
    this.foodContainer = foodContainer;
    this.imgContainer = imgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root only when attachToRoot is false, and bind needs that root.
    // Attaching is done separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw at the
    // end. The return inside the block is reached only when all four lookups succeed.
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

      // No lookup and no change to id here, because foodBtn is the root cast to ConstraintLayout
      // and cannot be missing.
      ConstraintLayout foodBtn = (ConstraintLayout) rootView;

      id = R.id.food_container;
      RoundedImageView foodContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodContainer == null) {
        break missingId;
      }

      id = R.id.img_container;
      ConstraintLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      return new ItemCategoriesBinding((ConstraintLayout) rootView, categoryIcn, categoryName,
          foodBtn, foodContainer, imgContainer);
    }
    // Worked case: category_icn and category_name are found, but food_container is not. id still
    // holds R.id.food_container, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
