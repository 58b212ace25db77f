/*
 * Binds a layout rooted at a FrameLayout holding two shapeable images, a Space and two text views.
 * inflate creates the view tree and passes it to bind. bind resolves the five children by id in a
 * fixed sequence and constructs the binding only when every one is found. The first failed lookup
 * stops the sequence and raises a NullPointerException naming that id's resource.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ImagePairBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final ShapeableImageView secondImage;

    /**
     * A Space is bound like the other children, so its id must exist in the layout even though a
     * Space draws nothing.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView pairFirstText;

    @NonNull
    public final TextView pairSecondText;

    private ImagePairBinding(
        @NonNull FrameLayout rootView,
        @NonNull ShapeableImageView firstImage,
        @NonNull ShapeableImageView secondImage,
        @NonNull Space spacer,
        @NonNull TextView pairFirstText,
        @NonNull TextView pairSecondText
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.spacer = spacer;
        this.pairFirstText = pairFirstText;
        this.pairSecondText = pairSecondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached so parent only supplies layout params; the explicit addView attaches
        // it and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.imagePair,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the first missing id; with both
        // images and the spacer present but pairFirstText absent, the message names
        // ViewIds.pairFirstText and pairSecondText is never searched.
        int id;
        missingId:
        {
            id = ViewIds.firstImage;
            ShapeableImageView firstImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            ShapeableImageView secondImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.spacer;
            Space spacer = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (spacer == null) {
                break missingId;
            }

            id = ViewIds.pairFirstText;
            TextView pairFirstText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (pairFirstText == null) {
                break missingId;
            }

            id = ViewIds.pairSecondText;
            TextView pairSecondText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (pairSecondText == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the root is a FrameLayout.
            return new ImagePairBinding(
                (FrameLayout) rootView,
                firstImage,
                secondImage,
                spacer,
                pairFirstText,
                pairSecondText
            );
        }
        // Converts the numeric id into its resource name for the error text; reached only through
        // a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
