/*
 * Binds a ConstraintLayout-rooted screen holding a progress container, a ProgressBar, an error
 * text, a divider view and a WebView. bind looks them up in constructor order. On the first null
 * lookup it throws a NullPointerException carrying the resource name of that ID. Otherwise all
 * five views and the root go to the private constructor.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.ProfileViewIds;

public final class ProfileWebViewBinding implements ViewBinding {
    
    private final ConstraintLayout root;
    
    public final View dividerView;
    
    public final TextView errorText;
    
    public final LinearLayout progressContainer;
    
    public final ProgressBar loadingBar;
    
    public final WebView webView;
    
    /**
     * Parameter order is container, bar, error text, divider, web view, matching bind's lookups
     * but not the field order; bind passes them by position.
     */
    private ProfileWebViewBinding(ConstraintLayout rootView, LinearLayout progressContainer,
             ProgressBar loadingBar, TextView errorText, View dividerView, WebView webView) {
        this.root = rootView;
        this.dividerView = dividerView;
        this.errorText = errorText;
        this.progressContainer = progressContainer;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    public static ProfileWebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = ProfileViewIds.progressContainer;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = ProfileViewIds.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The error text is read from ProfileViewIds.headerView.
            id = ProfileViewIds.headerView;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ProfileViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ProfileViewIds.webView;
            // Last lookup, so the WebView is only searched for once the four views before it have
            // been found.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is of another class, even though every child was found.
            return new ProfileWebViewBinding((ConstraintLayout) rootView, progressContainer,
                    loadingBar, errorText, dividerView, webView);
        }
        // getResourceName throws Resources.NotFoundException when the ID is not a known resource,
        // and that exception then replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
