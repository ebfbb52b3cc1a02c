/*
 * Binds the fragment_privileges_detail layout to typed references for its app bar, image pager,
 * text fields, three lists and four floating action buttons. inflate produces the view tree and
 * passes its root to bind, which searches for twenty-five required children in a fixed order and
 * uses the root itself for detailRoot. The immutable binding is built only after every lookup
 * returns non-null. The first missing id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentPrivilegesDetailBinding implements ViewBinding {
  /**
   * Same object as detailRoot; bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnRetour;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar detailProgressBar;

  @NonNull
  public final CoordinatorLayout detailRoot;

  @NonNull
  public final ImageView divider;

  /**
   * One of four FloatingActionButton fields (facebookContainer, markerContainer, telContainer,
   * websiteContainer), each required, so a layout lacking any of them makes bind throw.
   */
  @NonNull
  public final FloatingActionButton facebookContainer;

  @NonNull
  public final ImageView greyBackground;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final ConstraintLayout imagePagerContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final FloatingActionButton markerContainer;

  @NonNull
  public final TextView pointDeVente;

  @NonNull
  public final ImageView pointDeVenteFlech;

  @NonNull
  public final RecyclerView pointDeVenteRecyclerview;

  @NonNull
  public final TextView privilegesCategory;

  @NonNull
  public final TextView privilegesDistance;

  /**
   * Typed as RoundedImageView rather than ImageView, so the view at privileges_img must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView privilegesImg;

  @NonNull
  public final TextView privilegesNom;

  @NonNull
  public final TextView remise;

  @NonNull
  public final ImageView remiseFlech;

  @NonNull
  public final RecyclerView remiseRecyclerview;

  @NonNull
  public final NestedScrollView scrollDetail;

  @NonNull
  public final FloatingActionButton telContainer;

  @NonNull
  public final FloatingActionButton websiteContainer;

  /**
   * Private, so instances come only from bind, which passes references already checked non-null.
   * Several parameters share a type: five ImageView, five TextView, four FloatingActionButton and
   * three RecyclerView. Arguments swapped between same-typed parameters would compile and silently
   * bind the wrong views, so the call in bind must keep this exact order.
   */
  private FragmentPrivilegesDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnRetour,
      @NonNull LinearLayout buttonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ProgressBar detailProgressBar,
      @NonNull CoordinatorLayout detailRoot, @NonNull ImageView divider,
      @NonNull FloatingActionButton facebookContainer, @NonNull ImageView greyBackground,
      @NonNull ViewPager imagePager, @NonNull ConstraintLayout imagePagerContainer,
      @NonNull CirclePageIndicator indicator, @NonNull FloatingActionButton markerContainer,
      @NonNull TextView pointDeVente, @NonNull ImageView pointDeVenteFlech,
      @NonNull RecyclerView pointDeVenteRecyclerview, @NonNull TextView privilegesCategory,
      @NonNull TextView privilegesDistance, @NonNull RoundedImageView privilegesImg,
      @NonNull TextView privilegesNom, @NonNull TextView remise, @NonNull ImageView remiseFlech,
      @NonNull RecyclerView remiseRecyclerview, @NonNull NestedScrollView scrollDetail,
      @NonNull FloatingActionButton telContainer,
      @NonNull FloatingActionButton websiteContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetour = btnRetour;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.detailProgressBar = detailProgressBar;
    this.detailRoot = detailRoot;
    this.divider = divider;
    this.facebookContainer = facebookContainer;
    this.greyBackground = greyBackground;
    this.imagePager = imagePager;
    this.imagePagerContainer = imagePagerContainer;
    this.indicator = indicator;
    this.markerContainer = markerContainer;
    this.pointDeVente = pointDeVente;
    this.pointDeVenteFlech = pointDeVenteFlech;
    this.pointDeVenteRecyclerview = pointDeVenteRecyclerview;
    this.privilegesCategory = privilegesCategory;
    this.privilegesDistance = privilegesDistance;
    this.privilegesImg = privilegesImg;
    this.privilegesNom = privilegesNom;
    this.remise = remise;
    this.remiseFlech = remiseFlech;
    this.remiseRecyclerview = remiseRecyclerview;
    this.scrollDetail = scrollDetail;
    this.telContainer = telContainer;
    this.websiteContainer = websiteContainer;
  }

  /**
   * Returns the root as CoordinatorLayout rather than View, so callers can use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the root gets layout parameters for parent
    // without being added. The explicit addView follows, and a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_privileges_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes its id into id before searching and breaks on null, so once the block is
    // left, id holds the first absent view. Later ids are never looked up, so the message names
    // only that one even when several are missing. For example, if the layout lacked both divider
    // and scroll_detail, only divider would be reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnRetour;
      // The generic lookup casts to the local's declared type, so a view that has this id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ImageView btnRetour = ViewBindings.findChildViewById(rootView, id);
      if (btnRetour == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailProgressBar;
      ProgressBar detailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressBar == null) {
        break missingId;
      }

      // detailRoot is the root itself, cast rather than searched for; a root of another class
      // throws ClassCastException here before divider and the later ids are checked.
      CoordinatorLayout detailRoot = (CoordinatorLayout) rootView;

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebook_container;
      FloatingActionButton facebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.grey_background;
      ImageView greyBackground = ViewBindings.findChildViewById(rootView, id);
      if (greyBackground == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.imagePager_container;
      ConstraintLayout imagePagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerContainer == null) {
        break missingId;
      }

      // Shares its id with the indicator in the nouveaux layout, but the search covers only this
      // rootView, so each binding resolves its own view.
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.marker_container;
      FloatingActionButton markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.point_de_vente;
      TextView pointDeVente = ViewBindings.findChildViewById(rootView, id);
      if (pointDeVente == null) {
        break missingId;
      }

      id = R.id.point_de_vente_flech;
      ImageView pointDeVenteFlech = ViewBindings.findChildViewById(rootView, id);
      if (pointDeVenteFlech == null) {
        break missingId;
      }

      id = R.id.point_de_vente_recyclerview;
      RecyclerView pointDeVenteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointDeVenteRecyclerview == null) {
        break missingId;
      }

      id = R.id.privileges_category;
      TextView privilegesCategory = ViewBindings.findChildViewById(rootView, id);
      if (privilegesCategory == null) {
        break missingId;
      }

      id = R.id.privileges_distance;
      TextView privilegesDistance = ViewBindings.findChildViewById(rootView, id);
      if (privilegesDistance == null) {
        break missingId;
      }

      id = R.id.privileges_img;
      // A plain ImageView under this id would pass the id search but fail the cast to
      // RoundedImageView with ClassCastException.
      RoundedImageView privilegesImg = ViewBindings.findChildViewById(rootView, id);
      if (privilegesImg == null) {
        break missingId;
      }

      id = R.id.privileges_nom;
      TextView privilegesNom = ViewBindings.findChildViewById(rootView, id);
      if (privilegesNom == null) {
        break missingId;
      }

      id = R.id.remise;
      TextView remise = ViewBindings.findChildViewById(rootView, id);
      if (remise == null) {
        break missingId;
      }

      id = R.id.remise_flech;
      ImageView remiseFlech = ViewBindings.findChildViewById(rootView, id);
      if (remiseFlech == null) {
        break missingId;
      }

      id = R.id.remise_recyclerview;
      RecyclerView remiseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (remiseRecyclerview == null) {
        break missingId;
      }

      id = R.id.scroll_detail;
      NestedScrollView scrollDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetail == null) {
        break missingId;
      }

      id = R.id.tel_container;
      FloatingActionButton telContainer = ViewBindings.findChildViewById(rootView, id);
      if (telContainer == null) {
        break missingId;
      }

      id = R.id.website_container;
      FloatingActionButton websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      // The root is cast again for the root parameter; the result is the same object already
      // stored as detailRoot.
      return new FragmentPrivilegesDetailBinding((CoordinatorLayout) rootView, appbar, btnRetour,
          buttonsContainer, collapsingToolbar, detailProgressBar, detailRoot, divider,
          facebookContainer, greyBackground, imagePager, imagePagerContainer, indicator,
          markerContainer, pointDeVente, pointDeVenteFlech, pointDeVenteRecyclerview,
          privilegesCategory, privilegesDistance, privilegesImg, privilegesNom, remise,
          remiseFlech, remiseRecyclerview, scrollDetail, telContainer, websiteContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing remise_flech gives a message ending in id/remise_flech.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
