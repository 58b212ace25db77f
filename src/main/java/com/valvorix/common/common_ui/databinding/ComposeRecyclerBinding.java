/*
 * Binds an already inflated layout whose FrameLayout root holds a Compose host, a RecyclerView and
 * a SwipeRefreshLayout, and gives callers typed references to all three. There is no inflate
 * method here, so the caller inflates the layout and passes its root to bind.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.ViewIds;

public final class ComposeRecyclerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    private ComposeRecyclerBinding(FrameLayout rootView, ComposeView composeView, RecyclerView recyclerView, 
        SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Looks up the three children in a fixed order, and id always holds the last id searched, so
     * when a lookup returns null the exception names the first missing view. The root cast throws
     * ClassCastException if view is not a FrameLayout.
     */
    public static ComposeRecyclerBinding bind(View view) {
        int id = ViewIds.composeView;
        ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(view,id);
        if(composeView!=null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view,id);
            if(recyclerView!=null) {
                id = ViewIds.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(view,id);
                if(swipeRefresh!=null) {
                    return new ComposeRecyclerBinding((FrameLayout)view,composeView,recyclerView,swipeRefresh);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
