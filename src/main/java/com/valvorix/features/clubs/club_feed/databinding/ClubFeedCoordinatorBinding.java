/*
 * Binds the club feed coordinator layout, a LinearLayout root whose subtree holds app bar,
 * collapsing toolbar, coordinator, tab, ViewPager2, fragment container and ViewStub views, to
 * typed final fields. Callers go through the static bind method, which looks up eleven children by
 * ids from ClubFeedViewIds in a fixed order and calls the constructor only when all are found. The
 * included toolbar is wrapped in a LinearLayoutBinding; the other fields hold the views
 * themselves.
 */
package com.valvorix.features.clubs.club_feed.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.clubs.club_feed.ClubFeedViewIds;

public final class ClubFeedCoordinatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * Wraps the child found at includedToolbarId, not a separate header id.
     */
    @NonNull
    public final LinearLayoutBinding headerBinding;
    /**
     * logoImage, logoContainer and actionImage are found by imageViewId, frameLayoutId and
     * imageButtonId respectively; the view at imageButtonId must be an AppCompatImageView or
     * subclass for the typed lookup to succeed.
     */
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final FrameLayout logoContainer;
    @NonNull
    public final AppCompatImageView actionImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Holds the stub as found at bind time; an inflated ViewStub removes itself from its parent,
     * so bind must run before inflation or this lookup returns null and bind throws.
     */
    @NonNull
    public final ViewStub viewStub;

    /**
     * Private so instances come only from bind, which passes a non-null value for every argument.
     */
    private ClubFeedCoordinatorBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull LinearLayoutBinding headerBinding,
        @NonNull AppCompatImageView logoImage,
        @NonNull FrameLayout logoContainer,
        @NonNull AppCompatImageView actionImage,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager,
        @NonNull ViewStub viewStub
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.headerBinding = headerBinding;
        this.logoImage = logoImage;
        this.logoContainer = logoContainer;
        this.actionImage = actionImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches the descendants of view, not view itself, and the result type comes
     * from the variable it is assigned to, so a view of the wrong class fails with
     * ClassCastException at that assignment rather than at the null check.
     */
    @NonNull
    public static ClubFeedCoordinatorBinding bind(@NonNull View view) {
        // Looks up every required child; the first missing id is reported below.
        int id;
        // Nesting keeps the order strict: a lookup runs only when every earlier one succeeded, so
        // id names the first missing view when control leaves the block.
        missingId: {
            id = ClubFeedViewIds.appBarLayoutId;;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = ClubFeedViewIds.collapsingToolbarId;;
                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
                if (collapsingToolbar != null) {
                    id = ClubFeedViewIds.coordinatorLayoutId;;
                    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
                    if (coordinatorLayout != null) {
                        id = ClubFeedViewIds.fragmentContainerId;;
                        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
                        if (fragmentContainer != null) {
                            id = ClubFeedViewIds.includedToolbarId;;
                            View includedToolbar = ViewBindings.findChildViewById(view, id);
                            if (includedToolbar != null) {
                                // The toolbar include is bound as soon as it is found, before the
                                // logo, action, tab, pager and stub lookups.
                                LinearLayoutBinding headerBinding = LinearLayoutBinding.bind(includedToolbar);
                                id = ClubFeedViewIds.imageViewId;;
                                AppCompatImageView logoImage = ViewBindings.findChildViewById(view, id);
                                if (logoImage != null) {
                                    id = ClubFeedViewIds.frameLayoutId;;
                                    FrameLayout logoContainer = ViewBindings.findChildViewById(view, id);
                                    if (logoContainer != null) {
                                        id = ClubFeedViewIds.imageButtonId;;
                                        AppCompatImageView actionImage = ViewBindings.findChildViewById(view, id);
                                        if (actionImage != null) {
                                            id = ClubFeedViewIds.tabLayoutId;;
                                            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                            if (tabLayout != null) {
                                                id = ClubFeedViewIds.viewPagerId;;
                                                ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                                                if (viewPager != null) {
                                                    id = ClubFeedViewIds.viewStubId;;
                                                    ViewStub viewStub = ViewBindings.findChildViewById(view, id);
                                                    if (viewStub != null) {
                                                        // Reached only with all eleven views non-null; view
                                                        // must also be a LinearLayout or this cast throws
                                                        // ClassCastException.
                                                        return new ClubFeedCoordinatorBinding((LinearLayout) view,
                                                                appBarLayout, collapsingToolbar,
                                                                coordinatorLayout, fragmentContainer,
                                                                headerBinding, logoImage, logoContainer,
                                                                actionImage, tabLayout, viewPager, viewStub);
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
            // Runs only after some lookup returned null, since the innermost success path returns.
            break missingId;
        }
        // Example: a layout lacking only the tab layout leaves id equal to tabLayoutId, so the
        // message reports a name of the form package:id/tab_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
