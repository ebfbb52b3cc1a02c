/*
 * Turns the activity_accueil layout into a holder of typed view references. Both inflate methods
 * build the view tree and pass its root to bind. bind finds each required child by id, wraps the
 * header_container view in a HeaderAccueilBinding, and calls the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming that id, so a caller never
 * receives a partly filled binding.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.R;

public final class ActivityAccueilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  /**
   * Holds the HeaderAccueilBinding made from the header_container view, not the raw view.
   */
  @NonNull
  public final HeaderAccueilBinding headerContainer;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final View purpleMask;

  private ActivityAccueilBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull HeaderAccueilBinding headerContainer,
      @NonNull FrameLayout mainContent, @NonNull ConstraintLayout motionLayout,
      @NonNull View purpleMask) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.headerContainer = headerContainer;
    this.mainContent = mainContent;
    this.motionLayout = motionLayout;
    this.purpleMask = purpleMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccueilBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so they are not applied; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccueilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because an attached inflate returns
    // the parent rather than the layout root that bind must receive. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_accueil, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccueilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id in it after a break. With
      // bottomTabLayout present but header_container absent, the message names header_container.
      id = R.id.bottomTabLayout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      HeaderAccueilBinding binding_headerContainer = HeaderAccueilBinding.bind(headerContainer);

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      ConstraintLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.purpleMask;
      View purpleMask = ViewBindings.findChildViewById(rootView, id);
      if (purpleMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityAccueilBinding((ConstraintLayout) rootView, bottomTabLayout,
          binding_headerContainer, mainContent, motionLayout, purpleMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
