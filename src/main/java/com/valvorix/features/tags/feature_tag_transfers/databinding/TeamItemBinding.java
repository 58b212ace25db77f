/*
 * Binding for checkboxItemLayout: a FrameLayout root with one AppCompatCheckBox. inflate builds
 * the views detached, attaches them to parent only when asked, then calls bind. bind throws
 * NullPointerException naming checkBox if that child is missing.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class TeamItemBinding implements ViewBinding {
    public final AppCompatCheckBox checkBox;
    private final FrameLayout rootView;

    private TeamItemBinding(
            FrameLayout rootView,
            AppCompatCheckBox checkBox
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    public static TeamItemBinding bind(View view) {
        int id = TransferIds.checkBox;
        // The found child must be an AppCompatCheckBox; another widget type with this id throws
        // ClassCastException.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            return new TeamItemBinding((FrameLayout) view, checkBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TeamItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so a null parent with attachToParent
        // false is accepted.
        View v = inflater.inflate(TransferLayouts.checkboxItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
