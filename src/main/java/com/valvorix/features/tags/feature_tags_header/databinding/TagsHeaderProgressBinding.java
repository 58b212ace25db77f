/*
 * Wraps the progress sub-layout of the tags header. bind looks up a HorizontalProgressLineView and
 * two TextViews inside the given view, in that order, and returns them with the view cast to
 * ConstraintLayout as root. The first missing child stops the search, and a NullPointerException
 * names its id.
 */
package com.valvorix.features.tags.feature_tags_header.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_ui.presentation.view.HorizontalProgressLineView;
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds;

public final class TagsHeaderProgressBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final HorizontalProgressLineView progressLine;
    public final TextView startLabel;
    public final TextView endLabel;

    private TagsHeaderProgressBinding(
            ConstraintLayout rootView,
            HorizontalProgressLineView progressLine,
            TextView startLabel,
            TextView endLabel
    ) {
        this.rootView = rootView;
        this.progressLine = progressLine;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run strictly in order, and each id is stored before its lookup. If only endLabel is
     * missing, the error reports TagsHeaderIds.moreButtonId.
     */
    public static TagsHeaderProgressBinding bind(View view) {
        int id = TagsHeaderIds.dividerId;
        HorizontalProgressLineView progressLine = ViewBindings.findChildViewById(view, id);

        if (progressLine != null) {
            id = TagsHeaderIds.buttonId;
            TextView startLabel = ViewBindings.findChildViewById(view, id);

            if (startLabel != null) {
                id = TagsHeaderIds.moreButtonId;
                TextView endLabel = ViewBindings.findChildViewById(view, id);

                if (endLabel != null) {
                    // Throws ClassCastException here if the passed view is not a ConstraintLayout.
                    return new TagsHeaderProgressBinding(
                            (ConstraintLayout) view,
                            progressLine,
                            startLabel,
                            endLabel
                    );
                }
            }
        }

        // getResourceName resolves the id kept from the failed lookup; it throws
        // Resources.NotFoundException if that id is not a known resource.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }
}
