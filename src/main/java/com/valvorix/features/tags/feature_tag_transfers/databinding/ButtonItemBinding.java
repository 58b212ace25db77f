/*
 * Binding for buttonItemLayout: a FrameLayout root holding a MaterialButton with id button.
 * inflate creates the views without attaching, adds them to parent when asked, and then calls
 * bind. bind throws NullPointerException naming the button id if the child is absent.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class ButtonItemBinding implements ViewBinding {
    public final MaterialButton button;
    private final FrameLayout rootView;

    private ButtonItemBinding(
            FrameLayout rootView,
            MaterialButton button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    public static ButtonItemBinding bind(View view) {
        int id = TransferIds.button;
        // A child with this id that is not a MaterialButton throws ClassCastException, not
        // NullPointerException.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            return new ButtonItemBinding((FrameLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the item root bind expects; parent is
        // only needed when attaching.
        View v = inflater.inflate(TransferLayouts.buttonItemLayout, parent, false);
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
