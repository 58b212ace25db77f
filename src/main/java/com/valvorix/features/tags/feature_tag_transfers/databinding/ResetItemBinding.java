/*
 * Binding for the item inflated from headerLayout: a ConstraintLayout root with two
 * AppCompatTextViews, titleText and secondaryText. bind requires both and checks them in that
 * order. inflate always inflates detached, adds the view to parent only on request, and then binds
 * it, so the returned binding's root is the item, never the parent.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class ResetItemBinding implements ViewBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    private final ConstraintLayout rootView;

    private ResetItemBinding(
            ConstraintLayout rootView,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ResetItemBinding bind(View view) {
        // Title is checked first; if it is missing, secondaryText is never looked up and the error
        // names titleText.
        int id = TransferIds.titleText;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            // Reached only when the title exists, so a failure from here on names secondaryText.
            id = TransferIds.secondaryText;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                return new ResetItemBinding((ConstraintLayout) view, titleView, subtitleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ResetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Note the layout used is headerLayout. Changing which layout this points to requires that
        // layout to keep both text ids and a ConstraintLayout root.
        View v = inflater.inflate(TransferLayouts.headerLayout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
