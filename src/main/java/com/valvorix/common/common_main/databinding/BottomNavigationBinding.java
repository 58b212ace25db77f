/*
 * Binds a ConstraintLayout-rooted layout to typed fields: a ComposeView, a toolbar row, four
 * FrameLayout page containers, a BottomNavigationLayout and a footer row. Only bind is provided,
 * so it works on a view that has already been inflated. bind looks up each child by its
 * CommonViewIds entry in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. It then builds the immutable binding through the private constructor.
 */
package com.valvorix.common.common_main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_main.CommonViewIds;
import com.valvorix.common.common_ui.presentation.view.BottomNavigationLayout;

public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * pageFirst through pageFourth map one-to-one onto the CommonViewIds entries of the same
     * names.
     */
    @NonNull
    public final FrameLayout pageFirst;

    @NonNull
    public final FrameLayout pageSecond;

    @NonNull
    public final FrameLayout pageThird;

    @NonNull
    public final FrameLayout pageFourth;

    /**
     * Found under CommonViewIds.navigationBar; the field name differs from the ID name, so search
     * by the ID when tracing this view in the layout.
     */
    @NonNull
    public final BottomNavigationLayout bottomNavigation;

    /**
     * Found under CommonViewIds.footerContainer, not under an ID named footer.
     */
    @NonNull
    public final LinearLayoutCompat footer;

    /**
     * Private; bind is the only caller, and it passes views already checked for null, in field
     * order.
     */
    private BottomNavigationBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ComposeView composeView,
        @NonNull LinearLayoutCompat toolbar,
        @NonNull FrameLayout pageFirst,
        @NonNull FrameLayout pageSecond,
        @NonNull FrameLayout pageThird,
        @NonNull FrameLayout pageFourth,
        @NonNull BottomNavigationLayout bottomNavigation,
        @NonNull LinearLayoutCompat footer
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.pageFirst = pageFirst;
        this.pageSecond = pageSecond;
        this.pageThird = pageThird;
        this.pageFourth = pageFourth;
        this.bottomNavigation = bottomNavigation;
        this.footer = footer;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout so callers can use ConstraintLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the earlier ones succeeded; for example, with both toolbar and
     * footerContainer absent, the exception names only the toolbar ID. The message text comes from
     * getResourceName, which resolves the ID through rootView's resources. The root is cast to
     * ConstraintLayout last, so a root of another type fails with ClassCastException after every
     * child was found.
     */
    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        int id;
        // The generic return of findChildViewById is cast to ComposeView on assignment, so a
        // different widget class under this ID fails with ClassCastException rather than at the
        // null check below.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, CommonViewIds.composeView);

        if (composeView == null) {
            id = CommonViewIds.composeView;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, CommonViewIds.toolbar);
        if (toolbar == null) {
            id = CommonViewIds.toolbar;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        FrameLayout pageFirst = ViewBindings.findChildViewById(rootView, CommonViewIds.pageFirst);

        if (pageFirst == null) {
            id = CommonViewIds.pageFirst;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        FrameLayout pageSecond = ViewBindings.findChildViewById(rootView, CommonViewIds.pageSecond);

        if (pageSecond == null) {
            id = CommonViewIds.pageSecond;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        FrameLayout pageThird = ViewBindings.findChildViewById(rootView, CommonViewIds.pageThird);

        if (pageThird == null) {
            id = CommonViewIds.pageThird;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        FrameLayout pageFourth = ViewBindings.findChildViewById(rootView, CommonViewIds.pageFourth);
        if (pageFourth == null) {
            id = CommonViewIds.pageFourth;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        BottomNavigationLayout bottomNavigation = ViewBindings.findChildViewById(rootView, CommonViewIds.navigationBar);
        if (bottomNavigation == null) {
            id = CommonViewIds.navigationBar;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        LinearLayoutCompat footer = ViewBindings.findChildViewById(rootView, CommonViewIds.footerContainer);

        if (footer == null) {
            id = CommonViewIds.footerContainer;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new BottomNavigationBinding(
            (ConstraintLayout)rootView,
            composeView,
            toolbar,
            pageFirst,
            pageSecond,
            pageThird,
            pageFourth,
            bottomNavigation,
            footer
        );
    }
}
