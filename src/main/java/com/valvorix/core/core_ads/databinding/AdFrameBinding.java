/*
 * Wraps a bare FrameLayout root with no child views to look up; bind checks and casts the view,
 * and inflate creates it from LayoutIds.layoutAdFrame and then binds it.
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

public final class AdFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private AdFrameBinding(
            @NonNull FrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdFrameBinding bind(@NonNull View rootView) {
        // Needed because the cast below lets null through without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a FrameLayout.
        return new AdFrameBinding((FrameLayout) rootView);
    }

    @NonNull
    public static AdFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                LayoutIds.layoutAdFrame,
                parent,
                false
        );

        // parent must be non-null whenever this branch runs.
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
