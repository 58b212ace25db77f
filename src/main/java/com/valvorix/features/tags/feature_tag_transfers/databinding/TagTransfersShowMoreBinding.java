/*
 * Binds the layout that holds the transfers show-more button, a FrameLayout root with one
 * MaterialButton. inflate creates the tree and calls bind. bind finds the button by id and throws
 * when it is missing, so the public showMore field is never null once a binding exists.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valvorix.features.tags.feature_tag_transfers.R;

/** Binding for tag_transfers_show_more.xml. */
public final class TagTransfersShowMoreBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton showMore;

    private TagTransfersShowMoreBinding(FrameLayout rootView, MaterialButton showMore) {
        this.rootView = rootView;
        this.showMore = showMore;
    }

    public static TagTransfersShowMoreBinding bind(View view) {
        int id;
        id = R.id.tag_transfers_show_more_button;
        // The lookup is generic, so a view with this id that is not a MaterialButton fails with a
        // ClassCastException at this assignment, not with the missing-view exception below.
        MaterialButton showMore = ViewBindings.findChildViewById(view, id);
        if (showMore == null) {
            // The message carries the resource's full name rather than the int id, which makes a
            // renamed or dropped button easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root must itself be a FrameLayout or this cast throws.
        return new TagTransfersShowMoreBinding((FrameLayout) view, showMore);
    }

    public static TagTransfersShowMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagTransfersShowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and added to the parent only when attachToParent is true; a null
        // parent with true throws at addView.
        View v = inflater.inflate(R.layout.tag_transfers_show_more, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
