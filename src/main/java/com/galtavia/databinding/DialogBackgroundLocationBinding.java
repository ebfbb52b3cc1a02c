/*
 * Gives typed access to the dialog_background_location layout: the btnAccepter and btnRefuser
 * buttons, the separateur view and two texts, txtTitre and txtBody. bind searches for the five
 * children in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.galtavia.R;

public final class DialogBackgroundLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccepter;

  @NonNull
  public final MaterialButton btnRefuser;

  /**
   * Typed as a plain View, so no widget-specific methods are available through it.
   */
  @NonNull
  public final View separateur;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitre;

  private DialogBackgroundLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccepter, @NonNull MaterialButton btnRefuser,
      @NonNull View separateur, @NonNull TextView txtBody, @NonNull TextView txtTitre) {
    this.rootView = rootView;
    this.btnAccepter = btnAccepter;
    this.btnRefuser = btnRefuser;
    this.separateur = separateur;
    this.txtBody = txtBody;
    this.txtTitre = txtTitre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, not parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_background_location, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search, so after a break it names the view that was missing. If
      // btnRefuser is absent, btnAccepter was already found and the three later ids are never
      // checked.
      id = R.id.btnAccepter;
      MaterialButton btnAccepter = ViewBindings.findChildViewById(rootView, id);
      if (btnAccepter == null) {
        break missingId;
      }

      id = R.id.btnRefuser;
      MaterialButton btnRefuser = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuser == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitre;
      TextView txtTitre = ViewBindings.findChildViewById(rootView, id);
      if (txtTitre == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another type fails here with ClassCastException.
      return new DialogBackgroundLocationBinding((ConstraintLayout) rootView, btnAccepter,
          btnRefuser, separateur, txtBody, txtTitre);
    }
    // The numeric id becomes a resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
