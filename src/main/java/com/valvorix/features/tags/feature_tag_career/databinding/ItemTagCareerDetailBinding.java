/*
 * Gives typed access to the views of the layout LayoutIds.layoutTagBadge. inflate() creates it,
 * optionally adds it to a parent, and hands the root to bind(). bind() looks up four children by
 * id in a fixed order and returns a binding holding them, or throws a NullPointerException naming
 * the first id that came back null.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class ItemTagCareerDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Taken from ViewIds.labelBottom as a plain View, so bind() does not check its widget type.
     */
    @NonNull
    public final View footerDivider;

    private ItemTagCareerDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View footerDivider) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagCareerDetailBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks here with id still set to that lookup, so the code after the block
        // can name the missing view.
        missingId: {
            id = ViewIds.overlayView;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.textQuaternary;
            // titleText comes from ViewIds.textQuaternary and subtitleText from
            // ViewIds.textValueFour. A view of another type under either id ends in
            // ClassCastException, not in the missing-id message.
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.textValueFour;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.labelBottom;
            View footerDivider = ViewBindings.findChildViewById(view, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; this cast runs only after all four
            // children were found.
            return new ItemTagCareerDetailBinding((ConstraintLayout) view, divider, titleText, subtitleText,
                    footerDivider);
        }
        // Converts the last id tried into its resource name so the exception says which view the
        // layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTagCareerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new row rather than parent; parent
        // still supplies layout params.
        View root = inflater.inflate(LayoutIds.layoutTagBadge, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
