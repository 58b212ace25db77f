/*
 * Gives typed access to a FrameLayout ad container, either bound from an existing view or inflated
 * from LayoutIds.layoutAdContainer. inflate builds the view and then delegates to bind, so both
 * paths end in the same null check and cast.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.core.core_ads.LayoutIds;

public final class AdContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as the root, since bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout container;

    private AdContainerBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check keeps a null root from being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout container = (FrameLayout) rootView;

        return new AdContainerBinding(
                container,
                container
        );
    }

    @NonNull
    public static AdContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                LayoutIds.layoutAdContainer,
                parent,
                false
        );

        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
