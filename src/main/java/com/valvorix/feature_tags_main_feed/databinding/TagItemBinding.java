/*
 * View binding for one tag row. bind resolves seven child views of a ConstraintLayout root by id
 * (joined icons, avatar, title, subtitle, count, arrow and badge), and inflate loads the row
 * layout before binding. The lookups run in a fixed order and stop at the first missing view,
 * whose id is reported in a NullPointerException. Callers get public final references, so the row
 * can be filled without further lookups.
 */
package com.valvorix.feature_tags_main_feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;
import com.valvorix.feature_tags_main_feed.TagsMainFeedIds;
import com.valvorix.feature_tags_main_feed.TagsMainFeedLayouts;

public final class TagItemBinding implements ViewBinding {
    public final AppCompatImageView arrowView;
    public final AppCompatImageView avatarView;
    public final AppCompatTextView badgeView;
    public final AppCompatTextView countView;
    /**
     * Bound from joinedIconsViewId; the field name differs from the id name.
     */
    public final JoinedCircleIconsView iconsView;
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    private TagItemBinding(ConstraintLayout rootLayout, JoinedCircleIconsView iconsView, AppCompatImageView avatarView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView countView, AppCompatImageView arrowView, AppCompatTextView badgeView) {
        this.rootLayout = rootLayout;
        this.iconsView = iconsView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.arrowView = arrowView;
        this.badgeView = badgeView;
    }

    /**
     * Requires every one of the seven views to be present; no view is optional.
     */
    public static TagItemBinding bind(View rootView) {
        // i always holds the id of the lookup currently being tried, so a failed check leaves it
        // naming the view that was missing. For example, if the title view is absent, i equals
        // titleViewId when control reaches the throw, and the message names that resource.
        int i = TagsMainFeedIds.joinedIconsViewId;
        JoinedCircleIconsView iconsView = (JoinedCircleIconsView) ViewBindings.findChildViewById(rootView, i);
        // Each nested check must pass before the next id is tried. The constructor runs only when
        // all seven views are non-null; any earlier failure falls through to the throw.
        if (iconsView != null) {
            i = TagsMainFeedIds.avatarViewId;
            AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (avatarView != null) {
                i = TagsMainFeedIds.titleViewId;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (titleView != null) {
                    i = TagsMainFeedIds.subtitleViewId;
                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (subtitleView != null) {
                        i = TagsMainFeedIds.countViewId;
                        AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (countView != null) {
                            i = TagsMainFeedIds.arrowViewId;
                            AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (arrowView != null) {
                                i = TagsMainFeedIds.badgeViewId;
                                AppCompatTextView badgeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (badgeView != null) {
                                    // The root itself is cast to ConstraintLayout, so a root of
                                    // any other type throws ClassCastException here.
                                    return new TagItemBinding((ConstraintLayout) rootView, iconsView, avatarView, titleView, subtitleView, countView, arrowView, badgeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id that has no resource name,
        // and that exception would then replace this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually only on request, so layout params still come from
        // parent while the binding's root stays the row view.
        View root = inflater.inflate(TagsMainFeedLayouts.tagItemLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
