/*
 * Binds the five views of the layout at LayoutIds.buttonBlock to typed public fields. inflate
 * builds the view tree and bind looks each view up by its ViewIds entry. bind checks the views one
 * at a time and throws NullPointerException naming the first one it cannot find, so a binding
 * exists only when all five are present.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ButtonBlockBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final View buttonDivider;

    public final MaterialButton buttonButton;

    public final AppCompatImageView buttonIcon;

    public final AppCompatTextView buttonTitle;

    public final AppCompatTextView captionText;

    private ButtonBlockBinding(ConstraintLayout rootLayout, View buttonDivider, MaterialButton buttonButton, AppCompatImageView buttonIcon, AppCompatTextView buttonTitle, AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.buttonDivider = buttonDivider;
        this.buttonButton = buttonButton;
        this.buttonIcon = buttonIcon;
        this.buttonTitle = buttonTitle;
        this.captionText = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ButtonBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, while
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null or addView throws.
        View view = inflater.inflate(LayoutIds.buttonBlock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ButtonBlockBinding bind(View rootView) {
        int id;
        int id1 = ViewIds.buttonIcon;
        AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id1);
        if (buttonIcon != null) {
            id1 = ViewIds.buttonTitle;
            AppCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, id1);
            if (buttonTitle != null) {
                id1 = ViewIds.buttonButton;
                MaterialButton buttonButton = ViewBindings.findChildViewById(rootView, id1);
                if (buttonButton != null) {
                    id1 = ViewIds.captionText;
                    AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id1);
                    if (captionText != null) {
                        id1 = ViewIds.buttonDivider;
                        View buttonDivider = ViewBindings.findChildViewById(rootView, id1);
                        if (buttonDivider != null) {
                            // The cast runs only after every lookup has succeeded. A root that is
                            // not a ConstraintLayout throws ClassCastException here instead of the
                            // missing-view error.
                            return new ButtonBlockBinding((ConstraintLayout) rootView, buttonDivider, buttonButton, buttonIcon, buttonTitle, captionText);
                        }
                    }
                }
            }
        }
        // id1 still holds the id of the lookup that returned null, so the message names that view.
        // getResourceName throws Resources.NotFoundException instead if the resources do not know
        // the id.
        id = id1;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
