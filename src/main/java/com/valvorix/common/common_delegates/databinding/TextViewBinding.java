/*
 * Binds a layout whose root is itself a TextView, so the binding exposes only getRoot and no child
 * fields; bind checks for null and casts.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.common.common_delegates.LayoutIds;

public final class TextViewBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private TextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached; addView attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(
            LayoutIds.textView,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so the only checks are this null test and the cast below,
        // which throws ClassCastException for a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding((TextView) rootView);
    }
}
