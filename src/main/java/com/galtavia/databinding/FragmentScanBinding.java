/*
 * Holds typed references to a screen's views: two floating buttons, a logo image, a
 * CodeScannerView and three text views, all inside a ConstraintLayout root. inflate builds the
 * view tree and hands it to bind. bind resolves each child by ID in a fixed order and calls the
 * private constructor only when all of them are found. The fields are final and public, so callers
 * read views straight from the binding once it is built.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galtavia.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnRetour;

  @NonNull
  public final FloatingActionButton btnScan;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView scanLogo;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView txtRemise;

  @NonNull
  public final TextView txtResto;

  @NonNull
  public final TextView txtScan;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnRetour, @NonNull FloatingActionButton btnScan,
      @NonNull ConstraintLayout content, @NonNull ImageView scanLogo,
      @NonNull CodeScannerView scannerView, @NonNull TextView txtRemise,
      @NonNull TextView txtResto, @NonNull TextView txtScan) {
    this.rootView = rootView;
    this.btnRetour = btnRetour;
    this.btnScan = btnScan;
    this.content = content;
    this.scanLogo = scanLogo;
    this.scannerView = scannerView;
    this.txtRemise = txtRemise;
    this.txtResto = txtResto;
    this.txtScan = txtScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes get no params until a caller attaches it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so passing
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so that ID is the one reported.
      // With btnScan and txtScan both absent, the message names btnScan.
      id = R.id.btnRetour;
      FloatingActionButton btnRetour = ViewBindings.findChildViewById(rootView, id);
      if (btnRetour == null) {
        break missingId;
      }

      id = R.id.btnScan;
      FloatingActionButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is reused as content. This cast sits after the two button lookups, so a wrong
      // root type surfaces as ClassCastException only when both buttons exist; a missing button is
      // reported first.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.scan_logo;
      ImageView scanLogo = ViewBindings.findChildViewById(rootView, id);
      if (scanLogo == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      // findChildViewById is generic, so a view found under this ID that is not a CodeScannerView
      // throws ClassCastException at this assignment rather than being treated as missing.
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.txtRemise;
      TextView txtRemise = ViewBindings.findChildViewById(rootView, id);
      if (txtRemise == null) {
        break missingId;
      }

      id = R.id.txtResto;
      TextView txtResto = ViewBindings.findChildViewById(rootView, id);
      if (txtResto == null) {
        break missingId;
      }

      id = R.id.txtScan;
      TextView txtScan = ViewBindings.findChildViewById(rootView, id);
      if (txtScan == null) {
        break missingId;
      }

      return new FragmentScanBinding((ConstraintLayout) rootView, btnRetour, btnScan, content,
          scanLogo, scannerView, txtRemise, txtResto, txtScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
