/*
 * Wraps a layout whose root is a single TextView: inflate creates it from postsItemLayout, and
 * bind exposes that one view as both root and textView.
 */
package com.valvorix.features.feed.feature_feed_posts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvorix.features.feed.feature_feed_posts.FeedPostsLayouts;

public final class FeedHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    private FeedHeaderBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static FeedHeaderBinding bind(View view) {
        // A null view is rejected with the message "rootView"; a view that is not a TextView fails
        // the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FeedHeaderBinding((TextView) view, (TextView) view);
    }

    public static FeedHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflating with attach set to false and adding the view by hand means root may be null
        // only when attach is false.
        View view = inflater.inflate(FeedPostsLayouts.postsItemLayout, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
