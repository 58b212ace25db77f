/*
 * Wraps the root of the post editor loading layout, which must be a ShimmerFrameLayout; no child
 * views are looked up, so the binding exposes only its root.
 */
package com.valvorix.features.feature_post_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvorix.features.feature_post_editor.PostEditorLayouts;

public final class PostEditorLoadingBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private PostEditorLoadingBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static PostEditorLoadingBinding bind(View rootView) {
    // Null throws a NullPointerException naming rootView, and a non-null root of another type
    // fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostEditorLoadingBinding((ShimmerFrameLayout) rootView);
  }

  public static PostEditorLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is then added by hand; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(PostEditorLayouts.layoutPostEditorLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
