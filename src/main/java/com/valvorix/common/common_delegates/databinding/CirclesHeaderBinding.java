/*
 * Holds typed references to a header layout rooted at a LinearLayout that contains a CirclesView,
 * two shapeable images and a title text. inflate creates the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all four
 * are found. If any lookup returns null, bind throws with the resource name of the first id that
 * failed.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.CirclesView;

public final class CirclesHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CirclesView circlesView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final TextView titleText;

    private CirclesHeaderBinding(
        @NonNull LinearLayout rootView,
        @NonNull CirclesView circlesView,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ShapeableImageView logoImage,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.circlesView = circlesView;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CirclesHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The third argument stays false so the inflater only uses parent for layout params; the
        // explicit addView then attaches the view, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.circlesHeader,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirclesHeaderBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, so after a break it names the view that
        // was absent; e.g. if circlesView and avatarImage are found but logoImage is not, the
        // message uses ViewIds.logoImage and titleText is never searched.
        int id;
        missingId:
        {
            id = ViewIds.circlesView;
            CirclesView circlesView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (circlesView == null) {
                break missingId;
            }

            id = ViewIds.circlesAvatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.logoImage;
            ShapeableImageView logoImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (logoImage == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a LinearLayout.
            return new CirclesHeaderBinding(
                (LinearLayout) rootView,
                circlesView,
                avatarImage,
                logoImage,
                titleText
            );
        }
        // Reached only through a break; the resource name of the missing id, not the raw integer,
        // is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
