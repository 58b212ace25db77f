/*
 * Wraps an already inflated profile container layout in typed references. bind looks up each
 * required child under the root and binds the included premium button through its own binding
 * class. It then hands every result to the private constructor. Lookups run in a fixed order and
 * stop at the first missing view, whose resource name goes into a NullPointerException. The
 * instance only holds final references set once and has no inflate method, so callers inflate the
 * layout themselves and pass its root.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile container (layout fragment_profile_container): the top bar's back,
 * notification, settings, report and logout icons, the premium container with its included
 * button, and the container of the nested profile screens. All of them are required.
 */
public final class FragmentProfileContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds a nested binding rather than a view; its root is the included layout found under
   * R.id.header.
   */
  @NonNull
  public final ProfilePremiumButtonBinding header;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayout premiumContainer;

  @NonNull
  public final FragmentContainerView profileFragmentContainer;

  private FragmentProfileContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ProfilePremiumButtonBinding header,
      @NonNull AppCompatImageView ivLogout, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivSettings,
      @NonNull LinearLayout premiumContainer,
      @NonNull FragmentContainerView profileFragmentContainer) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.ivLogout = ivLogout;
    this.ivNotification = ivNotification;
    this.ivReport = ivReport;
    this.ivSettings = ivSettings;
    this.premiumContainer = premiumContainer;
    this.profileFragmentContainer = profileFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. That cast happens only after all eight lookups succeed, so a
   * wrong root type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static FragmentProfileContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The include is bound here, before ivLogout is looked up, so anything this nested bind
      // throws surfaces before the later top-level ids are checked.
      ProfilePremiumButtonBinding header = ProfilePremiumButtonBinding.bind(headerView);

      id = R.id.ivLogout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // Only the first missing id is reported. If both ivReport and ivSettings are absent, id
      // still holds R.id.ivReport when the block is left, and the message names that one.
      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.premiumContainer;
      LinearLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.profile_fragment_container;
      FragmentContainerView profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      return new FragmentProfileContainerBinding((LinearLayout) rootView, back, header, ivLogout,
          ivNotification, ivReport, ivSettings, premiumContainer, profileFragmentContainer);
    }
    // id here is the id of the failed lookup, because each step sets it before searching and a
    // fully successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
