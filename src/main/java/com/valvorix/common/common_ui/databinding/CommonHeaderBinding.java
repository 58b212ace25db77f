/*
 * View binding for the common header layout. inflate builds the layout from
 * LayoutIds.commonHeader, adds it to the parent if asked, and hands it to bind, which wraps it
 * only when the root is a ConstraintLayout. The binding holds no child views, only the root that
 * getRoot returns.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valvorix.common.common_ui.LayoutIds;

/**
 * Binding for the shared header container included at the top of a news page.
 */
public final class CommonHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private CommonHeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static CommonHeaderBinding bind(View view) {
        // Any other view type, and null, fails instanceof and is rejected here with a
        // NullPointerException that names rootView.
        if (!(view instanceof ConstraintLayout)) {
            throw new NullPointerException("rootView");
        }
        return new CommonHeaderBinding((ConstraintLayout) view);
    }

    public static CommonHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind gets the right view. Attaching is then done by addView, which needs a non-null
        // parent.
        View view = inflater.inflate(LayoutIds.commonHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
