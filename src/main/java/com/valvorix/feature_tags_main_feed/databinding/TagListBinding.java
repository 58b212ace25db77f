/*
 * View binding for a tag list section. bind finds a RecyclerView and a text view inside a
 * ConstraintLayout root, and inflate loads the list layout first. A missing view stops binding
 * with a NullPointerException that names its id.
 */
package com.valvorix.feature_tags_main_feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature_tags_main_feed.TagsMainFeedIds;
import com.valvorix.feature_tags_main_feed.TagsMainFeedLayouts;

public final class TagListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final RecyclerView tagList;
    /**
     * Bound from emptyTextViewId, not titleViewId; the field name does not match the id it reads.
     */
    public final AppCompatTextView titleView;

    private TagListBinding(ConstraintLayout rootLayout, RecyclerView tagList, AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.tagList = tagList;
        this.titleView = titleView;
    }

    /**
     * The root is cast to ConstraintLayout, so binding a root of any other type throws
     * ClassCastException.
     */
    public static TagListBinding bind(View rootView) {
        int i = TagsMainFeedIds.tagListId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            // Reassigning i before the second lookup keeps the error message pointing at the view
            // that was actually missing. If only the text view is absent, the message names
            // emptyTextViewId, not tagListId.
            i = TagsMainFeedIds.emptyTextViewId;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new TagListBinding((ConstraintLayout) rootView, recyclerView, textView);
            }
        }
        // Reached when either lookup returns null; at that point i holds the id of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static TagListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same attach pattern as the other bindings: inflate detached, add to parent only when
        // asked, then return the binding rather than the parent.
        View root = inflater.inflate(TagsMainFeedLayouts.tagListLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that owns both bound views, which is the same view attached
        // to parent by inflate.
        return this.rootLayout;
    }
}
