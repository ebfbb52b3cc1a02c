/*
 * Binds the fragment_privileges layout. inflate creates the view tree and passes its root to bind,
 * which looks up eight required children by id in a fixed order and uses the root itself as
 * content. It returns a holder of final references only when every lookup succeeds. The first
 * absent id ends the search and is reported by resource name in a NullPointerException, so callers
 * never receive a binding with a null field.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galtavia.R;

public final class FragmentPrivilegesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object as content, so getRoot and content
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView categoriesPrivilegesRecyclerview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView listPrivileges;

  @NonNull
  public final ViewPager litsPager;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind after every reference is checked non-null.
   * categoriesPrivilegesRecyclerview and listPrivileges share a type, so swapping them in the call
   * would still compile.
   */
  private FragmentPrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView categoriesPrivilegesRecyclerview,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout content,
      @NonNull EditText editSearch, @NonNull ImageView imgSearch,
      @NonNull RecyclerView listPrivileges, @NonNull ViewPager litsPager,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoriesPrivilegesRecyclerview = categoriesPrivilegesRecyclerview;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.listPrivileges = listPrivileges;
    this.litsPager = litsPager;
    this.progress = progress;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root takes parent's layout parameters but
    // stays detached until the explicit addView, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The generic lookup casts its result to the declared local type, so a view that has the right
    // id but a different class throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.categories_privileges_recyclerview;
      RecyclerView categoriesPrivilegesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoriesPrivilegesRecyclerview == null) {
        break missingId;
      }

      // The search covers only this binding's rootView, so collapsingToolbar and appbar, which
      // share ids with the detail layout, never resolve to views of another layout.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // content is the root cast, not a searched child, so a root of another class fails here
      // before edit_search is looked up.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listPrivileges;
      RecyclerView listPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (listPrivileges == null) {
        break missingId;
      }

      id = R.id.litsPager;
      ViewPager litsPager = ViewBindings.findChildViewById(rootView, id);
      if (litsPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentPrivilegesBinding((ConstraintLayout) rootView, appbar,
          categoriesPrivilegesRecyclerview, collapsingToolbar, content, editSearch, imgSearch,
          listPrivileges, litsPager, progress);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a layout
    // lacking img_search gets a message ending in id/img_search, after appbar through edit_search
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
