/*
 * Wraps an inflated rules layout. bind finds the error text, loading bar, progress container and
 * web view under the root, in that order, and passes them to the private constructor. The first
 * missing one stops the search and is named in a NullPointerException. There is no inflate method,
 * so callers inflate the layout and pass its root, which must be a FrameLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the rules screen (layout fragment_rules): the web view inside its container, the error
 * text and the loading bar. All of them are required.
 */
public final class FragmentRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final WebView webView;

  private FragmentRulesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorText,
      @NonNull ProgressBar loadingBar,
      @NonNull FrameLayout progressContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingBar = loadingBar;
    this.progressContainer = progressContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesBinding bind(@NonNull View rootView) {
    int id;
    // With errorText and webView both missing, the block exits at the first check and the message
    // names R.id.errorText only.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four views are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentRulesBinding((FrameLayout) rootView, errorText, loadingBar, progressContainer, webView);
    }
    // id keeps the value set by the step that failed, since every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
