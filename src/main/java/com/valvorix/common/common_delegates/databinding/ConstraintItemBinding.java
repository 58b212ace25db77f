/*
 * Binds a ConstraintLayout-rooted item with nine text views and two ShapeableImageViews. inflate
 * creates the tree from LayoutIds.constraintItem and hands it to bind. bind looks up the eleven
 * children by id in a fixed, nested order and casts the root only after all of them are found. Two
 * of the texts use the shared primaryText and secondaryText ids instead of constraintItem-prefixed
 * ones.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ConstraintItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Resolved through the shared ViewIds.primaryText id, so it is whatever view with that id is
     * found first beneath the root.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    /**
     * Resolved through the shared ViewIds.secondaryText id, with the same first-match behaviour as
     * firstText.
     */
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final ShapeableImageView firstImage;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final ShapeableImageView secondImage;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;

    /**
     * Nine parameters share the type TextView. Swapping two of them in a call compiles but binds
     * the wrong views, so the argument order in bind must match this list.
     */
    private ConstraintItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull ShapeableImageView firstImage,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull ShapeableImageView secondImage,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstImage = firstImage;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondImage = secondImage;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it names the view that was
        // missing. For example, if the first four texts exist but the secondaryText view does not,
        // the message names secondaryText.
        int id = ViewIds.primaryText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if every earlier one succeeded, so only the first missing view in
        // this order is ever reported.
        if (firstText != null) {
            id = ViewIds.constraintItemSecondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ViewIds.constraintItemThirdText;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = ViewIds.constraintItemFourthText;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        id = ViewIds.secondaryText;
                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (fifthText != null) {
                            id = ViewIds.constraintItemFirstImage;
                            // The cast requires a ShapeableImageView, or a subclass of it. Any
                            // other view type with this id throws ClassCastException instead of
                            // the missing-view exception.
                            ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (firstImage != null) {
                                id = ViewIds.constraintItemSixthText;
                                TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (sixthText != null) {
                                    id = ViewIds.constraintItemSeventhText;
                                    TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (seventhText != null) {
                                        id = ViewIds.constraintItemSecondImage;
                                        ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (secondImage != null) {
                                            id = ViewIds.constraintItemEighthText;
                                            TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (eighthText != null) {
                                                id = ViewIds.constraintItemNinthText;
                                                TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (ninthText != null) {
                                                    // The root cast happens last, after all eleven
                                                    // lookups. A root of the wrong type therefore fails
                                                    // with ClassCastException only when every child is
                                                    // present.
                                                    return new ConstraintItemBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText, firstImage, sixthText, seventhText, secondImage, eighthText, ninthText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still holding the id of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConstraintItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.constraintItem, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it. With
        // false it only supplies layout params.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
