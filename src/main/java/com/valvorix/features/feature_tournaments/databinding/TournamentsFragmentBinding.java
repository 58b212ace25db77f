/*
 * Binds the tournaments fragment layout, a CoordinatorLayout root, to typed fields for its top
 * bar, images, containers and a nested loading-state binding. Only bind is offered, so the view
 * must be inflated elsewhere. bind resolves nine children in a fixed order, each step nested
 * inside the previous success, and the shared variable i records the id being searched so the
 * failure message names the first child that is missing.
 */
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
    public final AppCompatImageView ivProfile;
    public final TextView captionView;
    public final ConstraintLayout topBar;
    public final AppCompatImageView ivNotification;
    public final LinearLayoutCompat premiumContainer;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frameLayout;
    /**
     * Unlike the other fields this is a LinearLayoutBinding over an included layout, so its own
     * views are reached through it rather than directly.
     */
    public final LinearLayoutBinding loadingState;
    private final CoordinatorLayout rootLayout;
    public final AppCompatImageView search;

    private TournamentsFragmentBinding(CoordinatorLayout rootLayout, FragmentContainerView fragmentContainer, LinearLayoutBinding loadingState, AppCompatImageView ivProfile, AppCompatImageView ivNotification, LinearLayoutCompat premiumContainer, FrameLayout frameLayout, AppCompatImageView search, TextView captionView, ConstraintLayout topBar) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.loadingState = loadingState;
        this.ivProfile = ivProfile;
        this.ivNotification = ivNotification;
        this.premiumContainer = premiumContainer;
        this.frameLayout = frameLayout;
        this.search = search;
        this.captionView = captionView;
        this.topBar = topBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentsFragmentBinding bind(View rootView) {
        String missingId;
        // Each child is found under an id from TournamentViewIds whose name need not match the
        // field, for example fragmentContainer under tabsId and search under emptyStateId;
        // changing an id there changes what these fields point to.
        int i = TournamentViewIds.tabsId;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
        if (fragmentContainer != null) {
            i = TournamentViewIds.footerId;
            View loadingView = ViewBindings.findChildViewById(rootView, i);
            if (loadingView != null) {
                // The included view is handed to LinearLayoutBinding.bind right away, so any
                // exception it throws propagates before the remaining lookups run and without this
                // method's message.
                LinearLayoutBinding loadingState = LinearLayoutBinding.bind(loadingView);
                i = TournamentViewIds.logoId;
                AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivProfile != null) {
                    i = TournamentViewIds.backButtonId;
                    AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivNotification != null) {
                        i = TournamentViewIds.listContainerId;
                        LinearLayoutCompat premiumContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                        if (premiumContainer != null) {
                            i = TournamentViewIds.frameId;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                            if (frameLayout != null) {
                                i = TournamentViewIds.emptyStateId;
                                AppCompatImageView search = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                if (search != null) {
                                    i = TournamentViewIds.captionId;
                                    TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (captionView != null) {
                                        i = TournamentViewIds.constraintId;
                                        ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (topBar != null) {
                                            // The root is cast to CoordinatorLayout only here,
                                            // after all nine lookups succeed.
                                            return new TournamentsFragmentBinding((CoordinatorLayout) rootView, fragmentContainer, loadingState, ivProfile, ivNotification, premiumContainer, frameLayout, search, captionView, topBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; if, say, the first six children are found but
        // search is not, i holds emptyStateId and getResourceName turns it into the name shown in
        // the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
