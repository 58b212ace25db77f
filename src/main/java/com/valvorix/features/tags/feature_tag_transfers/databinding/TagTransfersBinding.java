/*
 * Typed handle over the tagTransfersLayout view tree, whose root must be a RelativeLayout. bind
 * looks up three children in order: headerContainer, itemContainer and recyclerView. It wraps the
 * first two in TransferButtonBinding and TransferIconItemBinding, so those nested bindings must
 * succeed as well. Both inflate overloads build the tree and then call bind, so a missing child
 * fails the same way on either path.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;
import com.valvorix.features.tags.feature_tag_transfers.TransferLayouts;

public final class TagTransfersBinding implements ViewBinding {
    /**
     * Nested bindings exposing the header's actionButton and the row's icon and caption without
     * further lookups.
     */
    public final TransferButtonBinding buttonBinding;
    public final TransferIconItemBinding rowBinding;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;

    private TagTransfersBinding(
            RelativeLayout rootView,
            TransferButtonBinding buttonBinding,
            TransferIconItemBinding rowBinding,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.buttonBinding = buttonBinding;
        this.rowBinding = rowBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Each step assigns id before its lookup, so the exception always names the id that was
     * missing. Example: if headerContainer and itemContainer are found but recyclerView is not, id
     * still holds TransferIds.recyclerView when the throw is reached.
     */
    public static TagTransfersBinding bind(View view) {
        int id = TransferIds.headerContainer;
        View childView = ViewBindings.findChildViewById(view, id);
        if (childView != null) {
            // The nested bind throws its own exception, naming actionButton, if the header child
            // lacks that view; that happens before itemContainer is checked.
            TransferButtonBinding buttonBinding = TransferButtonBinding.bind(childView);
            id = TransferIds.itemContainer;
            childView = ViewBindings.findChildViewById(view, id);
            if (childView != null) {
                TransferIconItemBinding rowBinding = TransferIconItemBinding.bind(childView);
                id = TransferIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The root is cast to RelativeLayout, so binding a view of another type throws
                    // ClassCastException.
                    return new TagTransfersBinding((RelativeLayout) view, buttonBinding, rowBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TagTransfersBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the inflated views get no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static TagTransfersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so inflate returns the layout
        // root itself rather than the parent. Attaching, when requested, is done by hand
        // afterwards. parent must be non-null when attachToParent is true.
        View v = inflater.inflate(TransferLayouts.tagTransfersLayout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
