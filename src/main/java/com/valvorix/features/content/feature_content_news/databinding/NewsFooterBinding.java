/*
 * Binds the image-pair layout to typed references: a nested LinearImageTextBinding for the
 * container, plus left and right ImageViews. inflate builds the view and hands it to bind. bind
 * looks up each required child in a fixed order and either returns a binding over all of them or
 * throws with the first ID it could not find. The root must be a ConstraintLayout, or the cast in
 * bind fails.
 */
package com.valvorix.features.content.feature_content_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.LinearImageTextBinding;
import com.valvorix.features.content.feature_content_news.ContentNewsIds;
import com.valvorix.features.content.feature_content_news.NewsLayoutIds;

public final class NewsFooterBinding implements ViewBinding {
    public final LinearImageTextBinding headerDelegate;
    public final ImageView leftImage;
    public final ImageView rightImage;
    private final ConstraintLayout rootView;

    private NewsFooterBinding(ConstraintLayout root, LinearImageTextBinding headerDelegate, ImageView leftImage, ImageView rightImage) {
        this.rootView = root;
        this.headerDelegate = headerDelegate;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NewsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so parent may be null only
        // when attachToParent is false; the new view is bound in both cases.
        View view = inflater.inflate(NewsLayoutIds.imagePairLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NewsFooterBinding bind(View rootView) {
        int id = ContentNewsIds.imageContainerId;
        View containerView = ViewBindings.findChildViewById(rootView, id);
        if (containerView != null) {
            LinearImageTextBinding containerBinding = LinearImageTextBinding.bind(containerView);
            int childId = ContentNewsIds.leftImageId;
            // Both images are searched from the root view, not from inside the container.
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, childId);
            if (leftImage != null) {
                childId = ContentNewsIds.rightImageId;
                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, childId);
                if (rightImage != null) {
                    return new NewsFooterBinding((ConstraintLayout) rootView, containerBinding, leftImage, rightImage);
                }
            }
            // Carries the ID of the failed child lookup out of the block; if the container itself
            // is missing, id keeps imageContainerId. For example, if the container and left image
            // are found but the right image is null, childId stays at rightImageId and the message
            // names that resource.
            id = childId;
        }
        // getResourceName turns the numeric ID into its resource name for the message; every path
        // that reaches this line has exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
