/*
 * Binds a FrameLayout-rooted layout holding a ProgressBar, an included controls panel and a
 * WebView. inflate builds FeatureContentLayouts.itemLayout and passes the root to bind. bind finds
 * the progress bar, then the include (bound through ControlsPanelBinding.bind), then the WebView,
 * stopping at the first missing one.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class WebPageBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ControlsPanelBinding includedControls;

   public final ProgressBar progressBar;

   public final WebView webView;

   private WebPageBinding(FrameLayout rootView, ProgressBar progressBar, ControlsPanelBinding includedControls, WebView webView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.includedControls = includedControls;
      this.webView = webView;
   }

   public static WebPageBinding bind(View rootView) {
      // The progress bar is found under webProgress and the WebView under footerView. id is
      // updated before each lookup, so a failure reports the id that was being searched.
      int id = FeatureContentIds.webProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
         id = FeatureContentIds.progressOverlayInclude;
         View includedControls = ViewBindings.findChildViewById(rootView, id);
         if (includedControls != null) {
            // A panel missing one of its own children fails inside this call with that child's id,
            // not with progressOverlayInclude.
            ControlsPanelBinding controlsPanelBinding = ControlsPanelBinding.bind(includedControls);
            id = FeatureContentIds.footerView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
               // The root is cast to FrameLayout only now; any other root class throws
               // ClassCastException.
               return new WebPageBinding((FrameLayout) rootView, progressBar, controlsPanelBinding, webView);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(FeatureContentLayouts.itemLayout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
