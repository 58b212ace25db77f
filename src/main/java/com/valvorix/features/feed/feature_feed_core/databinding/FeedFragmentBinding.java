/*
 * Binds a feed screen root view to typed references. bind finds a RecyclerView, a
 * SwipeRefreshLayout and a ViewStub under the root by id and wraps them together with it, and
 * getRoot returns that root as a FrameLayout.
 */
package com.valvorix.features.feed.feature_feed_core.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feed.feature_feed_core.FeedCoreViewIds;

public final class FeedFragmentBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final FrameLayout rootView;
    public final ViewStub emptyStub;
    public final SwipeRefreshLayout swipeRefreshLayout;


    private FeedFragmentBinding(FrameLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                ViewStub emptyStub) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyStub = emptyStub;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FeedFragmentBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that view. For example, a missing swipeRefreshLayout leaves i at
        // FeedCoreViewIds.swipeRefreshLayout.
        int i = FeedCoreViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = FeedCoreViewIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, i);
            if (swipeRefreshLayout != null) {
                i = FeedCoreViewIds.emptyStub;
                ViewStub viewStub = ViewBindings.findChildViewById(view, i);
                if (viewStub != null) {
                    // The root itself must be a FrameLayout; otherwise this cast throws a
                    // ClassCastException even though all the children were found.
                    return new FeedFragmentBinding((FrameLayout) view, recyclerView, swipeRefreshLayout, viewStub);
                }
            }
        }
        // Reached on the first missing view; getResourceName turns i into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


}
