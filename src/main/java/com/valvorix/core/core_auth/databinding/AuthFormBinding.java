/*
 * Binds six required children of an inflated auth form whose root is a ConstraintLayout. It
 * follows the same pattern as the other auth bindings: bind looks up each id in turn and throws on
 * the first missing one. Otherwise bind builds the instance through the private constructor, which
 * fills the public final fields.
 */
package com.valvorix.core.core_auth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.core.core_auth.AuthIds;

public final class AuthFormBinding implements ViewBinding {
    public final TextView captionText;
    public final View dividerView;
    public final EditText emailInput;
    public final TextView footerText;
    private final ConstraintLayout rootView;
    public final MaterialButton submitButton;
    public final TextView subtitleText;

    private AuthFormBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, EditText editText, TextView textView, TextView textView2, TextView textView3, View view) {
        this.rootView = constraintLayout;
        this.submitButton = materialButton;
        this.emailInput = editText;
        this.captionText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.dividerView = view;
    }

    /**
     * The lookup order is submitButton, emailInput, titleText, subtitleText, textTitle and
     * dividerView. i tracks the current id so that the throw names the first one that returned
     * null.
     */
    public static AuthFormBinding bind(View view) {
        int i = AuthIds.submitButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = AuthIds.emailInput;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                // The view under titleText is stored in captionText. The view under textTitle,
                // found two steps later, is stored in footerText.
                i = AuthIds.titleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = AuthIds.subtitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = AuthIds.textTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = AuthIds.dividerView;
                            View divider = ViewBindings.findChildViewById(view, i);
                            if (divider != null) {
                                // The root is cast only after all six lookups succeed, so a root
                                // of another type throws ClassCastException here.
                                return new AuthFormBinding((ConstraintLayout) view, materialButton, editText, textView, textView2, textView3, divider);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first null lookup. For example, it is AuthIds.emailInput when only
        // submitButton was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
