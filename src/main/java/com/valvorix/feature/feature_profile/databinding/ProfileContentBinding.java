/*
 * Wraps an already inflated FrameLayout and exposes the three nested bindings found inside it, so
 * callers reach nested views through first, second and third instead of searching by id. bind is
 * the only way to build an instance. It looks up each child by id in a fixed order, binds that
 * child with its own binding class, and throws as soon as any child is absent.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.FabFrameBinding;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileInfoHeaderContentBinding first;

  @NonNull
  public final FabFrameBinding second;

  @NonNull
  public final ProfileShimmerBinding third;

  private ProfileContentBinding(@NonNull FrameLayout rootView, @NonNull ProfileInfoHeaderContentBinding first,
      @NonNull FabFrameBinding second, @NonNull ProfileShimmerBinding third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = ProfileIds.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The child is bound right after its lookup, so a failure inside
      // ProfileInfoHeaderContentBinding.bind surfaces before the second id is tried.
      ProfileInfoHeaderContentBinding firstBinding = ProfileInfoHeaderContentBinding.bind(first);

      id = ProfileIds.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      FabFrameBinding secondBinding = FabFrameBinding.bind(second);

      id = ProfileIds.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ProfileShimmerBinding thirdBinding = ProfileShimmerBinding.bind(third);

      // The cast throws ClassCastException if the root passed in is not a FrameLayout, rather than
      // the missing-view error.
      return new ProfileContentBinding((FrameLayout) rootView, firstBinding, secondBinding,
          thirdBinding);
    }
    // Reached only after a break. id still holds the lookup that failed, so a missing second child
    // produces a message naming ProfileIds.second's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
