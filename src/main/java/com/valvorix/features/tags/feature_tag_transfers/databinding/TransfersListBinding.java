/*
 * Binding for a LinearLayoutCompat root whose only required child is the recyclerView view. bind
 * returns the pair, or throws NullPointerException naming the missing id. The binding has no
 * inflate method, so callers must supply an already-created view.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;

public final class TransfersListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final LinearLayoutCompat rootView;

    private TransfersListBinding(
            LinearLayoutCompat rootView,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static TransfersListBinding bind(View view) {
        // If recyclerView is absent, id still holds its value, and getResourceName turns it into
        // the resource name in the message.
        int id = TransferIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // Root cast to LinearLayoutCompat; any other root type throws ClassCastException.
            return new TransfersListBinding((LinearLayoutCompat) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
