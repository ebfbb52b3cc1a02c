/*
 * Binds the item_tab layout, holding the icSelected and tabIcon image views and the tabTxt text
 * view under a ConstraintLayout root. The inflate overloads inflate item_tab without attaching it,
 * optionally add it to the parent, then pass it to bind. bind looks up the three IDs in order and
 * builds the binding only when every one is present; the first absent ID is reported in a
 * NullPointerException.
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

import com.galtavia.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTxt;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icSelected,
      @NonNull ImageView tabIcon, @NonNull TextView tabTxt) {
    this.rootView = rootView;
    this.icSelected = icSelected;
    this.tabIcon = tabIcon;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, only shapes the root's layout params;
    // the explicit addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing ic_selected is reported under that name whether or not
      // tab_icon and tab_txt exist.
      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_txt;
      TextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      return new ItemTabBinding((ConstraintLayout) rootView, icSelected, tabIcon, tabTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
