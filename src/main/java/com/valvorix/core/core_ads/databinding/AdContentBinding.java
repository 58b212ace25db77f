/*
 * Binds a ConstraintLayout root that must contain a FrameLayout, an ImageView and a TextView under
 * the adFrame, adIcon and adTitle ids. bind looks the three children up in that order and stops at
 * the first one missing, and inflate builds the layout from LayoutIds.layoutAdContent before
 * calling bind. The constructor is private and only bind calls it, so every instance has passed
 * all three lookups.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.core.core_ads.LayoutIds;
import com.valvorix.core.core_ads.ViewIds;

public final class AdContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adTitle;

    private AdContentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout adFrame,
            @NonNull ImageView adIcon,
            @NonNull TextView adTitle
    ) {
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
    }

    @NonNull
    public static AdContentBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a miss it holds the id that was not found; for
        // example, if adFrame is found but adIcon is not, the exception names the resource of
        // ViewIds.adIcon.
        int id;

        final FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id = ViewIds.adFrame);

        if (adFrame != null) {
            final ImageView adIcon = ViewBindings.findChildViewById(rootView, id = ViewIds.adIcon);

            if (adIcon != null) {
                final TextView adTitle = ViewBindings.findChildViewById(rootView, id = ViewIds.adTitle);

                if (adTitle != null) {
                    // The root is cast only after all children are found, so a root that is not a
                    // ConstraintLayout but has these children throws ClassCastException here.
                    return new AdContentBinding(
                            (ConstraintLayout) rootView,
                            adFrame,
                            adIcon,
                            adTitle
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static AdContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so parent only supplies layout params; the explicit addView
        // below does the attaching.
        View root = inflater.inflate(
                LayoutIds.layoutAdContent,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
