/*
 * Binds the fourteen child views of a ConstraintLayout-rooted layout to public final fields: seven
 * TextViews, two MaterialButtons, a floating button, a QR image, a nested ConstraintLayout, a
 * RoundedImageView and a plain View. inflate passes the new tree to bind. bind looks up the
 * fourteen IDs one at a time and builds the binding only after every one resolves; otherwise it
 * throws and no instance exists. Callers therefore get either a full set of non-null views or an
 * exception, never a partly filled binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aideBtn;

  @NonNull
  public final TextView aideTxt;

  @NonNull
  public final MaterialButton btnPayeAutre;

  @NonNull
  public final MaterialButton btnPayePointFidelite;

  @NonNull
  public final FloatingActionButton btnRetour;

  /**
   * Found by ID under the root, unlike the root itself, which is kept only in rootView and
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layQrcode;

  /**
   * Typed as plain View, so any kind of view under this ID satisfies the lookup.
   */
  @NonNull
  public final View purpleMask;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrcodeTxt;

  @NonNull
  public final TextView remise;

  @NonNull
  public final RoundedImageView scannerContainer;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtMontrer;

  @NonNull
  public final TextView txtResto;

  private FragmentScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aideBtn,
      @NonNull TextView aideTxt, @NonNull MaterialButton btnPayeAutre,
      @NonNull MaterialButton btnPayePointFidelite, @NonNull FloatingActionButton btnRetour,
      @NonNull ConstraintLayout layQrcode, @NonNull View purpleMask, @NonNull ImageView qrCodeImg,
      @NonNull TextView qrcodeTxt, @NonNull TextView remise,
      @NonNull RoundedImageView scannerContainer, @NonNull TextView txtCondition,
      @NonNull TextView txtMontrer, @NonNull TextView txtResto) {
    // Only bind calls this constructor, so each argument has already been checked for null.
    this.rootView = rootView;
    this.aideBtn = aideBtn;
    this.aideTxt = aideTxt;
    this.btnPayeAutre = btnPayeAutre;
    this.btnPayePointFidelite = btnPayePointFidelite;
    this.btnRetour = btnRetour;
    this.layQrcode = layQrcode;
    this.purpleMask = purpleMask;
    this.qrCodeImg = qrCodeImg;
    this.qrcodeTxt = qrcodeTxt;
    this.remise = remise;
    this.scannerContainer = scannerContainer;
    this.txtCondition = txtCondition;
    this.txtMontrer = txtMontrer;
    this.txtResto = txtResto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the tree is not added twice. The manual addView below
    // attaches it once when requested.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each step stores the ID before looking it up, so after a break id still holds the one that
      // failed. It is declared outside the labelled block so the code after the block can read it.
      id = R.id.aideBtn;
      TextView aideBtn = ViewBindings.findChildViewById(rootView, id);
      if (aideBtn == null) {
        break missingId;
      }

      id = R.id.aideTxt;
      TextView aideTxt = ViewBindings.findChildViewById(rootView, id);
      if (aideTxt == null) {
        break missingId;
      }

      id = R.id.btn_paye_autre;
      MaterialButton btnPayeAutre = ViewBindings.findChildViewById(rootView, id);
      if (btnPayeAutre == null) {
        break missingId;
      }

      id = R.id.btn_paye_point_fidelite;
      MaterialButton btnPayePointFidelite = ViewBindings.findChildViewById(rootView, id);
      if (btnPayePointFidelite == null) {
        break missingId;
      }

      id = R.id.btnRetour;
      FloatingActionButton btnRetour = ViewBindings.findChildViewById(rootView, id);
      if (btnRetour == null) {
        break missingId;
      }

      id = R.id.lay_qrcode;
      ConstraintLayout layQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layQrcode == null) {
        break missingId;
      }

      id = R.id.purpleMask;
      View purpleMask = ViewBindings.findChildViewById(rootView, id);
      if (purpleMask == null) {
        break missingId;
      }

      id = R.id.qrCode_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_txt;
      TextView qrcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTxt == null) {
        break missingId;
      }

      id = R.id.remise;
      TextView remise = ViewBindings.findChildViewById(rootView, id);
      if (remise == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      // A view with this ID of another class throws ClassCastException on assignment instead of
      // breaking out.
      RoundedImageView scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txtMontrer;
      TextView txtMontrer = ViewBindings.findChildViewById(rootView, id);
      if (txtMontrer == null) {
        break missingId;
      }

      id = R.id.txtResto;
      TextView txtResto = ViewBindings.findChildViewById(rootView, id);
      if (txtResto == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups. A root that is not a
      // ConstraintLayout is therefore reported as ClassCastException only once every child has
      // been found.
      return new FragmentScanResultBinding((ConstraintLayout) rootView, aideBtn, aideTxt,
          btnPayeAutre, btnPayePointFidelite, btnRetour, layQrcode, purpleMask, qrCodeImg,
          qrcodeTxt, remise, scannerContainer, txtCondition, txtMontrer, txtResto);
    }
    // getResourceName gives the full package:type/entry form, and it throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
