/*
 * Binds an already inflated blogs screen to typed references. bind looks up the list, the
 * swipe-refresh container and the empty-state text inside the given root and keeps them together
 * with that root. The class never inflates a view itself.
 */
package com.valvorix.features.blogs.feature_blogs_impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.blogs.feature_blogs_impl.BlogsViewIds;

public final class BlogsFragmentBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptyTextView;

    private BlogsFragmentBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyTextView = textView;
    }

    public static BlogsFragmentBinding bind(View view) {
        // id is reassigned before each lookup. When a view is missing, id still names the lookup
        // that failed, and the thrown message reports it. For example, if only the empty text is
        // absent, the message carries the resource name of emptyTextId.
        int id = BlogsViewIds.blogsListId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = BlogsViewIds.swipeRefreshId;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout != null) {
                id = BlogsViewIds.emptyTextId;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root itself is cast to LinearLayout, so the layout's top-level element
                    // must be one.
                    return new BlogsFragmentBinding((LinearLayout) view, recyclerView, swipeRefreshLayout, textView);
                }
            }
        }
        // This is reached only when one of the three nested null checks fails. Any missing view
        // therefore ends in a NullPointerException and never in a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
