/*
 * Holds typed references into the bottom_sheet_assistance layout, whose root is a
 * CoordinatorLayout. inflate builds the tree detached, optionally adds it to the given parent, and
 * hands the root to bind. bind treats the root as bottomSheetAssistance, then requires
 * close_button, messenger_button, phone_button, titre and whats_up_button in that order. It throws
 * a NullPointerException naming the first id that yields no view.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class BottomSheetAssistanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, exposed under the layout root's own name.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetAssistance;

  @NonNull
  public final RoundedImageView closeButton;

  @NonNull
  public final MaterialCardView messengerButton;

  @NonNull
  public final MaterialCardView phoneButton;

  @NonNull
  public final TextView titre;

  @NonNull
  public final MaterialCardView whatsUpButton;

  private BottomSheetAssistanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetAssistance, @NonNull RoundedImageView closeButton,
      @NonNull MaterialCardView messengerButton, @NonNull MaterialCardView phoneButton,
      @NonNull TextView titre, @NonNull MaterialCardView whatsUpButton) {
    this.rootView = rootView;
    this.bottomSheetAssistance = bottomSheetAssistance;
    this.closeButton = closeButton;
    this.messengerButton = messengerButton;
    this.phoneButton = phoneButton;
    this.titre = titre;
    this.whatsUpButton = whatsUpButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated tree's root rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_assistance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAssistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast first and needs no lookup; a root of another type throws
      // ClassCastException before any child is searched.
      CoordinatorLayout bottomSheetAssistance = (CoordinatorLayout) rootView;

      // Assigning id before each search means a break leaves the failing id. If messenger_button
      // is missing, the error names it, and phone_button onward are not searched.
      id = R.id.close_button;
      RoundedImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messenger_button;
      MaterialCardView messengerButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerButton == null) {
        break missingId;
      }

      id = R.id.phone_button;
      MaterialCardView phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      id = R.id.whats_up_button;
      MaterialCardView whatsUpButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsUpButton == null) {
        break missingId;
      }

      return new BottomSheetAssistanceBinding((CoordinatorLayout) rootView, bottomSheetAssistance,
          closeButton, messengerButton, phoneButton, titre, whatsUpButton);
    }
    // getResourceName turns the saved numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
