/*
 * Binds the profile edit layout: a ConstraintLayout root holding an input field, images, a
 * progress bar, texts and three dividers. inflate creates the layout and passes the root to bind.
 * bind fetches twelve required children in a fixed order and throws at the first missing one,
 * naming its resource. Because the constructor is private, instances come only from bind, so every
 * public field is set once a binding exists.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * A ConstraintLayout Group is itself a View in the layout, so it is found by ID like the others;
   * its visibility applies to the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Declared as ShapeableImageView while the primary and secondary images are plain ImageView, so
   * each layout element must be compatible with the type declared here.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the references as given; bind calls it only after every lookup has succeeded.
   */
  private ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText,
      @NonNull Group contentGroup, @NonNull FrameLayout imageContainer,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage, @NonNull ProgressBar progressBar,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull View topDivider,
      @NonNull View middleDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.contentGroup = contentGroup;
    this.imageContainer = imageContainer;
    this.avatarImage = avatarImage;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.profileEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // Example: if inputText through topDivider are all found but middleDivider is absent, id
    // becomes ViewIds.middleDivider, the break skips the bottomDivider lookup, and the message
    // names middleDivider.
    int id;
    missingId: {
      id = ViewIds.inputText;
      // The generic lookup is cast to EditText at this assignment, so a view of another class
      // under this ID throws ClassCastException before the null check.
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups have passed, and it fails if
      // the root is another class.
      return new ProfileEditBinding((ConstraintLayout) rootView, inputText, contentGroup,
          imageContainer, avatarImage, primaryImage, secondaryImage, progressBar, nameText,
          statusText, topDivider, middleDivider, bottomDivider);
    }
    // Reached only through a break; the name comes from the root's Resources, so id must be a real
    // resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
