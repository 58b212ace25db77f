/*
 * Binds a layout of two MaterialButtons, a CheckBox and two TextViews under a LinearLayout root.
 * bind finds them in the order firstButton, button, checkBox, firstText, secondText, and builds
 * the binding only if all five exist. Otherwise it throws a NullPointerException naming the first
 * missing id. inflate always goes through bind, so any inflated LayoutIds.checkBoxButton must
 * contain all five views.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_ui.LayoutIds;
import com.valvorix.common.common_ui.ViewIds;

public final class CheckBoxButtonBinding implements ViewBinding {
    /**
     * Found under ViewIds.firstButton, even though the field is named button.
     */
    public final MaterialButton button;

    /**
     * Found under ViewIds.button, so the field named button and the id named button refer to
     * different views.
     */
    public final MaterialButton secondButton;

    public final CheckBox checkBox;

    public final TextView firstText;

    public final TextView secondText;

    private final LinearLayout rootView;

    private CheckBoxButtonBinding(LinearLayout rootView, MaterialButton button, MaterialButton secondButton,
                                  CheckBox checkBox, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static CheckBoxButtonBinding bind(@NonNull View rootView) {
        // Each nested if runs only when the previous view was found, and id is reassigned just
        // before each lookup so that it always matches the last search.
        int id = ViewIds.firstButton;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.checkBox;
                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = ViewIds.firstText;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = ViewIds.secondText;
                        TextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            return new CheckBoxButtonBinding((LinearLayout) rootView, button, secondButton, checkBox,
                                    firstText, secondText);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. This way inflate returns the
        // layout's own root rather than parent, which bind needs so it can cast the root to
        // LinearLayout.
        View root = inflater.inflate(LayoutIds.checkBoxButton, parent, false);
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
