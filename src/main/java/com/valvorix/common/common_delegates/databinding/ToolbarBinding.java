/*
 * Binds a LinearLayout root and its required etComment EditText; bind fails at once when the
 * EditText is absent.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

/**
 * Binding for the comment input bar included at the top of a discussion screen: etComment.
 */
public final class ToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etComment;

    private ToolbarBinding(LinearLayout rootView, EditText etComment) {
        this.rootView = rootView;
        this.etComment = etComment;
    }

    public static ToolbarBinding bind(View view) {
        int id = ViewIds.etComment;
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when the root is not a ViewGroup.
        EditText etComment = ViewBindings.findChildViewById(view, id);
        if (etComment != null) {
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ToolbarBinding((LinearLayout) view, etComment);
        }
        // The message carries the missing id's resource name, resolved through the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
