/*
 * Collects the five child views of a ConstraintLayout-rooted layout, two images, a MaterialButton
 * and two text views, into public final fields. inflate builds the tree and hands it to bind. bind
 * checks each ID and either throws on the first miss or calls the private constructor with all
 * five views, so a binding never holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.galtavia.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBanner;

  @NonNull
  public final MaterialButton btnBanner;

  @NonNull
  public final TextView descBanner;

  @NonNull
  public final ImageView logoBanner;

  @NonNull
  public final TextView titleBanner;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBanner,
      @NonNull MaterialButton btnBanner, @NonNull TextView descBanner,
      @NonNull ImageView logoBanner, @NonNull TextView titleBanner) {
    // The fields hold references into the inflated tree itself, so changes made through them act
    // on those views.
    this.rootView = rootView;
    this.backBanner = backBanner;
    this.btnBanner = btnBanner;
    this.descBanner = descBanner;
    this.logoBanner = logoBanner;
    this.titleBanner = titleBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so a true attachToParent adds it exactly once below,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If back_banner and title_banner are both absent, the break at this first lookup means
      // back_banner is the ID named in the exception.
      id = R.id.back_banner;
      ImageView backBanner = ViewBindings.findChildViewById(rootView, id);
      if (backBanner == null) {
        break missingId;
      }

      id = R.id.btn_banner;
      MaterialButton btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.desc_banner;
      TextView descBanner = ViewBindings.findChildViewById(rootView, id);
      if (descBanner == null) {
        break missingId;
      }

      id = R.id.logo_banner;
      ImageView logoBanner = ViewBindings.findChildViewById(rootView, id);
      if (logoBanner == null) {
        break missingId;
      }

      id = R.id.title_banner;
      TextView titleBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleBanner == null) {
        break missingId;
      }

      // The root cast is deferred to here, after all five lookups succeed.
      return new ItemBannerBinding((ConstraintLayout) rootView, backBanner, btnBanner, descBanner,
          logoBanner, titleBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though no null was dereferenced, so callers
    // catching by type must expect it from this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
