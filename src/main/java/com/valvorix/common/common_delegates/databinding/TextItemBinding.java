/*
 * Binds a layout rooted at a FrameLayout with one text view; inflate creates the tree and bind
 * finds the text view by ViewIds.textView, throwing with that id's resource name if it is absent.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class TextItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private TextItemBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Not attached by the inflater; the explicit addView does it, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.textItem,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // With a single lookup, a break always leaves ViewIds.textView here.
        int id;
        missingId:
        {
            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout, even if the text view
            // was found.
            return new TextItemBinding(
                (FrameLayout) rootView,
                textView
            );
        }
        // getResourceName converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
