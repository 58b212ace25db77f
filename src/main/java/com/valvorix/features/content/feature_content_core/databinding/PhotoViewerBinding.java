/*
 * Binds a ConstraintLayout photo viewer that holds a zoomable PhotoView, a progress bar, a
 * floating button, a close icon, two texts, two ConstraintLayout Groups and an overlay view. bind
 * looks up nine children in a fixed order, nesting each lookup under the previous success, and
 * builds the binding only when all of them are present. There is no inflate method, so callers
 * pass a root already inflated elsewhere.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;

public final class PhotoViewerBinding implements ViewBinding {

    /**
     * A ConstraintLayout Group sets visibility on all the views it references at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final PhotoView photoView;

    /**
     * Plain View looked up under the dividerLine id.
     */
    @NonNull
    public final View photoOverlay;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the closeIcon id.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    /**
     * Argument order differs from field declaration order, so bind must pass the views in exactly
     * this sequence.
     */
    private PhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab, @NonNull TextView subtitleText, @NonNull Group contentGroup, @NonNull Group overlayGroup, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar, @NonNull AppCompatImageView closeIcon, @NonNull TextView emptyText, @NonNull View photoOverlay) {
        this.rootView = rootView;
        this.fab = fab;
        this.subtitleText = subtitleText;
        this.contentGroup = contentGroup;
        this.overlayGroup = overlayGroup;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.emptyText = emptyText;
        this.photoOverlay = photoOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PhotoViewerBinding bind(@NonNull View rootView) {
        // The lookup order is fab, subtitleText, contentGroup, overlayGroup, photoView,
        // progressBar, closeIcon, emptyText, dividerLine. For example, with the fab and subtitle
        // present but contentGroup absent, i ends at contentGroup and the message names it.
        int i = FeatureContentIds.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
        if (floatingActionButton != null) {
            i = FeatureContentIds.subtitleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = FeatureContentIds.contentGroup;
                // Each cast assumes a view type. A view of another class under that id throws
                // ClassCastException instead of the missing-view exception.
                Group group = (Group) ViewBindings.findChildViewById(rootView, i);
                if (group != null) {
                    i = FeatureContentIds.overlayGroup;
                    Group group2 = (Group) ViewBindings.findChildViewById(rootView, i);
                    if (group2 != null) {
                        i = FeatureContentIds.photoView;
                        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, i);
                        if (photoView != null) {
                            i = FeatureContentIds.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                            if (progressBar != null) {
                                i = FeatureContentIds.closeIcon;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (appCompatImageView != null) {
                                    i = FeatureContentIds.emptyText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        i = FeatureContentIds.dividerLine;
                                        View dividerView = ViewBindings.findChildViewById(rootView, i);
                                        if (dividerView != null) {
                                            // Throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new PhotoViewerBinding((ConstraintLayout) rootView, floatingActionButton, textView, group, group2, photoView, progressBar, appCompatImageView, textView2, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
