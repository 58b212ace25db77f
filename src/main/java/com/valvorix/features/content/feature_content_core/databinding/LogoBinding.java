/*
 * View binding for a FrameLayout that holds a shaped logo image and an included progress overlay.
 * It works the same way as AvatarBinding but uses the logoImage id and logoLayout. bind looks up
 * the image and then the overlay, and wraps the overlay in ControlsPanelBinding. inflate creates
 * the view and hands it to bind.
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

public final class LogoBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView logoImage;

    /**
     * Wraps the include found under the shared progressOverlayInclude id.
     */
    @NonNull
    public final ControlsPanelBinding progressOverlay;

    @NonNull
    private final FrameLayout rootView;

    private LogoBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView logoImage, @NonNull ControlsPanelBinding progressOverlay) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LogoBinding bind(@NonNull View rootView) {
        // i tracks the id currently being tried. If the logo is found but the overlay is not, the
        // exception names progressOverlayInclude.
        int i = FeatureContentIds.logoImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView != null) {
            i = FeatureContentIds.progressOverlayInclude;
            View overlayView = ViewBindings.findChildViewById(rootView, i);
            if (overlayView != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new LogoBinding((FrameLayout) rootView, shapeableImageView, ControlsPanelBinding.bind(overlayView));
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only when asked. A true flag with a
        // null parent throws NullPointerException.
        View viewInflate = inflater.inflate(FeatureContentLayouts.logoLayout, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
