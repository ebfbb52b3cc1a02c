/*
 * Binds one item_privileges layout, exposing its distance, name and remise text views and the img
 * rounded image beside the ConstraintLayout root. Both inflate overloads inflate the layout and
 * hand the root to bind, which is also the entry point for a view inflated elsewhere. bind checks
 * the four IDs in field order and constructs the binding only once all are found; otherwise it
 * throws with the resource name of the first absent one.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class ItemPrivilegesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remise;

  private ItemPrivilegesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull RoundedImageView img, @NonNull TextView name, @NonNull TextView remise) {
    this.rootView = rootView;
    this.distance = distance;
    this.img = img;
    this.name = name;
    this.remise = remise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without adding it; attachToParent then decides separately whether to call addView.
    View root = inflater.inflate(R.layout.item_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the shared throw after the block reports exactly
    // the view that broke out; for example, a missing img is named even though distance was found.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remise;
      TextView remise = ViewBindings.findChildViewById(rootView, id);
      if (remise == null) {
        break missingId;
      }

      return new ItemPrivilegesBinding((ConstraintLayout) rootView, distance, img, name, remise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
