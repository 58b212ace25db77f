/*
 * Binds the layout LayoutIds.layoutTagCount, which holds a single text view. inflate() creates the
 * row, optionally attaches it to a parent, and passes it to bind(). bind() finds the
 * AppCompatTextView under ViewIds.textFooter, or throws a NullPointerException naming that id.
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

public final class ItemTagCareerValueBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView valueText;

    private ItemTagCareerValueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagCareerValueBinding bind(@NonNull View view) {
        int id;
        // There is a single lookup, so a break here always reports ViewIds.textFooter.
        missingId: {
            id = ViewIds.textFooter;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemTagCareerValueBinding((ConstraintLayout) view, valueText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTagCareerValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind() receives the row itself; the manual addView below
        // attaches it when attachToParent is true.
        View root = inflater.inflate(LayoutIds.layoutTagCount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
