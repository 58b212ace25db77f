/*
 * Binds an existing ConstraintLayout that holds a close image, a Guideline and a FrameLayout
 * banner container; it has no inflate, so callers must supply an already built view. bind finds
 * the close image under ViewIds.adBadge, then the guideline, then the banner container, and
 * exposes the root twice, as the root and as adContainer.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.core.core_ads.ViewIds;

public final class AdGuidelineBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView adCloseButton;

    /**
     * The same ConstraintLayout object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final Guideline adGuideline;

    @NonNull
    public final FrameLayout adBannerContainer;

    private AdGuidelineBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView adCloseButton,
            @NonNull ConstraintLayout adContainer,
            @NonNull Guideline adGuideline,
            @NonNull FrameLayout adBannerContainer
    ) {
        this.rootLayout = rootLayout;
        this.adCloseButton = adCloseButton;
        this.adContainer = adContainer;
        this.adGuideline = adGuideline;
        this.adBannerContainer = adBannerContainer;
    }

    @NonNull
    public static AdGuidelineBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception message names the first id not found; with
        // the badge and guideline present but no banner container, it names adBannerContainer.
        int id;

        final AppCompatImageView adCloseButton = ViewBindings.findChildViewById(rootView, id = ViewIds.adBadge);

        if (adCloseButton != null) {
            // The cast happens once the close image is found and before the other lookups, so a
            // wrong root type fails with ClassCastException even if later children are missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            final Guideline adGuideline = ViewBindings.findChildViewById(rootView, id = ViewIds.adGuideline);

            if (adGuideline != null) {
                final FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id = ViewIds.adBannerContainer);

                if (adBannerContainer != null) {
                    return new AdGuidelineBinding(
                            constraintLayout,
                            adCloseButton,
                            constraintLayout,
                            adGuideline,
                            adBannerContainer
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
