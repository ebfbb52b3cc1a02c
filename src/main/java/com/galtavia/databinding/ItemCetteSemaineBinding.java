/*
 * Gives typed access to the seven views of an item_cette_semaine row: a card, four text views and
 * two rounded images, all under a RelativeLayout root. Both inflate overloads create the tree and
 * hand it to bind. bind resolves each child in turn and constructs the binding only if all seven
 * exist; otherwise it throws, naming the first absent one.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavia.R;

public final class ItemCetteSemaineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dis;

  @NonNull
  public final RoundedImageView logoH;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView partnerImgH;

  @NonNull
  public final TextView remise;

  /**
   * Private, so every instance comes from bind and holds seven non-null views.
   */
  private ItemCetteSemaineBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView category, @NonNull TextView dis,
      @NonNull RoundedImageView logoH, @NonNull TextView name,
      @NonNull RoundedImageView partnerImgH, @NonNull TextView remise) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.category = category;
    this.dis = dis;
    this.logoH = logoH;
    this.name = name;
    this.partnerImgH = partnerImgH;
    this.remise = remise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCetteSemaineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCetteSemaineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root, which bind
    // casts. The parent, if given, only supplies layout parameters. The row is attached afterwards
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cette_semaine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCetteSemaineBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it always holds the ID of the view being searched for
    // when a break happens.
    int id;
    missingId: {
      // Lookups run in this order: cardView, category, dis, logo_h, name, partner_img_h, remise.
      // Only the first missing view is reported; if both dis and name are absent, the exception
      // names dis.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.logo_h;
      RoundedImageView logoH = ViewBindings.findChildViewById(rootView, id);
      if (logoH == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.partner_img_h;
      RoundedImageView partnerImgH = ViewBindings.findChildViewById(rootView, id);
      if (partnerImgH == null) {
        break missingId;
      }

      id = R.id.remise;
      TextView remise = ViewBindings.findChildViewById(rootView, id);
      if (remise == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views. The cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemCetteSemaineBinding((RelativeLayout) rootView, cardView, category, dis, logoH,
          name, partnerImgH, remise);
    }
    // getResourceName turns the integer ID back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
