/*
 * Inflates or wraps a feed button layout and exposes its MaterialButton, throwing if the button is
 * absent. inflate inflates detached, optionally adds the root to the parent itself, then hands off
 * to bind, which does the child lookup and casts the root to FrameLayout.
 */
package com.valvorix.features.feed.feature_feed_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.feed.feature_feed_main.LayoutIds;
import com.valvorix.features.feed.feature_feed_main.ViewIds;

public final class FeedButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  private FeedButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind receives the layout itself; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.buttonItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedButtonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.buttonViewId;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FeedButtonBinding((FrameLayout) rootView, button);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
