/*
 * Binds the post item layout, a ConstraintLayout with an avatar, three text views and a divider,
 * into typed fields. inflate creates the view and delegates to bind, which resolves every child
 * before constructing the binding, so either all five fields are set or an exception is thrown
 * naming the first child that could not be found.
 */
package com.valvorix.features.content.feature_content_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.features.content.feature_content_post.LayoutIds;
import com.valvorix.features.content.feature_content_post.ViewIds;

public final class PostItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View divider;

    private PostItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView avatar,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView dateText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.dateText = dateText;
        this.divider = divider;
    }

    @NonNull
    public static PostItemBinding bind(@NonNull View rootView) {

        int id = ViewIds.avatar;

        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {

            id = ViewIds.title;

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {

                id = ViewIds.subtitle;

                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {

                    id = ViewIds.dateText;

                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {

                        id = ViewIds.divider;

                        // The divider is kept as a plain View, so any view type under that ID is
                        // accepted.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {

                            // Fails with ClassCastException if the layout root is not a
                            // ConstraintLayout, or if avatar or a text field has the wrong widget
                            // type.
                            return new PostItemBinding((ConstraintLayout) rootView, avatar, title, subtitle, dateText, divider);
                        }
                    }
                }
            }
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    /**
     * Inflates with attachToRoot false so the returned root is the inflated layout itself, then
     * adds it to container by hand only when asked.
     */
    public static PostItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds.postItem, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
