/*
 * Binds the history screen layout to typed view fields: a list, a progress bar, an empty-state
 * text, a pull-to-refresh container and three text labels. inflate builds the tree from
 * R.layout.fragment_historique and delegates to bind, which finds each required child by id before
 * the private constructor stores them. Because the fields are final and non-null, a binding is
 * either complete or never created. A missing child raises a NullPointerException naming its id.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavia.R;

public final class FragmentHistoriqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView emptyHistorique;

  @NonNull
  public final ProgressBar historiqueProgressBar;

  @NonNull
  public final RecyclerView historiqueRecyclerview;

  /**
   * Same object as rootView, obtained by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout historiqueRoot;

  @NonNull
  public final TextView partenaireLabel;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshHistorique;

  @NonNull
  public final TextView remiseLabel;

  private FragmentHistoriqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView emptyHistorique,
      @NonNull ProgressBar historiqueProgressBar, @NonNull RecyclerView historiqueRecyclerview,
      @NonNull ConstraintLayout historiqueRoot, @NonNull TextView partenaireLabel,
      @NonNull SwipeRefreshLayout pullToRefreshHistorique, @NonNull TextView remiseLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.emptyHistorique = emptyHistorique;
    this.historiqueProgressBar = historiqueProgressBar;
    this.historiqueRecyclerview = historiqueRecyclerview;
    this.historiqueRoot = historiqueRoot;
    this.partenaireLabel = partenaireLabel;
    this.pullToRefreshHistorique = pullToRefreshHistorique;
    this.remiseLabel = remiseLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoriqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the inflated root, not the parent. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_historique, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed, and the first one not found is the one reported.
   */
  @NonNull
  public static FragmentHistoriqueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.empty_historique;
      TextView emptyHistorique = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistorique == null) {
        break missingId;
      }

      id = R.id.historiqueProgressBar;
      ProgressBar historiqueProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (historiqueProgressBar == null) {
        break missingId;
      }

      id = R.id.historique_recyclerview;
      RecyclerView historiqueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historiqueRecyclerview == null) {
        break missingId;
      }

      // The cast comes after four successful lookups. A root of the wrong type therefore fails
      // here only when date_label through historique_recyclerview are all present; otherwise the
      // missing-id error comes first.
      ConstraintLayout historiqueRoot = (ConstraintLayout) rootView;

      id = R.id.partenaire_label;
      TextView partenaireLabel = ViewBindings.findChildViewById(rootView, id);
      if (partenaireLabel == null) {
        break missingId;
      }

      id = R.id.pullToRefreshHistorique;
      SwipeRefreshLayout pullToRefreshHistorique = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHistorique == null) {
        break missingId;
      }

      id = R.id.remise_label;
      TextView remiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (remiseLabel == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded.
      return new FragmentHistoriqueBinding((ConstraintLayout) rootView, dateLabel, emptyHistorique,
          historiqueProgressBar, historiqueRecyclerview, historiqueRoot, partenaireLabel,
          pullToRefreshHistorique, remiseLabel);
    }
    // Example: with date_label present but empty_historique absent, id is R.id.empty_historique
    // and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
