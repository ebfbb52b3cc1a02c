/*
 * Binds the partner sign-up form layout to typed, non-null view references. The inflate methods
 * build the view tree from R.layout.fragment_devenir_partenaire and pass its root to bind, which
 * looks up every required child by id and hands them all to the private constructor. Callers then
 * read the public final fields and getRoot, none of which change after construction. A missing
 * child stops binding with a NullPointerException naming the first absent id, so this class and
 * the layout must keep the same ids and view types.
 */
package com.galtavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galtavia.R;

public final class FragmentDevenirPartenaireBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnregistrer;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of searching for it among
   * the children.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputLayout nomCommercialContainer;

  @NonNull
  public final EditText nomCommercialEdt;

  @NonNull
  public final TextInputLayout nomContainer;

  @NonNull
  public final EditText nomEdt;

  @NonNull
  public final TextView partenaireTxt;

  @NonNull
  public final TextInputLayout prenomContainer;

  @NonNull
  public final EditText prenomEdt;

  @NonNull
  public final Spinner spVille;

  @NonNull
  public final TextInputLayout telephoneContainer;

  @NonNull
  public final EditText telephoneEdt;

  /**
   * Typed only as View, so a caller that needs a specific container type must cast it.
   */
  @NonNull
  public final View villeContainer;

  @NonNull
  public final TextView villeTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and each field is set exactly once.
   */
  private FragmentDevenirPartenaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnregistrer, @NonNull ConstraintLayout content,
      @NonNull TextInputLayout nomCommercialContainer, @NonNull EditText nomCommercialEdt,
      @NonNull TextInputLayout nomContainer, @NonNull EditText nomEdt,
      @NonNull TextView partenaireTxt, @NonNull TextInputLayout prenomContainer,
      @NonNull EditText prenomEdt, @NonNull Spinner spVille,
      @NonNull TextInputLayout telephoneContainer, @NonNull EditText telephoneEdt,
      @NonNull View villeContainer, @NonNull TextView villeTitle) {
    this.rootView = rootView;
    this.btnEnregistrer = btnEnregistrer;
    this.content = content;
    this.nomCommercialContainer = nomCommercialContainer;
    this.nomCommercialEdt = nomCommercialEdt;
    this.nomContainer = nomContainer;
    this.nomEdt = nomEdt;
    this.partenaireTxt = partenaireTxt;
    this.prenomContainer = prenomContainer;
    this.prenomEdt = prenomEdt;
    this.spVille = spVille;
    this.telephoneContainer = telephoneContainer;
    this.telephoneEdt = telephoneEdt;
    this.villeContainer = villeContainer;
    this.villeTitle = villeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDevenirPartenaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevenirPartenaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the inflated root rather than the
    // parent, which is what bind needs. The parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_devenir_partenaire, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the required ids in a fixed order and returns a binding only if every one is found. The
   * order decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentDevenirPartenaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnEnregistrer;
      // findChildViewById searches the views below rootView, so the root's own id is never matched
      // here.
      MaterialButton btnEnregistrer = ViewBindings.findChildViewById(rootView, id);
      if (btnEnregistrer == null) {
        break missingId;
      }

      // The root is this layout's content view. It is cast once here and passed again as rootView
      // in the constructor call.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.nom_commercial_container;
      TextInputLayout nomCommercialContainer = ViewBindings.findChildViewById(rootView, id);
      if (nomCommercialContainer == null) {
        break missingId;
      }

      id = R.id.nom_commercial_edt;
      EditText nomCommercialEdt = ViewBindings.findChildViewById(rootView, id);
      if (nomCommercialEdt == null) {
        break missingId;
      }

      id = R.id.nom_container;
      TextInputLayout nomContainer = ViewBindings.findChildViewById(rootView, id);
      if (nomContainer == null) {
        break missingId;
      }

      id = R.id.nom_edt;
      EditText nomEdt = ViewBindings.findChildViewById(rootView, id);
      if (nomEdt == null) {
        break missingId;
      }

      id = R.id.partenaire_txt;
      TextView partenaireTxt = ViewBindings.findChildViewById(rootView, id);
      if (partenaireTxt == null) {
        break missingId;
      }

      id = R.id.prenom_container;
      TextInputLayout prenomContainer = ViewBindings.findChildViewById(rootView, id);
      if (prenomContainer == null) {
        break missingId;
      }

      id = R.id.prenom_edt;
      EditText prenomEdt = ViewBindings.findChildViewById(rootView, id);
      if (prenomEdt == null) {
        break missingId;
      }

      id = R.id.spVille;
      Spinner spVille = ViewBindings.findChildViewById(rootView, id);
      if (spVille == null) {
        break missingId;
      }

      id = R.id.telephone_container;
      TextInputLayout telephoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (telephoneContainer == null) {
        break missingId;
      }

      id = R.id.telephone_edt;
      EditText telephoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (telephoneEdt == null) {
        break missingId;
      }

      id = R.id.ville_container;
      View villeContainer = ViewBindings.findChildViewById(rootView, id);
      if (villeContainer == null) {
        break missingId;
      }

      id = R.id.ville_title;
      TextView villeTitle = ViewBindings.findChildViewById(rootView, id);
      if (villeTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every local here is non-null.
      return new FragmentDevenirPartenaireBinding((ConstraintLayout) rootView, btnEnregistrer,
          content, nomCommercialContainer, nomCommercialEdt, nomContainer, nomEdt, partenaireTxt,
          prenomContainer, prenomEdt, spVille, telephoneContainer, telephoneEdt, villeContainer,
          villeTitle);
    }
    // id still holds the last id tried, which is the first missing one, and getResourceName turns
    // it into a readable name. Example: if btnEnregistrer through nom_container are found but
    // nom_edt is not, id is R.id.nom_edt and the message names nom_edt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
