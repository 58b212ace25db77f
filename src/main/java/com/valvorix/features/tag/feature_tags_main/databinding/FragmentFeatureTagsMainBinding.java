/*
 * Binds the views of a FrameLayout-rooted layout to typed fields so callers reach each child
 * without repeated lookups. bind looks up sixteen ids from FeatureTagsMainIds in a fixed order,
 * nesting each lookup inside the previous one's null check, and builds the binding through the
 * private constructor only when every view is found. The view found under shimmerInclude is handed
 * to ShimmerFeatureTagsBinding.bind, so all the placeholders of the included layout must also be
 * present. On the first missing view, bind throws a NullPointerException naming that id's
 * resource.
 */
package com.valvorix.features.tag.feature_tags_main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valvorix.features.tag.feature_tags_main.FeatureTagsMainIds;

public final class FragmentFeatureTagsMainBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ComposeView composeView;
    public final CoordinatorLayout coordinator;
    /**
     * The root passed to bind, cast to FrameLayout; unlike the children it is not a public field
     * and is reached through getRoot.
     */
    private final FrameLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final View separatorOne;
    public final View separatorThree;
    public final View separatorTwo;
    /**
     * A nested binding rather than a view: it wraps the layout found under shimmerInclude and
     * gives access to its twelve placeholders.
     */
    public final ShimmerFeatureTagsBinding shimmerBinding;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final ViewStub viewStub;

    /**
     * Private so bind is the only way to get an instance, and bind passes only non-null views; the
     * parameter order follows the lookup order in bind, not the field declarations.
     */
    private FragmentFeatureTagsMainBinding(FrameLayout rootView, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, FragmentContainerView fragmentContainer, ShimmerFeatureTagsBinding shimmerBinding, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, ComposeView composeView, TextView titleText, View separatorOne, TextView subtitleText, View separatorTwo, View separatorThree, ViewPager2 viewPager, ViewStub viewStub) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
        this.shimmerBinding = shimmerBinding;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.composeView = composeView;
        this.titleText = titleText;
        this.separatorOne = separatorOne;
        this.subtitleText = subtitleText;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.viewPager = viewPager;
        this.viewStub = viewStub;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeatureTagsMainBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup fails and control falls
        // through to the throw it still holds the id of the missing view; for example, if appBar
        // is found but collapsingToolbar is not, the message names collapsingToolbar's resource.
        int id = FeatureTagsMainIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = FeatureTagsMainIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar != null) {
                id = FeatureTagsMainIds.coordinator;
                CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (coordinator != null) {
                    id = FeatureTagsMainIds.fragmentContainer;
                    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                    if (fragmentContainer != null) {
                        id = FeatureTagsMainIds.shimmerInclude;
                        View shimmerView = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerView != null) {
                            // Binding the shimmer include here means a missing placeholder inside
                            // it throws from ShimmerFeatureTagsBinding.bind, naming that
                            // placeholder's id, before any icon or later view is looked up.
                            ShimmerFeatureTagsBinding shimmerBinding = ShimmerFeatureTagsBinding.bind(shimmerView);
                            id = FeatureTagsMainIds.iconOne;
                            // Each cast assumes the view under the id has the expected class; a
                            // view of another class throws ClassCastException instead of the
                            // missing-view error.
                            AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconOne != null) {
                                id = FeatureTagsMainIds.iconTwo;
                                AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconTwo != null) {
                                    id = FeatureTagsMainIds.iconThree;
                                    AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconThree != null) {
                                        id = FeatureTagsMainIds.composeView;
                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                        if (composeView != null) {
                                            id = FeatureTagsMainIds.titleText;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = FeatureTagsMainIds.separatorOne;
                                                View separatorOne = ViewBindings.findChildViewById(rootView, id);
                                                if (separatorOne != null) {
                                                    id = FeatureTagsMainIds.subtitleText;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = FeatureTagsMainIds.separatorTwo;
                                                        View separatorTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (separatorTwo != null) {
                                                            id = FeatureTagsMainIds.separatorThree;
                                                            View separatorThree = ViewBindings.findChildViewById(rootView, id);
                                                            if (separatorThree != null) {
                                                                id = FeatureTagsMainIds.viewPager;
                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                if (viewPager != null) {
                                                                    id = FeatureTagsMainIds.viewStub;
                                                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewStub != null) {
                                                                        // rootView is cast to FrameLayout only after every
                                                                        // lookup succeeds, so a root of another type fails
                                                                        // here with ClassCastException and not earlier.
                                                                        return new FragmentFeatureTagsMainBinding((FrameLayout) rootView, appBar, collapsingToolbar, coordinator, fragmentContainer, shimmerBinding, iconOne, iconTwo, iconThree, composeView, titleText, separatorOne, subtitleText, separatorTwo, separatorThree, viewPager, viewStub);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message, and it throws Resources.NotFoundException if no
        // resource has that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
