/*
 * Binds the post button layout, whose root view is itself a MaterialButton with no children to
 * resolve. bind casts the root and stores it twice, once as the root and once as the button field,
 * so getRoot() and button return the same instance. inflate creates the view from the layout and
 * hands it to bind.
 */
package com.valvorix.features.content.feature_content_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.content.feature_content_post.LayoutIds;

public final class PostButtonBinding implements ViewBinding {
    private final MaterialButton rootButton;
    @NonNull
    public final MaterialButton button;

    private PostButtonBinding(@NonNull MaterialButton rootButton, @NonNull MaterialButton button) {
        this.rootButton = rootButton;
        this.button = button;
    }

    @NonNull
    public static PostButtonBinding bind(@NonNull View rootView) {

        // Explicit check so a null root fails with a message naming the parameter rather than
        // later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a MaterialButton.
        MaterialButton button = (MaterialButton) rootView;
        return new PostButtonBinding(button, button);
    }

    /**
     * The view is inflated without attaching and added to container only when attachToParent is
     * true; container must not be null in that case.
     */
    public static PostButtonBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds.postButton, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull

    @Override
    public MaterialButton getRoot() {
        return rootButton;
    }

}
