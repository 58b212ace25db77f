/*
 * Binds the post title layout, a LinearLayout holding an included stats sub-layout and a comment
 * text view. bind first resolves the stats container and builds its nested binding, then looks up
 * the comment text; if either is missing it throws naming the missing ID. inflate creates the view
 * from the title layout and passes it through the same bind path.
 */
package com.valvorix.features.content.feature_content_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.databinding.StatsBinding;
import com.valvorix.features.content.feature_content_post.LayoutIds;
import com.valvorix.features.content.feature_content_post.ViewIds;

public final class PostTitleBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    @NonNull
    public final StatsBinding stats;
    @NonNull
    public final TextView commentText;

    private PostTitleBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull StatsBinding stats,
            @NonNull TextView commentText
    ) {
        this.rootLayout = rootLayout;
        this.stats = stats;
        this.commentText = commentText;
    }

    @NonNull
    public static PostTitleBinding bind(@NonNull View rootView) {

        int id = ViewIds.statsContainer;

        View statsView = ViewBindings.findChildViewById(rootView, id);
        if (statsView != null) {

            // The nested binding resolves its own children inside the stats container and may
            // throw on its own before the comment text is looked up.
            StatsBinding stats = StatsBinding.bind(statsView);
            id = ViewIds.commentText;

            TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentText != null) {

                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new PostTitleBinding((LinearLayout) rootView, stats, commentText);
            }
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    /**
     * With attachToParent true the view is added to container after inflation, so container must
     * not be null then.
     */
    public static PostTitleBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds.postTitle, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
