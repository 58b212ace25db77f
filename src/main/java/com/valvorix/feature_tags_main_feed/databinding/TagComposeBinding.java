/*
 * View binding for a FrameLayout root that holds a single ComposeView. inflate loads the layout
 * and optionally attaches it; bind then looks up the ComposeView by id and keeps both references.
 * A missing child raises a NullPointerException that names the absent id.
 */
package com.valvorix.feature_tags_main_feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature_tags_main_feed.TagsMainFeedIds;
import com.valvorix.feature_tags_main_feed.TagsMainFeedLayouts;

public final class TagComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    private final FrameLayout rootLayout;

    private TagComposeBinding(FrameLayout rootLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    /**
     * The root is cast to FrameLayout, so binding a root of any other type throws
     * ClassCastException.
     */
    public static TagComposeBinding bind(View rootView) {
        int i = TagsMainFeedIds.composeViewId;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
        if (composeView != null) {
            return new TagComposeBinding((FrameLayout) rootView, composeView);
        }
        // The resource name, rather than the raw number, is put into the message so the missing
        // view can be identified.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static TagComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand. The returned
        // binding's root is therefore the layout itself, not the parent, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(TagsMainFeedLayouts.composeLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
