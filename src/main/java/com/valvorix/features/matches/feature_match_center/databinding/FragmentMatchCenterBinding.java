/*
 * Gives typed access to the match center screen's views: bind looks up eleven required children of
 * a root view by the ids in MatchCenterViewIds, wraps the toolbar container in a
 * LinearLayoutBinding, and builds an instance only when every lookup succeeds. A missing view ends
 * bind with a NullPointerException naming the first absent id. getRoot then returns the root
 * passed to bind. Several field names differ from the ids that fill them, so the constructor
 * mapping is the reference when renaming.
 */
package com.valvorix.features.matches.feature_match_center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.matches.feature_match_center.MatchCenterViewIds;

public final class FragmentMatchCenterBinding implements ViewBinding {

    public final AppCompatImageView back;

    /**
     * A nested binding rather than a view, created from the toolbar container view inside bind.
     */
    public final LinearLayoutBinding toolbarContainer;

    /**
     * Filled from the view found by calendarIconViewId.
     */
    public final AppCompatImageView ivProfile;

    /**
     * Filled from the view found by shareIconViewId.
     */
    public final AppCompatImageView ivNotification;

    /**
     * Filled from the view found by filtersLayoutViewId.
     */
    public final LinearLayoutCompat premiumContainer;

    public final FrameLayout filterContainer;

    /**
     * Filled from the view found by settingsIconViewId.
     */
    public final AppCompatImageView search;

    public final TextView titleText;

    public final TabLayout tabLayout;

    /**
     * Filled from the view found by contentLayoutViewId.
     */
    public final ConstraintLayout topBar;

    public final ViewPager2 viewPager;

    private final ConstraintLayout rootLayout;

    /**
     * Private, so bind is the only way to get an instance, and every field of a built binding is
     * non-null.
     */
    private FragmentMatchCenterBinding(
            ConstraintLayout root,
            AppCompatImageView backIconView,
            LinearLayoutBinding toolbarContainerView,
            AppCompatImageView calendarIconView,
            AppCompatImageView shareIconView,
            LinearLayoutCompat filtersLayoutView,
            FrameLayout filterContainerView,
            AppCompatImageView settingsIconView,
            TextView titleTextView,
            TabLayout tabLayoutView,
            ConstraintLayout contentLayoutView,
            ViewPager2 pagerView
    ) {
        this.rootLayout = root;
        this.back = backIconView;
        this.toolbarContainer = toolbarContainerView;
        this.ivProfile = calendarIconView;
        this.ivNotification = shareIconView;
        this.premiumContainer = filtersLayoutView;
        this.filterContainer = filterContainerView;
        this.search = settingsIconView;
        this.titleText = titleTextView;
        this.tabLayout = tabLayoutView;
        this.topBar = contentLayoutView;
        this.viewPager = pagerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootLayout must contain all eleven views and must itself be a
     * ConstraintLayout, since it is cast only after every lookup succeeds. A view found under an
     * id but of another class throws ClassCastException at its cast, not the missing-view error.
     */
    public static FragmentMatchCenterBinding bind(View rootLayout) {
        // viewId is set before each lookup so it always names the view being searched for.
        // Example: if the back icon is found but toolbarContainerViewId is absent, the thrown
        // message carries the resource name of toolbarContainerViewId and no later id is tried.
        int viewId = MatchCenterViewIds.backIconViewId;
        AppCompatImageView backIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, viewId);
        if (backIconView != null) {
            viewId = MatchCenterViewIds.toolbarContainerViewId;
            View toolbarContainerView = ViewBindings.findChildViewById(rootLayout, viewId);
            if (toolbarContainerView != null) {
                // The toolbar binding is made as soon as its view is found; if a later lookup
                // fails, it is dropped with the rest.
                LinearLayoutBinding toolbarContainerBinding = LinearLayoutBinding.bind(toolbarContainerView);
                viewId = MatchCenterViewIds.calendarIconViewId;
                AppCompatImageView calendarIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, viewId);
                if (calendarIconView != null) {
                    viewId = MatchCenterViewIds.shareIconViewId;
                    AppCompatImageView shareIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, viewId);
                    if (shareIconView != null) {
                        viewId = MatchCenterViewIds.filtersLayoutViewId;
                        LinearLayoutCompat filtersLayoutView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootLayout, viewId);
                        if (filtersLayoutView != null) {
                            viewId = MatchCenterViewIds.filterContainerViewId;
                            FrameLayout filterContainerView = (FrameLayout) ViewBindings.findChildViewById(rootLayout, viewId);
                            if (filterContainerView != null) {
                                viewId = MatchCenterViewIds.settingsIconViewId;
                                AppCompatImageView settingsIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, viewId);
                                if (settingsIconView != null) {
                                    viewId = MatchCenterViewIds.titleTextViewId;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootLayout, viewId);
                                    if (titleTextView != null) {
                                        viewId = MatchCenterViewIds.tabLayoutViewId;
                                        TabLayout tabLayoutView = (TabLayout) ViewBindings.findChildViewById(rootLayout, viewId);
                                        if (tabLayoutView != null) {
                                            viewId = MatchCenterViewIds.contentLayoutViewId;
                                            ConstraintLayout contentLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(rootLayout, viewId);
                                            if (contentLayoutView != null) {
                                                viewId = MatchCenterViewIds.pagerViewId;
                                                ViewPager2 pagerView = (ViewPager2) ViewBindings.findChildViewById(rootLayout, viewId);
                                                if (pagerView != null) {
                                                    // Reached only when all eleven lookups return
                                                    // non-null views.
                                                    return new FragmentMatchCenterBinding(
                                                            (ConstraintLayout) rootLayout,
                                                            backIconView,
                                                            toolbarContainerBinding,
                                                            calendarIconView,
                                                            shareIconView,
                                                            filtersLayoutView,
                                                            filterContainerView,
                                                            settingsIconView,
                                                            titleTextView,
                                                            tabLayoutView,
                                                            contentLayoutView,
                                                            pagerView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the id of the first view that was not found
        String missingId = rootLayout.getResources().getResourceName(viewId);
        // bind never returns null: failure is reported as a NullPointerException whose message is
        // the resource name of the missing id appended to the fixed prefix. getResourceName itself
        // throws Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
