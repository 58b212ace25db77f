/*
 * Binds one blog list item, whose root holds an avatar image and title, date and author texts.
 * inflate creates the item view from the blog item layout and passes it to bind. bind looks up the
 * four children and fails on the first one it cannot find.
 */
package com.valvorix.features.blogs.feature_blogs_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.features.blogs.feature_blogs_impl.BlogsResources;
import com.valvorix.features.blogs.feature_blogs_impl.BlogsViewIds;

public final class ItemBlogInfoBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ShapeableImageView avatarImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView authorText;

    private ItemBlogInfoBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, TextView titleTextView, TextView dateTextView, TextView authorTextView) {
        this.rootView = linearLayout;
        this.avatarImage = shapeableImageView;
        this.titleText = titleTextView;
        this.dateText = dateTextView;
        this.authorText = authorTextView;
    }

    public static ItemBlogInfoBinding bind(View view) {
        // Lookups run in a fixed order: avatar, title, date, author. id tracks the current lookup,
        // so the exception names exactly the missing view. For example, with avatar and title
        // present but the date view absent, the message ends with the date view's resource name,
        // and the author view is never checked.
        int id = BlogsViewIds.blogAvatarId;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (shapeableImageView != null) {
            id = BlogsViewIds.blogTitleId;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView != null) {
                id = BlogsViewIds.blogDateId;
                TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (dateTextView != null) {
                    id = BlogsViewIds.blogAuthorId;
                    TextView authorTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (authorTextView != null) {
                        // The root is cast to LinearLayout, so the item layout's top-level element
                        // must be one.
                        return new ItemBlogInfoBinding((LinearLayout) view, shapeableImageView, titleTextView, dateTextView, authorTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemBlogInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached. When attachToParent is true it is added to
        // viewGroup afterwards, so viewGroup must be non-null in that case.
        View view = layoutInflater.inflate(BlogsResources.blogItemLayoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding runs after any attach. A missing child still throws even though the view was
        // already added to the parent.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
