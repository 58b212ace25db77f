/*
 * Binds the inflated edit screen. inflate builds R.layout.fragment_profile_user_edit and passes
 * the root to bind. bind finds the back icon and then three included layouts, wrapping each
 * include in its own binding class. The first view it cannot find ends the lookups with a
 * NullPointerException naming that id. On success, all four results and the root go into the
 * private constructor, and getRoot returns the root as a LinearLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile edit screen (layout fragment_profile_user_edit): back, and the included error, loading and form layouts. All views are required.
 */
public final class FragmentProfileUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * errorLayout, shimmerLayout and content are nested bindings; their views are reached through
   * these objects, not through fields of this class.
   */
  @NonNull
  public final LayoutProfileUserEditErrorBinding errorLayout;

  @NonNull
  public final LayoutProfileUserEditShimmerBinding shimmerLayout;

  @NonNull
  public final LayoutProfileUserEditContentBinding content;

  private FragmentProfileUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull LayoutProfileUserEditErrorBinding errorLayout,
      @NonNull LayoutProfileUserEditShimmerBinding shimmerLayout,
      @NonNull LayoutProfileUserEditContentBinding content) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.errorLayout = errorLayout;
    this.shimmerLayout = shimmerLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching happens
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // Each include is bound right after its own lookup, so an error from a nested bind comes
      // before the later includes are even searched for.
      LayoutProfileUserEditErrorBinding errorLayout = LayoutProfileUserEditErrorBinding.bind(errorLayoutView);

      id = R.id.shimmerLayout;
      View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutView == null) {
        break missingId;
      }
      LayoutProfileUserEditShimmerBinding shimmerLayout = LayoutProfileUserEditShimmerBinding.bind(shimmerLayoutView);

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      LayoutProfileUserEditContentBinding content = LayoutProfileUserEditContentBinding.bind(contentView);

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentProfileUserEditBinding((LinearLayout) rootView, ivBack, errorLayout, shimmerLayout, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
