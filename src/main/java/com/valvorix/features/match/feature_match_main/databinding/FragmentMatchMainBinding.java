/*
 * Binds the match main layout's views to typed fields in one step: bind looks up each required
 * child by an id read from MatchMainIds, in a fixed order, and either builds a binding holding all
 * fourteen views plus the root, or throws naming the first id it could not find. The constructor
 * only stores references, so every field is set once and never changes afterward. getRoot returns
 * the root that was passed to bind, cast to LinearLayout.
 */
package com.valvorix.features.match.feature_match_main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvorix.features.match.feature_match_main.MatchMainIds;

public final class FragmentMatchMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayoutCompat toolbarContainer;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Holds the view found under MatchMainIds.progressBarId.
     */
    @NonNull
    public final ProgressBar centralProgress;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds the view found under MatchMainIds.contentFrameId, so that view must be a FrameLayout
     * in the layout.
     */
    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final FrameLayout bottomContainerWrapper;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Holds the view found under MatchMainIds.iconImageId.
     */
    @NonNull
    public final AppCompatImageView ivNotification;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentMatchMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayoutCompat toolbarContainer, @NonNull FrameLayout headerContainer,
            @NonNull ProgressBar centralProgress, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout errorContainer,
            @NonNull FrameLayout bottomContainerWrapper,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView shareButton,
            @NonNull TabLayout tabLayout, @NonNull TextView titleText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbarContainer = toolbarContainer;
        this.headerContainer = headerContainer;
        this.centralProgress = centralProgress;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.errorContainer = errorContainer;
        this.bottomContainerWrapper = bottomContainerWrapper;
        this.fragmentContainerView = fragmentContainerView;
        this.ivNotification = ivNotification;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root passed to bind, already cast to LinearLayout there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchMainBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails the exception after the block
        // names exactly that view.
        int id;
        // Any break from this labeled block skips the return and falls through to the exception;
        // the block's end is reached only by returning.
        missingId: {
            id = MatchMainIds.appBarLayoutId;
            // findChildViewById returns null when no match is found; if a match exists but is not
            // an AppBarLayout, the assignment throws ClassCastException instead of breaking out.
            // The same holds for each lookup below.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = MatchMainIds.linearLayoutCompatId;
            LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // Example: if appBar and toolbarContainer are found but this lookup returns null, id
            // is left at frameLayoutId and the message names that resource.
            id = MatchMainIds.frameLayoutId;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = MatchMainIds.progressBarId;
            ProgressBar centralProgress = ViewBindings.findChildViewById(rootView, id);
            if (centralProgress == null) {
                break missingId;
            }

            id = MatchMainIds.collapsingToolbarId;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = MatchMainIds.coordinatorLayoutId;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = MatchMainIds.contentFrameId;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = MatchMainIds.bottomContainerWrapperId;
            FrameLayout bottomContainerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerWrapper == null) {
                break missingId;
            }

            id = MatchMainIds.fragmentContainerId;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = MatchMainIds.iconImageId;
            AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = MatchMainIds.secondIconImageId;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = MatchMainIds.tabLayoutId;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = MatchMainIds.textViewId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Last lookup; the order of these checks only decides which missing view is reported
            // when several are absent.
            id = MatchMainIds.viewPagerId;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even after every child was found.
            return new FragmentMatchMainBinding((LinearLayout) rootView, appBar, toolbarContainer,
                    headerContainer, centralProgress, collapsingToolbar, coordinatorLayout,
                    errorContainer, bottomContainerWrapper, fragmentContainerView, ivNotification, shareButton, tabLayout,
                    titleText, viewPager);
        }
        // getResourceName turns the numeric id back into its full resource name for the message;
        // an id that is not a known resource makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
