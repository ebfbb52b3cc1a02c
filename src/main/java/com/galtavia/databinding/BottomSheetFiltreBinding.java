/*
 * Binds the bottom_sheet_filtre layout, a ConstraintLayout root holding the headerFiltre row, the
 * btnRetourFiltre and btnEnregistrerFiltre buttons, the checkTous CheckBox and the
 * categorie_recyclerview list. inflate builds the tree, attaches it only on request, and defers to
 * bind. bind reuses the root as bottomSheet and looks up the five children in turn, throwing a
 * NullPointerException naming the first one absent.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galtavia.R;

public final class BottomSheetFiltreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton btnEnregistrerFiltre;

  @NonNull
  public final FloatingActionButton btnRetourFiltre;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView categorieRecyclerview;

  @NonNull
  public final CheckBox checkTous;

  @NonNull
  public final LinearLayout headerFiltre;

  private BottomSheetFiltreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton btnEnregistrerFiltre,
      @NonNull FloatingActionButton btnRetourFiltre, @NonNull RecyclerView categorieRecyclerview,
      @NonNull CheckBox checkTous, @NonNull LinearLayout headerFiltre) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnEnregistrerFiltre = btnEnregistrerFiltre;
    this.btnRetourFiltre = btnRetourFiltre;
    this.categorieRecyclerview = categorieRecyclerview;
    this.checkTous = checkTous;
    this.headerFiltre = headerFiltre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiltreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create layout params for the root, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and passing parent still lets
    // layout params be generated for it.
    View root = inflater.inflate(R.layout.bottom_sheet_filtre, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no lookup; casting it first means a non-ConstraintLayout root throws
      // ClassCastException before any child is checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // id is written before every search so a break carries the missing id out of the labeled
      // block. With btnEnregistrerFiltre found and btnRetourFiltre absent, the message names
      // btnRetourFiltre.
      id = R.id.btnEnregistrerFiltre;
      MaterialButton btnEnregistrerFiltre = ViewBindings.findChildViewById(rootView, id);
      if (btnEnregistrerFiltre == null) {
        break missingId;
      }

      id = R.id.btnRetourFiltre;
      FloatingActionButton btnRetourFiltre = ViewBindings.findChildViewById(rootView, id);
      if (btnRetourFiltre == null) {
        break missingId;
      }

      id = R.id.categorie_recyclerview;
      RecyclerView categorieRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categorieRecyclerview == null) {
        break missingId;
      }

      id = R.id.checkTous;
      CheckBox checkTous = ViewBindings.findChildViewById(rootView, id);
      if (checkTous == null) {
        break missingId;
      }

      id = R.id.headerFiltre;
      LinearLayout headerFiltre = ViewBindings.findChildViewById(rootView, id);
      if (headerFiltre == null) {
        break missingId;
      }

      return new BottomSheetFiltreBinding((ConstraintLayout) rootView, bottomSheet,
          btnEnregistrerFiltre, btnRetourFiltre, categorieRecyclerview, checkTous, headerFiltre);
    }
    // Reached only through a break; the exception text is the fixed prefix followed by the
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
