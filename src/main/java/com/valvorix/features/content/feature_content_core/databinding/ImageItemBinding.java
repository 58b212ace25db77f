/*
 * View binding for a ConstraintLayout item that pairs an ImageView with an included status block,
 * wrapped as LinearImageTextBinding. bind resolves the include first and then the image, and stops
 * at the first one that is absent. inflate builds the view from imageItemLayout and passes it to
 * bind.
 */
package com.valvorix.features.content.feature_content_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.LinearImageTextBinding;
import com.valvorix.features.content.feature_content_core.FeatureContentIds;
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts;

public final class ImageItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Wraps the include found under the statusInclude id.
     */
    @NonNull
    public final LinearImageTextBinding loaderState;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor takes the status binding before the image, in the same order bind resolves
     * them.
     */
    private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearImageTextBinding loaderState, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.loaderState = loaderState;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // The include is looked up and wrapped before the image. If both are absent, the message
        // names statusInclude.
        int i = FeatureContentIds.statusInclude;
        View statusView = ViewBindings.findChildViewById(rootView, i);
        if (statusView != null) {
            LinearImageTextBinding linearImageTextBindingBind = LinearImageTextBinding.bind(statusView);
            // i is switched to the image id before the lookup, so an absent image makes the
            // exception name imageView.
            i = FeatureContentIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                // Throws ClassCastException if the root is not a ConstraintLayout.
                return new ImageItemBinding((ConstraintLayout) rootView, linearImageTextBindingBind, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params, then adds the view by
        // hand. A true flag with a null parent throws NullPointerException.
        View viewInflate = inflater.inflate(FeatureContentLayouts.imageItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
