/*
 * Binds a layout of two MaterialButtons and two TextViews under a LinearLayout. bind searches
 * ViewIds.firstButton, ViewIds.button, ViewIds.textOne and ViewIds.secondText in that order. It
 * stops at the first view that is missing and throws with that id's name, and it builds the
 * binding only when all four exist. inflate inflates LayoutIds.twoButtonText, optionally attaches
 * it to a parent, and ends in bind.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class TwoButtonTextBinding implements ViewBinding {
    public final MaterialButton firstButton;

    /**
     * Comes from ViewIds.button. CheckBoxButtonBinding uses the same two button ids, but stores
     * the first one in a field named button.
     */
    public final MaterialButton secondButton;

    /**
     * Comes from ViewIds.textOne, not from ViewIds.firstText.
     */
    public final TextView firstText;

    public final TextView secondText;

    private final LinearLayout rootView;

    private TwoButtonTextBinding(LinearLayout rootView, MaterialButton firstButton, MaterialButton secondButton,
                                 TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoButtonTextBinding bind(@NonNull View rootView) {
        int id = ViewIds.firstButton;
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.textOne;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ViewIds.secondText;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        // The four views are passed in lookup order, which matches the
                        // constructor's parameter order.
                        return new TwoButtonTextBinding((LinearLayout) rootView, firstButton, secondButton,
                                firstText, secondText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.twoButtonText, parent, false);
        if (attachToParent) {
            // Adds the root at the end of parent's children, using the layout params the inflater
            // built from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // rootView is final, so this returns the same root for the binding's whole life.
        return rootView;
    }
}
