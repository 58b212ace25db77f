/*
 * Binds the text layout whose root is itself the TextView, so rootView and textView refer to the
 * same object. inflate creates the view, and bind wraps it without any child lookup.
 */
package com.valvorix.features.content.feature_content_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.features.content.feature_content_news.NewsLayoutIds;

public final class NewsSourceBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private NewsSourceBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static NewsSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same attach rule as the other bindings: parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(NewsLayoutIds.textLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NewsSourceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with a ClassCastException rather than a
        // missing-view error.
        TextView textView = (TextView) rootView;
        return new NewsSourceBinding(textView, textView);
    }
}
