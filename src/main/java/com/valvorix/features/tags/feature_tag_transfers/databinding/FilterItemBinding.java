/*
 * Binding for the radioItemLayout item: a FrameLayout root holding one AppCompatRadioButton.
 * inflate creates the views with attachToParent false and optionally adds them to parent itself,
 * then delegates to bind. bind verifies the radio button exists, so a freshly inflated item and a
 * recycled view are checked alike.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class FilterItemBinding implements ViewBinding {
    public final AppCompatRadioButton radioButton;
    private final FrameLayout rootView;

    private FilterItemBinding(
            FrameLayout rootView,
            AppCompatRadioButton radioButton
    ) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    public static FilterItemBinding bind(View view) {
        int id = TransferIds.radioButton;
        // findChildViewById returns null when the id is absent, which leads to the
        // NullPointerException below rather than a cast failure.
        AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            return new FilterItemBinding((FrameLayout) view,
                    radioButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching gives back the item root itself, which bind expects. parent
        // must be non-null when attachToParent is true.
        View v = inflater.inflate(TransferLayouts.radioItemLayout, parent, false);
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
