/*
 * Binds a LinearLayout-rooted layout holding one MaterialButton and two TextViews, found by
 * ViewIds.singleButton, ViewIds.textOne and ViewIds.secondText. inflate inflates
 * LayoutIds.buttonTwoText and passes the root to bind. bind checks the three children in that
 * order and returns a binding only when all of them exist.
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

public final class ButtonTwoTextBinding implements ViewBinding {
    public final MaterialButton button;

    public final TextView firstText;

    public final TextView secondText;

    private final LinearLayout rootView;

    private ButtonTwoTextBinding(LinearLayout rootView, MaterialButton button, TextView firstText,
                                 TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ButtonTwoTextBinding bind(@NonNull View rootView) {
        // The lookup order decides which id a failure reports. A layout missing both singleButton
        // and textOne reports only singleButton, because the search stops at the first null.
        int id = ViewIds.singleButton;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.textOne;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.secondText;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    return new ButtonTwoTextBinding((LinearLayout) rootView, button, firstText, secondText);
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the layout_
        // attributes on the root in the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.buttonTwoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
