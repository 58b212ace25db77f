/*
 * Binds an item layout whose root is itself a TextView, so rootView and textView end up as the
 * same object. inflate creates that view from layoutFeedTitleItem and then binds it.
 */
package com.valvorix.features.feed.feature_feed_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.features.feed.feature_feed_core.FeedCoreLayoutIds;

public final class ItemSelectedSportBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private ItemSelectedSportBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemSelectedSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the item view itself rather than
        // the parent, which bind needs; attaching is done by hand afterwards.
        View inflate = inflater.inflate(FeedCoreLayoutIds.layoutFeedTitleItem, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSelectedSportBinding bind(View view) {
        if (view != null) {
            // A view that is not a TextView fails this cast with a ClassCastException.
            TextView textView = (TextView) view;
            return new ItemSelectedSportBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
