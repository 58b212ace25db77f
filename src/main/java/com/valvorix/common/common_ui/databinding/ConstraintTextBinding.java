/*
 * Gives typed access to a ConstraintLayout root and its one TextView; inflate creates the layout
 * and hands its root to bind, which checks that the child exists.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class ConstraintTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView text;

    private ConstraintTextBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Throws NullPointerException naming the resource when the text child is absent, and
     * ClassCastException if view is not a ConstraintLayout.
     */
    public static ConstraintTextBinding bind(View view) {
        int id = ViewIds.constraintText;
        TextView text = (TextView)ViewBindings.findChildViewById(view,id);
        if(text!=null) {
            return new ConstraintTextBinding((ConstraintLayout)view,text);
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    /**
     * The layout is always inflated detached and then added by hand when attachToParent is true,
     * so parent may be null only when attachToParent is false; otherwise addView throws.
     */
    public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.constraintText,parent,false);
        if(attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
