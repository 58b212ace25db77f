/*
 * Binds the three required child views of a ConstraintLayout-rooted post editor view, so callers
 * reach them through typed fields instead of repeated lookups. bind is the only way to get an
 * instance, and it either returns a binding with every field non-null or throws.
 */
package com.valvorix.features.feature_post_editor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feature_post_editor.PostEditorIds;

public final class PostEditorBinding implements ViewBinding {
  public final FrameLayout containerFrameId;

  /**
   * Holds the image view found under PostEditorIds.closeButtonId, not under contentWebViewId.
   */
  public final AppCompatImageView contentWebViewId;

  /**
   * Holds the WebView found under PostEditorIds.contentWebViewId.
   */
  public final WebView imageView;

  private final ConstraintLayout rootView;

  private PostEditorBinding(ConstraintLayout rootView, FrameLayout containerFrameId,
      AppCompatImageView contentWebViewId, WebView imageView) {
    this.rootView = rootView;
    this.containerFrameId = containerFrameId;
    this.contentWebViewId = contentWebViewId;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostEditorBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and control breaks out of this block,
    // id names exactly the view that was missing.
    missingId: {
      id = PostEditorIds.containerFrameId;
      FrameLayout containerFrameId = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameId == null) {
        break missingId;
      }

      id = PostEditorIds.closeButtonId;
      AppCompatImageView contentWebViewId = ViewBindings.findChildViewById(rootView, id);
      if (contentWebViewId == null) {
        break missingId;
      }

      id = PostEditorIds.contentWebViewId;
      WebView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all three children exist.
      return new PostEditorBinding((ConstraintLayout) rootView, containerFrameId,
          contentWebViewId, imageView);
    }
    // Example: if the close button is absent, id still holds closeButtonId and the exception
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
