/*
 * Binds the text item layout, a LinearLayoutCompat root with a separator view and a text view;
 * inflate creates the tree and passes its root to bind.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class TextItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Kept as a plain View, so any view type carrying the separator id satisfies bind.
     */
    public final View separator;

    public final AppCompatTextView text;

    private TextItemBinding(LinearLayoutCompat rootView, View separator, AppCompatTextView text) {
        this.rootView = rootView;
        this.separator = separator;
        this.text = text;
    }

    /**
     * The separator is looked up first, and id tracks the current lookup so that a missing view is
     * named in the exception message.
     */
    public static TextItemBinding bind(View view) {
        int id = ViewIds.separator;
        View separator = ViewBindings.findChildViewById(view,id);
        if(separator!=null) {
            id = ViewIds.textItemText;
            AppCompatTextView text = (AppCompatTextView)ViewBindings.findChildViewById(view,id);
            if(text!=null) {
                return new TextItemBinding((LinearLayoutCompat)view,separator,text);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No single-argument overload exists here, so callers always supply the parent, which may be
     * null only when attachToParent is false.
     */
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.textItem,parent,false);
        if(attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
