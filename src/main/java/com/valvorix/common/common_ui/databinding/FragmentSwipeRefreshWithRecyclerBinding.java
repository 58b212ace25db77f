/*
 * View binding for the pull-to-refresh list layout. inflate builds it from
 * LayoutIds.swipeRefreshWithRecycler without attaching, adds it to the parent if asked, then calls
 * bind. bind looks up the SwipeRefreshLayout and the RecyclerView by id under the root. A binding
 * is only built after both lookups succeed, so its public fields are non-null once it exists.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

/**
 * Binding for the shared pull-to-refresh list screen: a SwipeRefreshLayout holding a RecyclerView,
 * under a FrameLayout root.
 */
public final class FragmentSwipeRefreshWithRecyclerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final SwipeRefreshLayout srlContainer;

    public final RecyclerView recyclerView;

    private FragmentSwipeRefreshWithRecyclerBinding(FrameLayout rootView, SwipeRefreshLayout srlContainer,
                                                    RecyclerView recyclerView) {
        this.rootView = rootView;
        this.srlContainer = srlContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * srlContainer is checked before recyclerView. Whichever is missing first is reported in the
     * exception.
     */
    public static FragmentSwipeRefreshWithRecyclerBinding bind(View view) {
        // The id is held in one variable and overwritten before each lookup, so the exception
        // message names the id whose lookup failed.
        int id = ViewIds.srlContainer;
        SwipeRefreshLayout srlContainer = ViewBindings.findChildViewById(view, id);
        if (srlContainer != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root is cast to FrameLayout without a type check, so a root of another type
                // throws ClassCastException here.
                return new FragmentSwipeRefreshWithRecyclerBinding((FrameLayout) view, srlContainer, recyclerView);
            }
        }
        // This is reached when either lookup returns null. getResourceName turns the int id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentSwipeRefreshWithRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                  boolean attachToParent) {
        // The layout is inflated unattached so that inflate returns the layout's root and not the
        // parent. Adding it to the parent afterwards needs a non-null parent.
        View view = inflater.inflate(LayoutIds.swipeRefreshWithRecycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
