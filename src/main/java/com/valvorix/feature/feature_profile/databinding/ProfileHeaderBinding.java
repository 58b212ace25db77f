/*
 * Collects the image views, the nested content binding and the toggle containers under a
 * LinearLayout root into final fields, so callers use them directly. bind checks the eight
 * children one by one in declaration order and stops at the first that is absent. When several are
 * missing, the order of the checks decides which id the error names. Only content is passed
 * through another binding class; the rest are stored as found.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Wraps the child with id ProfileIds.content; its inner views are reached through this nested
   * binding, not through this class.
   */
  @NonNull
  public final LinearLayoutBinding content;

  @NonNull
  public final AppCompatImageView eye;

  @NonNull
  public final AppCompatImageView facebook;

  @NonNull
  public final AppCompatImageView instagram;

  @NonNull
  public final AppCompatImageView telegram;

  @NonNull
  public final FrameLayout toggleContainer;

  @NonNull
  public final FragmentContainerView toggleNavHostFragment;

  private ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull LinearLayoutBinding content, @NonNull AppCompatImageView eye,
      @NonNull AppCompatImageView facebook, @NonNull AppCompatImageView instagram,
      @NonNull AppCompatImageView telegram, @NonNull FrameLayout toggleContainer,
      @NonNull FragmentContainerView toggleNavHostFragment) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.eye = eye;
    this.facebook = facebook;
    this.instagram = instagram;
    this.telegram = telegram;
    this.toggleContainer = toggleContainer;
    this.toggleNavHostFragment = toggleNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = ProfileIds.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ProfileIds.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so a view missing inside the content child
      // fails here before eye and the later ids are checked.
      LinearLayoutBinding content = LinearLayoutBinding.bind(contentView);

      // Worked case: with back and content present but eye absent, id is left as ProfileIds.eye
      // and the break sends control to the message built below.
      id = ProfileIds.eye;
      AppCompatImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = ProfileIds.facebook;
      AppCompatImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = ProfileIds.instagram;
      AppCompatImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = ProfileIds.telegram;
      AppCompatImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = ProfileIds.toggleContainer;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = ProfileIds.toggleNavHostFragment;
      // The lookup searches from the root, not from toggleContainer, so this view is found
      // wherever it sits under rootView.
      FragmentContainerView toggleNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (toggleNavHostFragment == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException
      // instead of the missing-view error.
      return new ProfileHeaderBinding((LinearLayout) rootView, back, content, eye, facebook,
          instagram, telegram, toggleContainer, toggleNavHostFragment);
    }
    // getResourceName turns the int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
