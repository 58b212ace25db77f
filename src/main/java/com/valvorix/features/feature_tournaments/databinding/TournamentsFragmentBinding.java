package com.valvorix.features.feature_tournaments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentsFragmentBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final TextView captionView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView closeButton;
    public final LinearLayoutCompat filterLayout;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frameLayout;
    public final LinearLayoutBinding loadingState;
    private final CoordinatorLayout rootLayout;
    public final AppCompatImageView shareButton;

    private TournamentsFragmentBinding(CoordinatorLayout rootLayout, FragmentContainerView fragmentContainer, LinearLayoutBinding loadingState, AppCompatImageView backButton, AppCompatImageView closeButton, LinearLayoutCompat filterLayout, FrameLayout frameLayout, AppCompatImageView shareButton, TextView captionView, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.loadingState = loadingState;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.filterLayout = filterLayout;
        this.frameLayout = frameLayout;
        this.shareButton = shareButton;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Checks nine ids in a fixed order and stops at the first null. i tracks the id just tried so
     * that the thrown message names the missing view.
     */
    public static TournamentsFragmentBinding bind(View rootView) {
        String missingId;
        int i = TournamentViewIds.tabsId;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
        if (fragmentContainer != null) {
            i = TournamentViewIds.footerId;
            View loadingView = ViewBindings.findChildViewById(rootView, i);
            if (loadingView != null) {
                // The view found here is wrapped by LinearLayoutBinding.bind before the remaining
                // lookups run. That call therefore happens even when a later view turns out to be
                // missing.
                LinearLayoutBinding loadingState = LinearLayoutBinding.bind(loadingView);
                i = TournamentViewIds.logoId;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (backButton != null) {
                    i = TournamentViewIds.backButtonId;
                    AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (closeButton != null) {
                        i = TournamentViewIds.listContainerId;
                        LinearLayoutCompat filterLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                        if (filterLayout != null) {
                            i = TournamentViewIds.frameId;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                            if (frameLayout != null) {
                                i = TournamentViewIds.emptyStateId;
                                AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (shareButton != null) {
                                    i = TournamentViewIds.captionId;
                                    TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (captionView != null) {
                                        i = TournamentViewIds.constraintId;
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (contentLayout != null) {
                                            // The root is cast only after all children are found.
                                            // A root that is not a CoordinatorLayout fails with
                                            // ClassCastException here.
                                            return new TournamentsFragmentBinding((CoordinatorLayout) rootView, fragmentContainer, loadingState, backButton, closeButton, filterLayout, frameLayout, shareButton, captionView, contentLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // last id tried.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
