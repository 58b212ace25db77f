/*
 * Binds a layout with a MaterialButton, a RecyclerView and a title TextView under a LinearLayout,
 * looked up by ViewIds.listButton, ViewIds.recyclerView and ViewIds.listTitle. Callers receive the
 * three views as final fields. Nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
    public final MaterialButton button;

    public final RecyclerView recyclerView;

    /**
     * Filled from ViewIds.listTitle rather than ViewIds.titleView, so this layout's title id
     * differs from the one ThreeTextBinding uses.
     */
    public final TextView titleView;

    private final LinearLayout rootView;

    private RecyclerListBinding(LinearLayout rootView, MaterialButton button, RecyclerView recyclerView,
                                TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // If the button is missing, the RecyclerView and the title are never searched for, and the
        // message names listButton.
        int id = ViewIds.listButton;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.recyclerView;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.listTitle;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    return new RecyclerListBinding((LinearLayout) rootView, button, recyclerView, titleView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The result is detached, so the caller must
        // add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received, typed as LinearLayout; it is the same object on
        // every call.
        return rootView;
    }
}
