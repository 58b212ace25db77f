/*
 * Binds a ConstraintLayout-rooted layout to typed fields: an icon, a text input, a button and two
 * text views. inflate and inflateWithParent both create the view from CommonLayoutIds.layoutItem
 * and pass it to bind. bind finds each child by its CommonViewIds entry and throws a
 * NullPointerException naming the first missing ID. It then builds the binding through the private
 * constructor.
 */
package com.valvorix.common.common_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valvorix.common.common_main.CommonLayoutIds;
import com.valvorix.common.common_main.CommonViewIds;

public final class CommonInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field names are shorter than the ID names: icon, input, button, title and subtitle come
     * from iconView, inputField, submitButton, titleText and subtitleText.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    private CommonInputBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView icon,
        @NonNull TextInputEditText input,
        @NonNull MaterialButton button,
        @NonNull AppCompatTextView title,
        @NonNull AppCompatTextView subtitle
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.input = input;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static CommonInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static CommonInputBinding inflateWithParent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches here; passing parent only supplies layout params for the root.
        // The explicit addView below does the attaching before bind runs, so a failed lookup
        // leaves the root already added.
        View root = inflater.inflate(CommonLayoutIds.layoutItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks the five children in declaration order and stops at the first missing one. The cast
     * of rootView to ConstraintLayout comes after all the checks and throws ClassCastException for
     * any other root type.
     */
    @NonNull
    public static CommonInputBinding bind(@NonNull View rootView) {
        int id;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, CommonViewIds.iconView);
        if (icon == null) {
            id = CommonViewIds.iconView;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextInputEditText input = ViewBindings.findChildViewById(rootView, CommonViewIds.inputField);
        if (input == null) {
            id = CommonViewIds.inputField;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        MaterialButton button = ViewBindings.findChildViewById(rootView, CommonViewIds.submitButton);
        if (button == null) {
            id = CommonViewIds.submitButton;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        AppCompatTextView title = ViewBindings.findChildViewById(rootView, CommonViewIds.titleText);
        if (title == null) {
            id = CommonViewIds.titleText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, CommonViewIds.subtitleText);
        if (subtitle == null) {
            id = CommonViewIds.subtitleText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new CommonInputBinding(
            (ConstraintLayout)rootView,
            icon,
            input,
            button,
            title,
            subtitle);
    }
}
