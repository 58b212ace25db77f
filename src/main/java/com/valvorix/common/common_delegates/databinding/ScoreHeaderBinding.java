/*
 * Binds a header layout rooted at a FrameLayout with a ConstraintLayout, an avatar and an icon
 * image, a LinearLayout, a NestedHorizontalScrollView, a Flow helper, nine text views and two
 * plain views. inflate creates the tree and passes it to bind. bind resolves seventeen ids in a
 * fixed order and builds the binding only when all are found. The first lookup that returns null
 * ends the sequence and raises a NullPointerException with that id's resource name.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.NestedHorizontalScrollView;

public final class ScoreHeaderBinding implements ViewBinding {

    /**
     * Root is private and exposed only through getRoot, typed as FrameLayout to match the cast in
     * bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as NestedHorizontalScrollView, so the view under ViewIds.scrollView must be of that
     * class or a subclass, or assigning the generic lookup result throws ClassCastException.
     */
    @NonNull
    public final NestedHorizontalScrollView scrollView;

    @NonNull
    public final Flow flow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View separatorView;

    /**
     * Parameter order differs from field order, e.g. avatarImage comes second here but is declared
     * after seventhText, so the call in bind must match this list.
     */
    private ScoreHeaderBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull ShapeableImageView avatarImage,
        @NonNull ImageView iconImage,
        @NonNull LinearLayout contentLayout,
        @NonNull NestedHorizontalScrollView scrollView,
        @NonNull Flow flow,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText,
        @NonNull TextView fifthText,
        @NonNull TextView sixthText,
        @NonNull TextView seventhText,
        @NonNull View dividerView,
        @NonNull View separatorView
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.flow = flow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater receives parent only to build layout params; attaching is left to addView,
        // so attachToParent true with a null parent throws.
        View root = inflater.inflate(
            LayoutIds.scoreHeader,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreHeaderBinding bind(@NonNull View rootView) {
        // Reassigned before each of the seventeen lookups so that, after a break, it holds the id
        // of the first view not found; for example, if everything up to subtitleText exists but
        // firstText does not, the message names ViewIds.firstText and the last eight lookups are
        // skipped.
        int id;
        missingId:
        {
            // Lookups run in constructor-argument order, not field order, and that order decides
            // which missing id gets reported when several are absent.
            id = ViewIds.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (avatarImage == null) {
                break missingId;
            }

            // iconImage only needs to be an ImageView, while avatarImage must be a
            // ShapeableImageView.
            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedHorizontalScrollView scrollView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.flow;
            Flow flow = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (flow == null) {
                break missingId;
            }

            // The titleText field is filled from ViewIds.headerTitleText; ViewIds.titleText is
            // searched later for fourthText, so both ids must exist in this layout.
            id = ViewIds.headerTitleText;
            TextView titleText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (thirdText == null) {
                break missingId;
            }

            // A missing view here reports the titleText resource name even though the field being
            // filled is fourthText.
            id = ViewIds.titleText;
            TextView fourthText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (fourthText == null) {
                break missingId;
            }

            id = ViewIds.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (fifthText == null) {
                break missingId;
            }

            id = ViewIds.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (sixthText == null) {
                break missingId;
            }

            id = ViewIds.seventhText;
            TextView seventhText = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (seventhText == null) {
                break missingId;
            }

            // dividerView and separatorView are bound as plain View, so any view type with these
            // ids is accepted.
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (separatorView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout.
            return new ScoreHeaderBinding(
                (FrameLayout) rootView,
                constraintLayout,
                avatarImage,
                iconImage,
                contentLayout,
                scrollView,
                flow,
                titleText,
                subtitleText,
                firstText,
                secondText,
                thirdText,
                fourthText,
                fifthText,
                sixthText,
                seventhText,
                dividerView,
                separatorView
            );
        }
        // Reached only after a break; the message holds the resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
