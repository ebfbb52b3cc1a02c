/*
 * Gives typed access to a header layout's views under a ConstraintLayout root: two
 * ConstraintLayout containers, three ImageViews, an ImageButton and a RoundedImageView. Callers
 * create it with inflate, which builds the tree and passes it to bind, or call bind directly on an
 * already inflated root. bind resolves all seven IDs in order and builds the binding only once
 * none is missing.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class HeaderAccueilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout casqueContainer;

  @NonNull
  public final ImageView casueBtn;

  @NonNull
  public final ImageView logo;

  /**
   * Typed ImageButton, so a view under menu_btn that is only an ImageView fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final ImageView notifBtn;

  @NonNull
  public final ConstraintLayout notifContainer;

  @NonNull
  public final RoundedImageView notifNbrCircle;

  private HeaderAccueilBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout casqueContainer, @NonNull ImageView casueBtn, @NonNull ImageView logo,
      @NonNull ImageButton menuBtn, @NonNull ImageView notifBtn,
      @NonNull ConstraintLayout notifContainer, @NonNull RoundedImageView notifNbrCircle) {
    this.rootView = rootView;
    this.casqueContainer = casqueContainer;
    this.casueBtn = casueBtn;
    this.logo = logo;
    this.menuBtn = menuBtn;
    this.notifBtn = notifBtn;
    this.notifContainer = notifContainer;
    this.notifNbrCircle = notifNbrCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAccueilBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAccueilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_accueil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAccueilBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go in declared order, so when several IDs are absent the message names the first.
      // Missing both casque_container and notif_btn reports casque_container.
      id = R.id.casque_container;
      ConstraintLayout casqueContainer = ViewBindings.findChildViewById(rootView, id);
      if (casqueContainer == null) {
        break missingId;
      }

      id = R.id.casue_btn;
      ImageView casueBtn = ViewBindings.findChildViewById(rootView, id);
      if (casueBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.notif_btn;
      ImageView notifBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifBtn == null) {
        break missingId;
      }

      id = R.id.notif_container;
      ConstraintLayout notifContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifContainer == null) {
        break missingId;
      }

      id = R.id.notif_nbr_circle;
      RoundedImageView notifNbrCircle = ViewBindings.findChildViewById(rootView, id);
      if (notifNbrCircle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new HeaderAccueilBinding((ConstraintLayout) rootView, casqueContainer, casueBtn, logo,
          menuBtn, notifBtn, notifContainer, notifNbrCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
