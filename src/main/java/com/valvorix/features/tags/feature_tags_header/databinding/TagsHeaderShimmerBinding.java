/*
 * Binds the tags header placeholder layout, whose root is a ShimmerFrameLayout holding seven plain
 * views. inflate builds the tree from TagsHeaderLayouts.layoutTagsHeaderFourth, optionally
 * attaches it, and passes the root to bind. bind looks up each placeholder in order and fails with
 * a NullPointerException on the first absent id. The placeholders are typed only as View, so
 * callers get no widget-specific methods from them.
 */
package com.valvorix.features.tags.feature_tags_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts;

public final class TagsHeaderShimmerBinding implements ViewBinding {

    /**
     * getRoot exposes this as a ShimmerFrameLayout, so callers can drive the shimmer effect
     * without casting.
     */
    private final ShimmerFrameLayout rootView;
    /**
     * Placeholders are numbered by lookup order in bind, not by position on screen.
     */
    public final View placeholder1;
    public final View placeholder2;
    public final View placeholder3;
    public final View placeholder4;
    public final View placeholder5;
    public final View placeholder6;
    public final View placeholder7;

    private TagsHeaderShimmerBinding(
            ShimmerFrameLayout rootView,
            View placeholder1,
            View placeholder2,
            View placeholder3,
            View placeholder4,
            View placeholder5,
            View placeholder6,
            View placeholder7
    ) {
        this.rootView = rootView;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs seven lookups, each guarded by the previous one. id is updated before each, so a
     * missing sixth placeholder, for example, leaves id at TagsHeaderIds.shadowId for the error
     * message.
     */
    public static TagsHeaderShimmerBinding bind(View view) {
        int id = TagsHeaderIds.chipId;

        View placeholder1 = ViewBindings.findChildViewById(view, id);

        if (placeholder1 != null) {
            id = TagsHeaderIds.labelId;
            View placeholder2 = ViewBindings.findChildViewById(view, id);

            if (placeholder2 != null) {
                // The tournament header binding also looks up TagsHeaderIds.titleTextId. Lookups
                // are limited to the children of the given view, so the two bindings do not pick
                // up each other's views.
                id = TagsHeaderIds.titleTextId;
                View placeholder3 = ViewBindings.findChildViewById(view, id);

                if (placeholder3 != null) {
                    id = TagsHeaderIds.imageId;
                    View placeholder4 = ViewBindings.findChildViewById(view, id);

                    if (placeholder4 != null) {
                        id = TagsHeaderIds.avatarId;
                        View placeholder5 = ViewBindings.findChildViewById(view, id);

                        if (placeholder5 != null) {
                            id = TagsHeaderIds.shadowId;
                            View placeholder6 = ViewBindings.findChildViewById(view, id);

                            if (placeholder6 != null) {
                                id = TagsHeaderIds.subtitleId;
                                View placeholder7 = ViewBindings.findChildViewById(view, id);

                                if (placeholder7 != null) {
                                    // Throws ClassCastException if the root is not a
                                    // ShimmerFrameLayout.
                                    return new TagsHeaderShimmerBinding(
                                            (ShimmerFrameLayout) view,
                                            placeholder1,
                                            placeholder2,
                                            placeholder3,
                                            placeholder4,
                                            placeholder5,
                                            placeholder6,
                                            placeholder7
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only on a null lookup; getResourceName throws Resources.NotFoundException
        // instead if id is not a known resource.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }

    /**
     * Only this three-argument form exists here; pass null and false to get a detached root.
     */
    public static TagsHeaderShimmerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the inflated root, and parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(
                TagsHeaderLayouts.layoutTagsHeaderFourth,
                parent,
                false
        );

        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding straight after inflation makes a layout missing any placeholder fail here.
        return bind(root);
    }
}
