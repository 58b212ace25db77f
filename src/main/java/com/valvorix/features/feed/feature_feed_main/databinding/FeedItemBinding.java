/*
 * Inflates or wraps the main feed item layout and binds its included header, an image and three
 * text views. inflate inflates detached, adds the root to the parent only when asked, then calls
 * bind. bind looks up each child in a fixed order under the root and stops at the first absent
 * one, throwing with that view's resource name; only when all five are found does it build the
 * binding.
 */
package com.valvorix.features.feed.feature_feed_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.LinearImageTextBinding;
import com.valvorix.features.feed.feature_feed_main.LayoutIds;
import com.valvorix.features.feed.feature_feed_main.ViewIds;

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearImageTextBinding includedHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private FeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearImageTextBinding includedHeader, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately means the returned view is the item root, not
    // the parent; a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(LayoutIds.feedItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run header, image, title, subtitle, footer, and id always holds the last one tried,
    // so if both title and footer are missing the message names only the title id.
    missingId: {
      id = ViewIds.headerViewId;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The header view is wrapped through LinearImageTextBinding.bind as soon as it is found,
      // before the image lookup runs.
      LinearImageTextBinding binding_includedHeader = LinearImageTextBinding.bind(includedHeader);
      id = ViewIds.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.titleViewId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleViewId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.footerViewId;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new FeedItemBinding((ConstraintLayout) rootView, binding_includedHeader, imageView,
          titleView, subtitleView, footerView);
    }
    // Reached only through a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
