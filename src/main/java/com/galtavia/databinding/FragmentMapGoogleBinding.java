/*
 * Binds the map screen layout to typed fields: a filter button, a distance seek bar with min and
 * max labels, a progress bar, a results text, a footer card and an embedded bottom sheet. inflate
 * creates the tree from R.layout.fragment_map_google and passes it to bind. bind resolves each
 * child by id, turns the bottom sheet view into its own BottomSheetFiltreBinding, and only then
 * builds this binding, so callers reach the sheet's views through the nested field. A missing
 * child raises a NullPointerException naming its id.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galtavia.R;

public final class FragmentMapGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the sheet. bind builds it from the child with id bottomSheet instead of
   * storing the raw view.
   */
  @NonNull
  public final BottomSheetFiltreBinding bottomSheet;

  @NonNull
  public final MaterialButton btnFiltre;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialCardView footerMap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeDistance;

  @NonNull
  public final SeekBar seekDistance;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtTrouves;

  private FragmentMapGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetFiltreBinding bottomSheet, @NonNull MaterialButton btnFiltre,
      @NonNull ConstraintLayout content, @NonNull MaterialCardView footerMap,
      @NonNull ProgressBar progress, @NonNull RelativeLayout relativeDistance,
      @NonNull SeekBar seekDistance, @NonNull TextView txtMax, @NonNull TextView txtMin,
      @NonNull TextView txtTrouves) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnFiltre = btnFiltre;
    this.content = content;
    this.footerMap = footerMap;
    this.progress = progress;
    this.relativeDistance = relativeDistance;
    this.seekDistance = seekDistance;
    this.txtMax = txtMax;
    this.txtMin = txtMin;
    this.txtTrouves = txtTrouves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent. Attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_map_google, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapGoogleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Binding the sheet runs before the remaining lookups. Anything
      // BottomSheetFiltreBinding.bind throws therefore surfaces before a missing btnFiltre or
      // later id could be reported.
      BottomSheetFiltreBinding bottomSheetBinding = BottomSheetFiltreBinding.bind(bottomSheet);

      id = R.id.btnFiltre;
      MaterialButton btnFiltre = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltre == null) {
        break missingId;
      }

      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.footerMap;
      MaterialCardView footerMap = ViewBindings.findChildViewById(rootView, id);
      if (footerMap == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relativeDistance;
      RelativeLayout relativeDistance = ViewBindings.findChildViewById(rootView, id);
      if (relativeDistance == null) {
        break missingId;
      }

      id = R.id.seekDistance;
      SeekBar seekDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekDistance == null) {
        break missingId;
      }

      id = R.id.txtMax;
      TextView txtMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.txtMin;
      TextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.txtTrouves;
      TextView txtTrouves = ViewBindings.findChildViewById(rootView, id);
      if (txtTrouves == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw sheet view.
      return new FragmentMapGoogleBinding((ConstraintLayout) rootView, bottomSheetBinding,
          btnFiltre, content, footerMap, progress, relativeDistance, seekDistance, txtMax, txtMin,
          txtTrouves);
    }
    // Example: with bottomSheet and btnFiltre found but footerMap missing, id is R.id.footerMap
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
