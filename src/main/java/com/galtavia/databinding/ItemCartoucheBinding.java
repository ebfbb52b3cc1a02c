/*
 * Wraps a LinearLayout-rooted layout holding a ViewPager and a TextView, exposing both as public
 * final fields. inflate builds the tree and passes it to bind. bind resolves the two IDs and
 * builds the binding only when both exist; otherwise it throws with the missing ID's name.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galtavia.R;

public final class ItemCartoucheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager caretoucheViewPager;

  @NonNull
  public final TextView cartoucheNom;

  private ItemCartoucheBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager caretoucheViewPager, @NonNull TextView cartoucheNom) {
    this.rootView = rootView;
    this.caretoucheViewPager = caretoucheViewPager;
    this.cartoucheNom = cartoucheNom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoucheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoucheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it. The
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.item_cartouche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoucheBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If caretoucheViewPager is absent, the cartouche_nom lookup never runs.
      id = R.id.caretoucheViewPager;
      ViewPager caretoucheViewPager = ViewBindings.findChildViewById(rootView, id);
      if (caretoucheViewPager == null) {
        break missingId;
      }

      id = R.id.cartouche_nom;
      TextView cartoucheNom = ViewBindings.findChildViewById(rootView, id);
      if (cartoucheNom == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new ItemCartoucheBinding((LinearLayout) rootView, caretoucheViewPager, cartoucheNom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
