/*
 * Binds a ConstraintLayout holding an image and a text view, found under ViewIds.adImage and
 * ViewIds.adText but exposed as adIcon and adTitle. inflate builds the layout from
 * LayoutIds.layoutAdImageText, optionally attaches it, and then runs bind, which throws if either
 * child is missing.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.core.core_ads.LayoutIds;
import com.valvorix.core.core_ads.ViewIds;

public final class AdImageTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView adTitle;

    private AdImageTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView adIcon,
            @NonNull TextView adTitle
    ) {
        this.rootLayout = rootLayout;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
    }

    @NonNull
    public static AdImageTextBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; if adImage resolves and adText does not, the
        // message reports the resource name of adText.
        int id;

        final ImageView adIcon = ViewBindings.findChildViewById(rootView, id = ViewIds.adImage);

        if (adIcon != null) {
            final TextView adTitle = ViewBindings.findChildViewById(rootView, id = ViewIds.adText);

            if (adTitle != null) {
                // The ConstraintLayout cast runs only once both children are found.
                return new AdImageTextBinding(
                        (ConstraintLayout) rootView,
                        adIcon,
                        adTitle
                );
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static AdImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach false lets it supply layout params while leaving attachment
        // to the addView call below.
        View root = inflater.inflate(
                LayoutIds.layoutAdImageText,
                parent,
                false
        );

        // Requires a non-null parent when true.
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
