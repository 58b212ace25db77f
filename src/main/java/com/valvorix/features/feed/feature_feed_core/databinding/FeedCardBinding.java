/*
 * Binds a feed card root to typed references for its back, logo, badge and arrow images, its
 * badge, action and stub containers, its title text and an included header. bind looks up the
 * children one after another by id from FeedCoreViewIds and stops at the first one that is absent,
 * throwing an error that names it. The included header is kept wrapped in its own
 * LinearLayoutBinding, not as a raw view. getRoot hands back the root as a ConstraintLayout.
 */
package com.valvorix.features.feed.feature_feed_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.feed.feature_feed_core.FeedCoreViewIds;

public final class FeedCardBinding implements ViewBinding {
    public final FrameLayout containerBadge;
    public final LinearLayoutCompat containerActions;
    public final FrameLayout containerStub;
    /**
     * This field holds a LinearLayoutBinding made from the included header view, not the view
     * itself.
     */
    public final LinearLayoutBinding includedHeader;
    public final AppCompatImageView imageViewArrow;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewBadge;
    public final AppCompatImageView imageViewLogo;
    public final TextView textViewTitle;
    private final ConstraintLayout rootView;

    private FeedCardBinding(ConstraintLayout rootView, AppCompatImageView imageViewBack, LinearLayoutBinding includedHeader, AppCompatImageView imageViewLogo, AppCompatImageView imageViewBadge, LinearLayoutCompat containerActions, FrameLayout containerBadge, AppCompatImageView imageViewArrow, FrameLayout containerStub, TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewBack = imageViewBack;
        this.includedHeader = includedHeader;
        this.imageViewLogo = imageViewLogo;
        this.imageViewBadge = imageViewBadge;
        this.containerActions = containerActions;
        this.containerBadge = containerBadge;
        this.imageViewArrow = imageViewArrow;
        this.containerStub = containerStub;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FeedCardBinding bind(View view) {
        // i is updated before each lookup, so it always names the view that failed. For example,
        // if imageViewBack, includedHeader and imageViewLogo are found but imageViewBadge is not,
        // i equals FeedCoreViewIds.imageViewBadge when the chain falls through.
        int i = FeedCoreViewIds.imageViewBack;
        AppCompatImageView imageViewBack = ViewBindings.findChildViewById(view, i);
        if (imageViewBack != null) {
            i = FeedCoreViewIds.includedHeader;
            View includedHeaderView = ViewBindings.findChildViewById(view, i);
            if (includedHeaderView != null) {
                // The header is bound as soon as it is found, before the remaining lookups, so
                // this work is done even if a later view turns out to be missing.
                LinearLayoutBinding bind = LinearLayoutBinding.bind(includedHeaderView);
                i = FeedCoreViewIds.imageViewLogo;
                AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(view, i);
                if (imageViewLogo != null) {
                    i = FeedCoreViewIds.imageViewBadge;
                    AppCompatImageView imageViewBadge = ViewBindings.findChildViewById(view, i);
                    if (imageViewBadge != null) {
                        i = FeedCoreViewIds.containerActions;
                        LinearLayoutCompat containerActions = ViewBindings.findChildViewById(view, i);
                        if (containerActions != null) {
                            i = FeedCoreViewIds.containerBadge;
                            FrameLayout containerBadge = ViewBindings.findChildViewById(view, i);
                            if (containerBadge != null) {
                                i = FeedCoreViewIds.imageViewArrow;
                                AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(view, i);
                                if (imageViewArrow != null) {
                                    i = FeedCoreViewIds.containerStub;
                                    FrameLayout containerStub = ViewBindings.findChildViewById(view, i);
                                    if (containerStub != null) {
                                        i = FeedCoreViewIds.textViewTitle;
                                        TextView textViewTitle = ViewBindings.findChildViewById(view, i);
                                        if (textViewTitle != null) {
                                            // The argument order differs from the field
                                            // declaration order; it follows the constructor, which
                                            // maps each argument to the field of the same name.
                                            // The cast requires the root to be a ConstraintLayout.
                                            return new FeedCardBinding((ConstraintLayout) view, imageViewBack, bind, imageViewLogo, imageViewBadge, containerActions, containerBadge, imageViewArrow, containerStub, textViewTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through all the nested ifs to here; getResourceName resolves i to
        // the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
