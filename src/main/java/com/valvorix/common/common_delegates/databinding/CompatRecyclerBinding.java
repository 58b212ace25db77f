/*
 * Binds a layout whose root is a LinearLayoutCompat holding one RecyclerView. inflate inflates
 * LayoutIds.compatRecycler and defers to bind, which resolves the RecyclerView by id and casts the
 * root.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class CompatRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private CompatRecyclerBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CompatRecyclerBinding bind(@NonNull View rootView) {
        int id = ViewIds.compatRecyclerView;
        // The search runs among the views beneath rootView, so the root itself is never matched
        // even if it carries this id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new CompatRecyclerBinding((LinearLayoutCompat) rootView, recyclerView);
        }

        // Only one lookup can fail here, so the message always names compatRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CompatRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, parent only supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is invoked on it.
        View root = inflater.inflate(LayoutIds.compatRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
