/*
 * Binds a LinearLayout-rooted layout holding one ShapeableImageView and one TextView to typed
 * fields. Only bind is offered. It finds the image under ViewIds.image and the label under
 * ViewIds.label, throws a NullPointerException naming the first missing ID, and casts the root to
 * LinearLayout.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.ViewIds;

public final class DelegateIconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView label;

    /**
     * Private; reached only from bind after both children have passed the null checks.
     */
    private DelegateIconTextBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image, @NonNull TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateIconTextBinding bind(@NonNull View rootView) {
        int id;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, ViewIds.image);
        if (image == null) {
            id = ViewIds.image;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextView label = ViewBindings.findChildViewById(rootView, ViewIds.label);
        if (label == null) {
            id = ViewIds.label;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if rootView is not a LinearLayout, even when both children
        // were found.
        return new DelegateIconTextBinding((LinearLayout)rootView, image, label);
    }
}
