/*
 * Wraps one inflated layout, whose root is a ConstraintLayout, and exposes its list,
 * pull-to-refresh and progress-bar views as typed final fields. Either inflate overload inflates
 * the layout and passes the result to bind. bind looks up each required child by ID and only then
 * calls the private constructor, so every instance holds non-null views taken from one tree.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class FragmentPrivilegesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView privilegesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ProgressBar simpleProgressBar;

  private FragmentPrivilegesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView privilegesRecyclerview,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull ProgressBar simpleProgressBar) {
    this.rootView = rootView;
    this.content = content;
    this.privilegesRecyclerview = privilegesRecyclerview;
    this.pullToRefresh = pullToRefresh;
    this.simpleProgressBar = simpleProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_privileges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegesListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.privileges_recyclerview;
      RecyclerView privilegesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (privilegesRecyclerview == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      return new FragmentPrivilegesListBinding((ConstraintLayout) rootView, content,
          privilegesRecyclerview, pullToRefresh, simpleProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
