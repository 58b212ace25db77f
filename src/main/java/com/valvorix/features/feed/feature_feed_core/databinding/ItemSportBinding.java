/*
 * Binds an item layout whose only view, the root, is a TextView, and both fields refer to it.
 * inflate builds that view from layoutFeedSubtitleItem before binding it.
 */
package com.valvorix.features.feed.feature_feed_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.features.feed.feature_feed_core.FeedCoreLayoutIds;

public final class ItemSportBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private ItemSportBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the new TextView itself. When attachToParent is
        // true the view is added to parent separately, so parent must then be non-null.
        View inflate = inflater.inflate(FeedCoreLayoutIds.layoutFeedSubtitleItem, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSportBinding bind(View view) {
        if (view != null) {
            // A view that is not a TextView fails this cast; a null view throws the rootView
            // NullPointerException below.
            TextView textView = (TextView) view;
            return new ItemSportBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
