/*
 * View binding for a FrameLayout that holds a shaped avatar image and an included progress
 * overlay. bind looks up both children, wraps the overlay in ControlsPanelBinding and builds the
 * binding. inflate creates the view from avatarLayout and passes it to bind, so both paths fail
 * the same way when a view is absent.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class AvatarBinding implements ViewBinding {

    /**
     * Found under the shapeImage id, not the avatarImage id.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ControlsPanelBinding progressOverlay;

    @NonNull
    private final FrameLayout rootView;

    private AvatarBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatarImage, @NonNull ControlsPanelBinding progressOverlay) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        // i is overwritten before each lookup and read only by the throw, so the message names the
        // first view not found. For example, if the image is found but the overlay is not, i is
        // left at progressOverlayInclude.
        int i = FeatureContentIds.shapeImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView != null) {
            i = FeatureContentIds.progressOverlayInclude;
            View overlayView = ViewBindings.findChildViewById(rootView, i);
            if (overlayView != null) {
                // The cast throws ClassCastException if the root is not a FrameLayout.
                return new AvatarBinding((FrameLayout) rootView, shapeableImageView, ControlsPanelBinding.bind(overlayView));
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; the view
        // is then added by hand. A true flag with a null parent throws NullPointerException.
        View viewInflate = inflater.inflate(FeatureContentLayouts.avatarLayout, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
