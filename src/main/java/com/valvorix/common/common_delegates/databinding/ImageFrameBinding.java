/*
 * Binds a FrameLayout root to the AppCompatImageView found under it by ViewIds.imageView. inflate
 * builds the tree from LayoutIds.imageFrame, optionally attaches it, and delegates to bind. bind
 * returns the binding, or throws a NullPointerException naming the missing ID if no view has that
 * ID.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ImageFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView imageView;

  private ImageFrameBinding(FrameLayout rootView, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageFrameBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageView;
      // The result is assigned to an AppCompatImageView, so a view with this ID of another type
      // throws ClassCastException rather than reaching the missing-ID path.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageFrameBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the check below so the caller decides whether the root joins parent.
    View root = inflater.inflate(LayoutIds.imageFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
