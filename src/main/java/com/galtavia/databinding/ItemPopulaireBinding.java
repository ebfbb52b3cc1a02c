/*
 * Wraps one inflated item_populaire layout and holds typed references to its seven child views (a
 * card, four text views and two rounded images) beside the FrameLayout root. Callers either use
 * one of the two inflate overloads or pass an existing view to bind, and both routes end in bind.
 * bind resolves every child by ID before the private constructor runs. A binding is therefore only
 * built with all seven references present, and a layout lacking any of them fails with an
 * exception instead.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class ItemPopulaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dis;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView partnerImg;

  @NonNull
  public final TextView remise;

  private ItemPopulaireBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView category, @NonNull TextView dis, @NonNull RoundedImageView logo,
      @NonNull TextView name, @NonNull RoundedImageView partnerImg, @NonNull TextView remise) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.category = category;
    this.dis = dis;
    this.logo = logo;
    this.name = name;
    this.partnerImg = partnerImg;
    this.remise = remise;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopulaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopulaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_populaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopulaireBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so at the first missing view the break
    // leaves id naming that view. For example, if cardView is found but category is not, the error
    // names category and the later five views are never looked up.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.partner_img;
      RoundedImageView partnerImg = ViewBindings.findChildViewById(rootView, id);
      if (partnerImg == null) {
        break missingId;
      }

      id = R.id.remise;
      TextView remise = ViewBindings.findChildViewById(rootView, id);
      if (remise == null) {
        break missingId;
      }

      return new ItemPopulaireBinding((FrameLayout) rootView, cardView, category, dis, logo, name,
          partnerImg, remise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
