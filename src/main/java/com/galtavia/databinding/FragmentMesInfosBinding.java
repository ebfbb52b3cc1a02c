/*
 * Binds the account screen, a scrolling layout with a picture, phone and status texts, four
 * buttons and a progress bar, to typed fields. inflate builds it from R.layout.fragment_mes_infos,
 * and bind resolves every child by id before the private constructor stores them. Unlike the other
 * layouts in this package, the root is a ScrollView, so getRoot returns that type and the inner
 * content layout is a separate child. A missing child raises a NullPointerException naming its id.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galtavia.R;

public final class FragmentMesInfosBinding implements ViewBinding {
  /**
   * A ScrollView, not a ConstraintLayout. bind casts to this type at the end.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView compteImg;

  @NonNull
  public final MaterialButton conditionBtn;

  /**
   * A separate child found by id, because here the root is the ScrollView and not the content
   * layout itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton desabonnerBtn;

  @NonNull
  public final MaterialButton mentionBtn;

  @NonNull
  public final MaterialButton partenerBtn;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ProgressBar progressDeleteAccount;

  @NonNull
  public final TextView status;

  private FragmentMesInfosBinding(@NonNull ScrollView rootView, @NonNull ImageView compteImg,
      @NonNull MaterialButton conditionBtn, @NonNull ConstraintLayout content,
      @NonNull MaterialButton desabonnerBtn, @NonNull MaterialButton mentionBtn,
      @NonNull MaterialButton partenerBtn, @NonNull TextView phone,
      @NonNull ProgressBar progressDeleteAccount, @NonNull TextView status) {
    this.rootView = rootView;
    this.compteImg = compteImg;
    this.conditionBtn = conditionBtn;
    this.content = content;
    this.desabonnerBtn = desabonnerBtn;
    this.mentionBtn = mentionBtn;
    this.partenerBtn = partenerBtn;
    this.phone = phone;
    this.progressDeleteAccount = progressDeleteAccount;
    this.status = status;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMesInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMesInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_mes_infos, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMesInfosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.compte_img;
      ImageView compteImg = ViewBindings.findChildViewById(rootView, id);
      if (compteImg == null) {
        break missingId;
      }

      id = R.id.condition_btn;
      MaterialButton conditionBtn = ViewBindings.findChildViewById(rootView, id);
      if (conditionBtn == null) {
        break missingId;
      }

      // Searched below the ScrollView root, and the lookup never matches the root itself, so this
      // id must sit on a descendant.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desabonner_btn;
      MaterialButton desabonnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (desabonnerBtn == null) {
        break missingId;
      }

      id = R.id.mention_btn;
      MaterialButton mentionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mentionBtn == null) {
        break missingId;
      }

      id = R.id.partener_btn;
      MaterialButton partenerBtn = ViewBindings.findChildViewById(rootView, id);
      if (partenerBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progressDeleteAccount;
      ProgressBar progressDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressDeleteAccount == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Cast to ScrollView after all nine lookups. A root of another type throws a
      // ClassCastException here.
      return new FragmentMesInfosBinding((ScrollView) rootView, compteImg, conditionBtn, content,
          desabonnerBtn, mentionBtn, partenerBtn, phone, progressDeleteAccount, status);
    }
    // Example: if compte_img and condition_btn are found but content is not, id is R.id.content
    // and the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
