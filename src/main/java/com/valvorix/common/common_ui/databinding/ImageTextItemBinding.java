/*
 * Binds the image-and-text item layout, a FrameLayout root holding a LinearLayoutCompat, an image
 * and a text view. inflate creates the view tree and delegates to bind, which finds each child and
 * builds the holder.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class ImageTextItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayoutCompat linearLayout;

    public final AppCompatImageView image;

    public final AppCompatTextView text;

    private ImageTextItemBinding(FrameLayout rootView, LinearLayoutCompat linearLayout, AppCompatImageView 
        image, AppCompatTextView text) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.image = image;
        this.text = text;
    }

    /**
     * Children are searched in the order linearLayout, image, text, and id is reassigned before
     * each lookup, so if image is missing the message names ViewIds.image and the text lookup
     * never runs.
     */
    public static ImageTextItemBinding bind(View view) {
        int id = ViewIds.linearLayout;
        LinearLayoutCompat linearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(view,id);
        if(linearLayout!=null) {
            id = ViewIds.image;
            AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(view,id);
            if(image!=null) {
                id = ViewIds.imageItemText;
                AppCompatTextView text = (AppCompatTextView)ViewBindings.findChildViewById(view,id);
                if(text!=null) {
                    return new ImageTextItemBinding((FrameLayout)view,linearLayout,image,text);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params derived from a container.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,null,false);
    }

    /**
     * Inflating with attachToRoot false and calling addView afterwards means bind always receives
     * the layout root itself, not the parent; a null parent with attachToParent true makes addView
     * throw.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageTextItem,parent,false);
        if(attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
