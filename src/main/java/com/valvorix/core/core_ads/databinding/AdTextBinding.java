/*
 * Wraps a layout whose root is a single TextView with no children to look up; inflate builds it
 * from LayoutIds.layoutAdText, and bind checks and casts it.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.core.core_ads.LayoutIds;

public final class AdTextBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private AdTextBinding(
            @NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static AdTextBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the cast would let it through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here.
        return new AdTextBinding((TextView) rootView);
    }

    @NonNull
    public static AdTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                LayoutIds.layoutAdText,
                parent,
                false
        );

        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
