/*
 * Wraps an already inflated premium button layout. It has no inflate method, so the caller
 * supplies the root view. bind looks up premiumBtn once and throws a NullPointerException naming
 * it if it is absent; otherwise it casts the root to FrameLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.feature.feature_profile.R;

/**
 * Binds the premium button included in the profile container's top bar (layout
 * profile_premium_button).
 */
public final class ProfilePremiumButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton premiumBtn;

  private ProfilePremiumButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton premiumBtn) {
    this.rootView = rootView;
    this.premiumBtn = premiumBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePremiumButtonBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: the error is raised right where the null is seen.
    int id = R.id.premiumBtn;
    MaterialButton premiumBtn = ViewBindings.findChildViewById(rootView, id);
    if (premiumBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when premiumBtn was found; a root that is not a FrameLayout throws
    // ClassCastException here.
    return new ProfilePremiumButtonBinding((FrameLayout) rootView, premiumBtn);
  }
}
