/*
 * Gives typed access to the views of the row layout LayoutIds.layoutTagMeta. inflate() creates the
 * layout, optionally adds it to a parent, and passes the root to bind(). bind() looks up five
 * children by id in a fixed order and casts each to its widget type. It then returns a binding
 * holding them, or throws a NullPointerException naming the first id that came back null.
 */
package com.valvorix.features.tags.feature_tag_career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_career.LayoutIds;
import com.valvorix.features.tags.feature_tag_career.ViewIds;

public final class ItemTagCareerBinding implements ViewBinding {

    /**
     * bind() casts the view it is given to ConstraintLayout, so a layout with any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under ViewIds.overlayView and kept as a plain View, so any widget type under that
     * id satisfies it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    /**
     * bind() fills titleText from ViewIds.textSubtitle and subtitleText from ViewIds.labelDetail.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ItemTagCareerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagCareerBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this block and skips the constructor; the block is left
        // only by a break or by the return at its end.
        missingId: {
            id = ViewIds.overlayView;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.imageAvatar;
            // If the view under this id is some other type, the cast throws ClassCastException
            // here instead of reaching the missing-id message.
            AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ViewIds.iconEnd;
            AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = ViewIds.textSubtitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.labelDetail;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemTagCareerBinding((ConstraintLayout) view, divider, iconStart, iconEnd, titleText, subtitleText);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTagCareerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, not parent, for bind();
        // parent still supplies the layout params.
        View root = inflater.inflate(LayoutIds.layoutTagMeta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
