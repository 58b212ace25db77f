/*
 * Binds a layout whose root is a single AppCompatTextView, stored both as the root and as the
 * public textView. inflate creates it from LayoutIds.textView and passes it to bind, which checks
 * for null and casts.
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

public final class DelegatesTextViewBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    private DelegatesTextViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegatesTextViewBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an AppCompatTextView, or a subclass of it, throws ClassCastException
        // here.
        AppCompatTextView view = (AppCompatTextView) rootView;
        return new DelegatesTextViewBinding(view, view);
    }

    @NonNull
    public static DelegatesTextViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, parent only supplies layout params. Attaching is done below, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.textView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
