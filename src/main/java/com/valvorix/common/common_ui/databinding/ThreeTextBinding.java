/*
 * Binds a LinearLayout holding three TextViews (title, subtitle and caption), found by the ViewIds
 * entries of the same names. inflate inflates LayoutIds.threeText and passes it to bind, which
 * throws a NullPointerException naming the first missing id.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class ThreeTextBinding implements ViewBinding {
    public final TextView captionView;

    public final TextView subtitleView;

    public final TextView titleView;

    private final LinearLayout rootView;

    /**
     * The parameters run caption, subtitle, title, the reverse of the order bind searches in. bind
     * passes the views by position, so reordering one side without the other would swap the
     * fields.
     */
    private ThreeTextBinding(LinearLayout rootView, TextView captionView, TextView subtitleView,
                             TextView titleView) {
        this.rootView = rootView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // The search order is title, subtitle, caption. For example, a layout containing only
        // captionView reports titleView as missing.
        int id = ViewIds.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ViewIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = ViewIds.captionView;
                TextView captionView = ViewBindings.findChildViewById(rootView, id);
                if (captionView != null) {
                    return new ThreeTextBinding((LinearLayout) rootView, captionView, subtitleView, titleView);
                }
            }
        }
        // This line is reached only when a lookup failed, with id set to that view's id; a
        // successful bind returns earlier.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.threeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the root is already in parent at this point, but bind still
        // searches only under the inflated root, not the rest of parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
