/*
 * View binding for the stats row: a LinearLayout root with one label TextView. inflate builds the
 * layout from LayoutIds.stats, adds it to the parent if asked, and bind wraps the root and looks
 * up the label.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvorix.common.common_ui.LayoutIds;

/**
 * Binding for the stats row included under a post title.
 */
public final class StatsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView label;

    private StatsBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    public static StatsBinding bind(View view) {
        // A root that is not a LinearLayout, or a null view, is rejected with a
        // NullPointerException that names rootView.
        if (!(view instanceof LinearLayout)) {
            throw new NullPointerException("rootView");
        }
        // Unlike the root, the label is not checked. findViewById returns null when stats_label is
        // missing, and label then stays null.
        return new StatsBinding((LinearLayout) view, view.findViewById(com.valvorix.common.common_resources.R.id.stats_label));
    }

    public static StatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
