/*
 * Same shape as TransfersListBinding, but the root must be a FrameLayout. bind finds recyclerView
 * under it and fails with a NullPointerException naming that id when it is absent.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;

public final class TransfersRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;

    private TransfersRecyclerBinding(
            FrameLayout rootView,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static TransfersRecyclerBinding bind(View view) {
        int id = TransferIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The cast fixes the root type; the same view ids under a different container fail
            // with ClassCastException, not NullPointerException.
            return new TransfersRecyclerBinding((FrameLayout) view,
                    recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
