/*
 * Binds a layout whose root is itself an AppCompatTextView, so the root and the one exposed text
 * view are the same object; inflate builds the view and hands it to bind, which only checks for
 * null and casts.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valvorix.common.common_delegates.LayoutIds;

public final class AppCompatTextBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    private AppCompatTextBinding(
        @NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView textView
    ) {
        // Both fields hold the same view, because bind passes the root twice.
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCompatTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets parent supply layout params; attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.appCompatText,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCompatTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new AppCompatTextBinding(
            (AppCompatTextView) rootView,
            textView
        );
    }
}
