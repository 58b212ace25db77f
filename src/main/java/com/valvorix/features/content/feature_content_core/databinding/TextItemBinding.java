/*
 * Binding whose layout is a single TextView, so getRoot and the text field return the same view.
 * bind only checks for null and casts, and inflate builds the view from textItemLayout before
 * calling bind.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class TextItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView, exposed under a content name.
     */
    @NonNull
    public final TextView text;

    private TextItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // There are no child lookups, so a null root fails here with the message "rootView", and a
        // root that is not a TextView fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The one view fills both constructor slots.
        return new TextItemBinding(textView, textView);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand only when asked. A true flag with a null
        // parent throws NullPointerException.
        View viewInflate = inflater.inflate(FeatureContentLayouts.textItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
