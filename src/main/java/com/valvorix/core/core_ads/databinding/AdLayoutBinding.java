/*
 * Exposes a FrameLayout root under both getRoot() and adContainer, bound from an existing view or
 * inflated from LayoutIds.layoutAdLayout. inflate always ends in bind, so both entry points share
 * its null check and cast.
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

public final class AdLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    private AdLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout adContainer
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    public static AdLayoutBinding bind(@NonNull View rootView) {
        // Without this, a null root would pass the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout adContainer = (FrameLayout) rootView;

        return new AdLayoutBinding(
                adContainer,
                adContainer
        );
    }

    @NonNull
    public static AdLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so parent only shapes the root's layout params.
        View root = inflater.inflate(
                LayoutIds.layoutAdLayout,
                parent,
                false
        );

        // parent must not be null when attaching.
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
