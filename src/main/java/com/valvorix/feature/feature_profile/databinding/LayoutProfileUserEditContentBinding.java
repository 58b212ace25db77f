/*
 * Wraps an inflated profile edit form and exposes its eleven child views as final fields, so
 * callers look each one up only once. inflate creates the view tree from the layout and passes it
 * to bind. bind finds each child by ID and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When all are present, bind builds the binding with the root
 * cast to ScrollView. The instance holds no state beyond these references, and getRoot returns the
 * same ScrollView every time.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile edit form (layout layout_profile_user_edit_content): the avatar with its change and delete actions, the name, description (with its counter), country (with its picker list) and city fields, and the save button. All views are required.
 */
public final class LayoutProfileUserEditContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final TextView tvProfileChangePhoto;

  @NonNull
  public final TextView tvProfileDeletePhoto;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView tvDescriptionCounter;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final AppCompatImageView ivCountryArrow;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final Button btSaveChanges;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null check.
   */
  private LayoutProfileUserEditContentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivProfileImage,
      @NonNull TextView tvProfileChangePhoto,
      @NonNull TextView tvProfileDeletePhoto,
      @NonNull EditText etName,
      @NonNull EditText etDescription,
      @NonNull TextView tvDescriptionCounter,
      @NonNull EditText etCountry,
      @NonNull AppCompatImageView ivCountryArrow,
      @NonNull RecyclerView rvCountries,
      @NonNull EditText etCity,
      @NonNull Button btSaveChanges) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvProfileChangePhoto = tvProfileChangePhoto;
    this.tvProfileDeletePhoto = tvProfileDeletePhoto;
    this.etName = etName;
    this.etDescription = etDescription;
    this.tvDescriptionCounter = tvDescriptionCounter;
    this.etCountry = etCountry;
    this.ivCountryArrow = ivCountryArrow;
    this.rvCountries = rvCountries;
    this.etCity = etCity;
    this.btSaveChanges = btSaveChanges;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because passing true would make
    // inflate return parent instead of the layout's own root, and bind needs that root; passing
    // parent still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.layout_profile_user_edit_content, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserEditContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves id
    // holding the view just missed. Example: if etName and etCity are both absent, only etName is
    // reported, because the lookups after it never run.
    missingId: {
      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvProfileChangePhoto;
      TextView tvProfileChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileChangePhoto == null) {
        break missingId;
      }

      id = R.id.tvProfileDeletePhoto;
      TextView tvProfileDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDeletePhoto == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCounter;
      TextView tvDescriptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCounter == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.ivCountryArrow;
      AppCompatImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.btSaveChanges;
      Button btSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btSaveChanges == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a ScrollView
      // fails here with ClassCastException rather than with the missing-view message.
      return new LayoutProfileUserEditContentBinding((ScrollView) rootView, ivProfileImage, tvProfileChangePhoto, tvProfileDeletePhoto, etName, etDescription, tvDescriptionCounter, etCountry, ivCountryArrow, rvCountries, etCity, btSaveChanges);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
