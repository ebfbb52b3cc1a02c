/*
 * Binds the item_image_pager layout, a ConstraintLayout root with a single ImageView. inflate
 * creates the views and delegates to bind, which returns a binding only if the image view is found
 * and otherwise throws, naming it.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class ItemImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPager;

  /**
   * Private, so an instance exists only after bind has resolved imgPager.
   */
  private ItemImagePagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPager) {
    this.rootView = rootView;
    this.imgPager = imgPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this item's root rather than the parent; bind relies
    // on that. Attaching through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. On failure id still equals R.id.img_pager, which the exception message
      // below turns into a readable resource name.
      id = R.id.img_pager;
      ImageView imgPager = ViewBindings.findChildViewById(rootView, id);
      if (imgPager == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a ConstraintLayout.
      return new ItemImagePagerBinding((ConstraintLayout) rootView, imgPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
