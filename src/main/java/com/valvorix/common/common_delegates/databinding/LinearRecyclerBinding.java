/*
 * Binds a LinearLayout-rooted layout holding one RecyclerView. inflate creates it from
 * LayoutIds.linearRecycler and defers to bind, which finds the RecyclerView by id and casts the
 * root.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class LinearRecyclerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private LinearRecyclerBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
        // The lookup uses the same ViewIds.recyclerView id that CircleIndicatorBinding also uses.
        // It searches only beneath the root, never the root itself.
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new LinearRecyclerBinding((LinearLayout) rootView, recyclerView);
        }
        // Only one lookup can fail, so this message always names the recyclerView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.linearRecycler, parent, false);
        // With false passed to inflate, parent only supplies layout params. Attaching here
        // requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
