/*
 * Wraps one inflated item_cartouche_vertical layout and gives typed access to its root
 * LinearLayout and the two child views the code reads. Both inflate overloads build the view tree
 * and pass it to bind. bind finds every required child before it calls the private constructor, so
 * a finished binding never holds a null view.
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

public final class ItemCartoucheVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager caretoucheViewPager;

  @NonNull
  public final TextView cartoucheNom;

  /**
   * Private, so every instance comes out of bind after its lookups have succeeded.
   */
  private ItemCartoucheVerticalBinding(@NonNull LinearLayout rootView,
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
  public static ItemCartoucheVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoucheVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root. The parent still supplies layout parameters, and the view is added by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cartouche_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoucheVerticalBinding bind(@NonNull View rootView) {
    // Takes the ID of each lookup just before it runs, so after a break it names the view that was
    // absent.
    int id;
    missingId: {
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

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemCartoucheVerticalBinding((LinearLayout) rootView, caretoucheViewPager,
          cartoucheNom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
