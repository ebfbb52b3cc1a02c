/*
 * Maps the activity_demarrage layout onto typed fields: three buttons, a ViewPager with its
 * CirclePageIndicator, a footer card, a progress bar and the header. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and returns bind on that root.
 * bind checks the children in a fixed order and converts the header view into a
 * HeaderAccueilBinding. It stops at the first missing id by throwing a NullPointerException that
 * names it.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galtavia.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityDemarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnIgnore;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Refers to the same object as rootView, since the layout root serves as content.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewPager demarrageViewPager;

  @NonNull
  public final MaterialCardView footer;

  /**
   * Holds the HeaderAccueilBinding built from the view with id header, not the raw view.
   */
  @NonNull
  public final HeaderAccueilBinding header;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ProgressBar progress;

  private ActivityDemarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnIgnore,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout content,
      @NonNull ViewPager demarrageViewPager, @NonNull MaterialCardView footer,
      @NonNull HeaderAccueilBinding header, @NonNull CirclePageIndicator indicator,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnIgnore = btnIgnore;
    this.btnNext = btnNext;
    this.content = content;
    this.demarrageViewPager = demarrageViewPager;
    this.footer = footer;
    this.header = header;
    this.indicator = indicator;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, so they
    // are dropped; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root; attaching is done below
    // only when requested.
    View root = inflater.inflate(R.layout.activity_demarrage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemarrageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the labeled break leaves the id of the
      // first missing view. If btn_next were the first one absent, the error would name btn_next,
      // and the later views would never be checked.
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      MaterialButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is needed because content is the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.demarrageViewPager;
      ViewPager demarrageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (demarrageViewPager == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialCardView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderAccueilBinding binding_header = HeaderAccueilBinding.bind(header);

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityDemarrageBinding((ConstraintLayout) rootView, btnActivate, btnIgnore,
          btnNext, content, demarrageViewPager, footer, binding_header, indicator, progress);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
