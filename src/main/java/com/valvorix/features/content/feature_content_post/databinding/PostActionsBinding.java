/*
 * Binds the post actions layout, a ConstraintLayout holding two included sub-layouts and two
 * icons, into typed fields. Callers either pass an already inflated view to bind or call inflate,
 * which inflates the layout and then goes through the same bind path. bind resolves each required
 * child in a fixed order and either returns a complete binding or throws naming the first child it
 * could not find, so a returned binding never has a null field.
 */
package com.valvorix.features.content.feature_content_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.LinearImageTextBinding;
import com.valvorix.common.common_delegates.databinding.ShapeableAvatarsBinding;
import com.valvorix.features.content.feature_content_post.LayoutIds;
import com.valvorix.features.content.feature_content_post.ViewIds;

public final class PostActionsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    @NonNull
    public final LinearImageTextBinding contentFooterComments;
    @NonNull
    public final ShapeableAvatarsBinding incVoteRating;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView postMenu;

    /**
     * Parameter names differ from the field names: header becomes contentFooterComments, footer
     * becomes incVoteRating and secondIcon becomes postMenu.
     */
    private PostActionsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearImageTextBinding header,
            @NonNull ShapeableAvatarsBinding footer,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon
    ) {
        this.rootLayout = rootLayout;
        this.contentFooterComments = header;
        this.incVoteRating = footer;
        this.firstIcon = firstIcon;
        this.postMenu = secondIcon;
    }

    @NonNull
    public static PostActionsBinding bind(@NonNull View rootView) {

        int id = ViewIds.headerContainer;

        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {

            // The included sub-layout gets its own binding built from the found container view, so
            // its children are resolved inside that container rather than the root.
            LinearImageTextBinding header = LinearImageTextBinding.bind(headerView);
            id = ViewIds.footerContainer;

            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {

                ShapeableAvatarsBinding footer = ShapeableAvatarsBinding.bind(footerView);
                id = ViewIds.firstIcon;

                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (firstIcon != null) {

                    id = ViewIds.secondIcon;

                    ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (secondIcon != null) {

                        return new PostActionsBinding(
                                (ConstraintLayout) rootView,
                                header,
                                footer,
                                firstIcon,
                                secondIcon
                        );
                    }
                }
            }
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    /**
     * Passing container while attachToParent is false lets the inflater build layout params from
     * the parent without adding the view; the view is then added manually only when requested, so
     * container must be non-null in that case.
     */
    public static PostActionsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds.postActions, container, false);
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
