/*
 * Binds a LinearLayout-rooted screen with an included toolbar, two images, a RecyclerView, a
 * SwipeRefreshLayout and a text view, exposing each as a final field. bind resolves the toolbar
 * include first and wraps it in its own ToolbarBinding. It then resolves the remaining views in
 * constructor order. A null lookup stops the walk and raises a NullPointerException naming the
 * missing ID. Nothing is constructed until every lookup succeeds, so a partly bound object is
 * never returned.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.ToolbarBinding;
import com.valvorix.feature.feature_profile.ProfileViewIds;

public final class ProfileRefreshBinding implements ViewBinding {
    
    private final LinearLayout root;
    
    public final TextView emptyText;
    
    /**
     * Holds a binding object for the included toolbar rather than the include's root View.
     */
    public final ToolbarBinding toolbarInclude;
    
    public final ImageView firstImage;
    
    public final ImageView secondImage;
    
    public final RecyclerView recyclerView;
    
    public final SwipeRefreshLayout refreshLayout;
    
    /**
     * emptyText is declared first among the fields but comes last as a parameter, and bind passes
     * it last too, so the two orders differ on purpose and must stay in step.
     */
    private ProfileRefreshBinding(LinearLayout rootView, ToolbarBinding toolbarInclude,
             ImageView firstImage, ImageView secondImage, RecyclerView recyclerView,
             SwipeRefreshLayout refreshLayout, TextView emptyText) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.toolbarInclude = toolbarInclude;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    public static ProfileRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            id = ProfileViewIds.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The toolbar binding is created before the images are looked up, so it is built even
            // when a later lookup fails.
            ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

            id = ProfileViewIds.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ProfileViewIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ProfileViewIds.recyclerView;
            // Found by ID from the root like the other views; its place in the view tree doesn't
            // matter, because the lookup searches all descendants.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ProfileViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The empty text is read from ProfileViewIds.headerView.
            id = ProfileViewIds.headerView;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ProfileRefreshBinding((LinearLayout) rootView, binding_toolbarInclude,
                    firstImage, secondImage, recyclerView, refreshLayout, emptyText);
        }
        // getResourceName throws Resources.NotFoundException itself when the ID is not a known
        // resource, and that exception then surfaces instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
