/*
 * Binds the fragment_nouveaux layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id, takes the root itself for the
 * pull-to-refresh field, and only then builds a holder of final references. Callers show getRoot
 * and work with the public fields; if any required id is absent, bind throws rather than return a
 * partial binding.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galtavia.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentNouveauxBinding implements ViewBinding {
  /**
   * Same object as pullToRefreshNouveaux, because bind stores the one root view in both fields.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout cartoucheContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ConstraintLayout nouveauxLayout;

  @NonNull
  public final ProgressBar nouveauxProgressBar;

  @NonNull
  public final ViewPager pagerBanner;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshNouveaux;

  @NonNull
  public final ScrollView scrollRoot;

  private FragmentNouveauxBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout cartoucheContainer, @NonNull CirclePageIndicator indicator,
      @NonNull ConstraintLayout nouveauxLayout, @NonNull ProgressBar nouveauxProgressBar,
      @NonNull ViewPager pagerBanner, @NonNull SwipeRefreshLayout pullToRefreshNouveaux,
      @NonNull ScrollView scrollRoot) {
    this.rootView = rootView;
    this.cartoucheContainer = cartoucheContainer;
    this.indicator = indicator;
    this.nouveauxLayout = nouveauxLayout;
    this.nouveauxProgressBar = nouveauxProgressBar;
    this.pagerBanner = pagerBanner;
    this.pullToRefreshNouveaux = pullToRefreshNouveaux;
    this.scrollRoot = scrollRoot;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNouveauxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container; use the
    // three-argument form when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNouveauxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout parameters
    // made for parent but is not added yet. The explicit addView below does the attaching, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_nouveaux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNouveauxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so after a break id names the first view not
    // found. For example, with cartouche_container present and indicator absent, the exception
    // names indicator and the later ids are never searched.
    missingId: {
      id = R.id.cartouche_container;
      LinearLayout cartoucheContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartoucheContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nouveaux_layout;
      ConstraintLayout nouveauxLayout = ViewBindings.findChildViewById(rootView, id);
      if (nouveauxLayout == null) {
        break missingId;
      }

      id = R.id.nouveauxProgressBar;
      ProgressBar nouveauxProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nouveauxProgressBar == null) {
        break missingId;
      }

      id = R.id.pagerBanner;
      ViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      // This field's view is the root itself, so it is cast rather than searched for; a root of
      // another class throws ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout pullToRefreshNouveaux = (SwipeRefreshLayout) rootView;

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      return new FragmentNouveauxBinding((SwipeRefreshLayout) rootView, cartoucheContainer,
          indicator, nouveauxLayout, nouveauxProgressBar, pagerBanner, pullToRefreshNouveaux,
          scrollRoot);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
