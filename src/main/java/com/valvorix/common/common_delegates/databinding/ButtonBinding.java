/*
 * Binds a layout whose root view is itself a MaterialButton, so the one view is stored both as the
 * root and as the public button field. inflate builds the view and passes it to bind, which only
 * checks for null and casts.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valvorix.common.common_delegates.LayoutIds;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootButton;

    @NonNull
    public final MaterialButton button;

    private ButtonBinding(@NonNull MaterialButton rootButton, @NonNull MaterialButton button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @NonNull
    @Override
    public MaterialButton getRoot() {
        return rootButton;
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton button = (MaterialButton) rootView;
        return new ButtonBinding(button, button);
    }

    @NonNull
    public static ButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false lets parent supply layout params without attaching the view. It is added
        // below only when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
