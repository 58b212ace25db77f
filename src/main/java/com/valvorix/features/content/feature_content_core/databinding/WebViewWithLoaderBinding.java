/*
 * View binding for a FrameLayout that holds a WebView, a progress bar and an included progress
 * overlay. It matches WebViewBinding step for step, except that the web view is looked up under
 * webViewAlt and inflate uses webViewLayout. bind resolves the bar, the overlay and the web view
 * in that order and stops at the first one absent.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class WebViewWithLoaderBinding implements ViewBinding {

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Wraps the include found under the shared progressOverlayInclude id as a
     * ControlsPanelBinding.
     */
    @NonNull
    public final ControlsPanelBinding progressOverlay;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up under the webViewAlt id. Apart from this id and the layout, bind behaves like
     * WebViewBinding.
     */
    @NonNull
    public final WebView webViewAlt;

    private WebViewWithLoaderBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull ControlsPanelBinding progressOverlay, @NonNull WebView webViewAlt) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressOverlay = progressOverlay;
        this.webViewAlt = webViewAlt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WebViewWithLoaderBinding bind(@NonNull View rootView) {
        // i holds the id being tried. For example, if the progress bar is absent, the exception
        // names webProgress and no later lookup runs.
        int i = FeatureContentIds.webProgress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
        if (progressBar != null) {
            i = FeatureContentIds.progressOverlayInclude;
            View overlayView = ViewBindings.findChildViewById(rootView, i);
            if (overlayView != null) {
                ControlsPanelBinding controlsPanelBindingBind = ControlsPanelBinding.bind(overlayView);
                // The last lookup uses webViewAlt, so a layout that only has a webView id fails
                // here.
                i = FeatureContentIds.webViewAlt;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, i);
                if (webView != null) {
                    // Throws ClassCastException if the root is not a FrameLayout.
                    return new WebViewWithLoaderBinding((FrameLayout) rootView, progressBar, controlsPanelBindingBind, webView);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static WebViewWithLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand only when asked. A true flag with a null
        // parent throws NullPointerException.
        View viewInflate = inflater.inflate(FeatureContentLayouts.webViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
