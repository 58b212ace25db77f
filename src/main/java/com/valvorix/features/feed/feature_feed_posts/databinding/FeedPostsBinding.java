/*
 * Binds the feed screen's inflated layout to typed view fields. bind looks up twelve child views
 * by id in a fixed order, wraps the toolbar container in its own LinearLayoutBinding, and returns
 * a binding whose root is the LinearLayout passed in. Lookups stop at the first missing view and
 * the error names that view's id, so a layout lacking any of these children fails at bind time
 * rather than later, when the view is used.
 */
package com.valvorix.features.feed.feature_feed_posts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.common.common_ui.databinding.LinearLayoutBinding;
import com.valvorix.features.feed.feature_feed_posts.FeedPostsIds;

public final class FeedPostsBinding implements ViewBinding {
    public final FrameLayout bottomContainer;
    public final FrameLayout emptyContainer;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView filterButton;
    public final AppCompatImageView settingsButton;
    /**
     * Filled from the view with the shareButton id; no lookup uses a searchButton id.
     */
    public final AppCompatImageView searchButton;
    public final LinearLayoutCompat filtersLayout;
    public final ConstraintLayout headerLayout;
    public final ViewPager2 pager;
    /**
     * Not looked up by id: it is the view handed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TabLayout tabs;
    /**
     * A nested binding built from the view with the toolbarContainer id, so that view's children
     * are reached through it rather than through fields here.
     */
    public final LinearLayoutBinding toolbarBinding;
    public final TextView titleText;

    /**
     * Private, so instances only come from bind, which has already checked each looked-up view for
     * null. The parameter order differs from the field order, with toolbarBinding third.
     */
    private FeedPostsBinding(LinearLayout rootView, AppCompatImageView avatarImage,
            LinearLayoutBinding toolbarBinding, AppCompatImageView filterButton,
            AppCompatImageView searchButton, LinearLayoutCompat filtersLayout,
            FrameLayout emptyContainer, AppCompatImageView settingsButton,
            FrameLayout bottomContainer, TabLayout tabs, ConstraintLayout headerLayout,
            TextView titleText, ViewPager2 pager) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.filterButton = filterButton;
        this.searchButton = searchButton;
        this.filtersLayout = filtersLayout;
        this.emptyContainer = emptyContainer;
        this.settingsButton = settingsButton;
        this.bottomContainer = bottomContainer;
        this.tabs = tabs;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.pager = pager;
        this.toolbarBinding = toolbarBinding;
    }

    public static FeedPostsBinding bind(View rootView) {
        // Here id names the root view, not a resource id; every search runs under it.
        View id = rootView;
        // v always holds the id of the view currently being sought, so when a lookup fails and
        // control falls through, the exception reports exactly that view. For example, with the
        // avatar and toolbar found but filterButton absent, v equals FeedPostsIds.filterButton at
        // the throw.
        int v = FeedPostsIds.avatarImage;
        AppCompatImageView avi = (AppCompatImageView) ViewBindings.findChildViewById(id, v);
        if (avi != null) {
            v = FeedPostsIds.toolbarContainer;
            View c = ViewBindings.findChildViewById(id, v);
            if (c != null) {
                // The toolbar container is bound as soon as it is found, before the later lookups
                // run.
                LinearLayoutBinding cb = LinearLayoutBinding.bind(c);
                v = FeedPostsIds.filterButton;
                AppCompatImageView fb = (AppCompatImageView) ViewBindings.findChildViewById(id, v);
                if (fb != null) {
                    v = FeedPostsIds.shareButton;
                    AppCompatImageView shareb = (AppCompatImageView) ViewBindings.findChildViewById(id, v);
                    if (shareb != null) {
                        v = FeedPostsIds.filtersLayout;
                        LinearLayoutCompat filesL = (LinearLayoutCompat) ViewBindings.findChildViewById(id, v);
                        if (filesL != null) {
                            v = FeedPostsIds.emptyContainer;
                            FrameLayout emptyC = (FrameLayout) ViewBindings.findChildViewById(id, v);
                            if (emptyC != null) {
                                v = FeedPostsIds.settingsButton;
                                AppCompatImageView sb = (AppCompatImageView) ViewBindings.findChildViewById(id, v);
                                if (sb != null) {
                                    v = FeedPostsIds.bottomContainer;
                                    FrameLayout bc = (FrameLayout) ViewBindings.findChildViewById(id, v);
                                    if (bc != null) {
                                        v = FeedPostsIds.tabs;
                                        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(id, v);
                                        if (tabs != null) {
                                            v = FeedPostsIds.headerLayout;
                                            ConstraintLayout headerL = (ConstraintLayout) ViewBindings.findChildViewById(id, v);
                                            if (headerL != null) {
                                                v = FeedPostsIds.titleText;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(id, v);
                                                if (titleText != null) {
                                                    v = FeedPostsIds.pager;
                                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(id, v);
                                                    if (pager != null) {
                                                        // Casting the root to LinearLayout throws
                                                        // ClassCastException if the layout's root is a
                                                        // different view type.
                                                        return new FeedPostsBinding((LinearLayout) id, avi, cb, fb, shareb, filesL, emptyC, sb, bc, tabs, headerL, titleText, pager);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in v
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(id.getResources().getResourceName(v)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
