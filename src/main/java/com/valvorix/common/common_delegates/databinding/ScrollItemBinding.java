/*
 * Binds a layout rooted at a FrameLayout that holds a ConstraintLayout, a
 * NestedHorizontalScrollView, a title text and a divider view. inflate creates the view tree and
 * delegates to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first id that yields no view.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.NestedHorizontalScrollView;

public final class ScrollItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final NestedHorizontalScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    private ScrollItemBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull NestedHorizontalScrollView scrollView,
        @NonNull TextView titleText,
        @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is passed with attach false so it only supplies layout params; addView attaches
        // afterwards and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.scrollItem,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress; if scrollView is found but titleText is not, the
        // break leaves ViewIds.titleText here and dividerView is never searched.
        int id;
        missingId:
        {
            // The ConstraintLayout is found under ViewIds.scrollLayout, not under the
            // ViewIds.constraintLayout id that ScoreHeaderBinding uses.
            id = ViewIds.scrollLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            // Assigning the generic result to NestedHorizontalScrollView throws ClassCastException
            // if the view under this id is of another type.
            NestedHorizontalScrollView scrollView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (dividerView == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout, or ClassCastException is thrown.
            return new ScrollItemBinding(
                (FrameLayout) rootView,
                constraintLayout,
                scrollView,
                titleText,
                dividerView
            );
        }
        // Only reached after a break; the id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
