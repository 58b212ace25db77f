/*
 * Wraps a RelativeLayout row holding an AppCompatImageView icon and an AppCompatTextView caption.
 * TagTransfersBinding binds its itemContainer child through here. The icon is checked first and
 * the caption second, and the first miss decides the error.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.tags.feature_tag_transfers.TransferIds;

public final class TransferIconItemBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView captionView;
    private final RelativeLayout rootView;

    private TransferIconItemBinding(
            RelativeLayout rootView,
            AppCompatImageView iconView,
            AppCompatTextView captionView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.captionView = captionView;
    }

    public static TransferIconItemBinding bind(View view) {
        // Ordered lookup: if the icon is missing, the caption is never looked up, and the message
        // names icon.
        int id = TransferIds.icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            // id is reassigned only after the icon passes, so a missing caption is reported as
            // captionText.
            id = TransferIds.captionText;
            AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (captionView != null) {
                return new TransferIconItemBinding((RelativeLayout) view, iconView, captionView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
