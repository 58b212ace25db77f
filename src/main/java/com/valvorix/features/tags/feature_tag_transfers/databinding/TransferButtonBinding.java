/*
 * Wraps a ConstraintLayout that must contain a MaterialButton with id actionButton.
 * TagTransfersBinding calls this bind on its headerContainer child, so a missing button there
 * aborts the outer bind as well.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.features.tags.feature_tag_transfers.TransferIds;

public final class TransferButtonBinding implements ViewBinding {
    public final MaterialButton actionButton;
    private final ConstraintLayout rootView;

    private TransferButtonBinding(
            ConstraintLayout rootView,
            MaterialButton actionButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    public static TransferButtonBinding bind(View view) {
        int id = TransferIds.actionButton;
        // The cast assumes the found child is a MaterialButton; a plain view with that id throws
        // ClassCastException.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            return new TransferButtonBinding((ConstraintLayout) view, actionButton);
        }
        // Message built from the id's resource name, so it stays readable without knowing the
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
