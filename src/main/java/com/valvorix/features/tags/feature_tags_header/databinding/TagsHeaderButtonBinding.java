/*
 * Wraps the button sub-layout nested in the tags header. bind finds a MaterialButton, two
 * ImageViews and a label inside the given view, in that order, and returns them with the view cast
 * to ConstraintLayout as root. Any missing child ends the search and raises a NullPointerException
 * naming the id that failed.
 */
package com.valvorix.features.tags.feature_tags_header.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;

/**
 * Binding for the button sub-layout nested in the tags header. FragmentTagsTournamentHeaderBinding.bind calls it on
 * one of its child views.
 */
public final class TagsHeaderButtonBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view object that was handed to bind.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final AppCompatTextView buttonLabel;

    private TagsHeaderButtonBinding(
            ConstraintLayout rootView,
            MaterialButton actionButton,
            ImageView leftIcon,
            ImageView rightIcon,
            AppCompatTextView buttonLabel
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonLabel = buttonLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the lookup in progress. For example, if rightIcon is absent, id holds
     * TagsHeaderIds.iconId when the throw below runs. There is no inflate here, so the view must
     * come from a tree that is already inflated.
     */
    public static TagsHeaderButtonBinding bind(View view) {
        int id = TagsHeaderIds.titleBackgroundId;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);

        if (actionButton != null) {
            id = TagsHeaderIds.badgeId;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);

            if (leftIcon != null) {
                id = TagsHeaderIds.iconId;
                ImageView rightIcon = ViewBindings.findChildViewById(view, id);

                if (rightIcon != null) {
                    id = TagsHeaderIds.counterId;
                    AppCompatTextView buttonLabel = ViewBindings.findChildViewById(view, id);

                    if (buttonLabel != null) {
                        // The root cast throws ClassCastException when the passed view is not a
                        // ConstraintLayout.
                        return new TagsHeaderButtonBinding(
                                (ConstraintLayout) view,
                                actionButton,
                                leftIcon,
                                rightIcon,
                                buttonLabel
                        );
                    }
                }
            }
        }

        // Only reached after a null lookup; the message names the resource entry of the id that
        // failed.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }
}
