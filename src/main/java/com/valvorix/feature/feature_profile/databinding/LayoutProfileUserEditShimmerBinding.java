/*
 * Wraps the inflated loading layout and holds only its root. inflate creates the tree and passes
 * it to bind, which looks up no children.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile edit screen's loading placeholder (layout layout_profile_user_edit_shimmer): a progress indicator, no views looked up.
 */
public final class LayoutProfileUserEditShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutProfileUserEditShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserEditShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_user_edit_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserEditShimmerBinding bind(@NonNull View rootView) {
    // The cast is the only check: bind throws ClassCastException when the view is not a
    // FrameLayout, and it never raises the missing-view error.
    return new LayoutProfileUserEditShimmerBinding((FrameLayout) rootView);
  }
}
