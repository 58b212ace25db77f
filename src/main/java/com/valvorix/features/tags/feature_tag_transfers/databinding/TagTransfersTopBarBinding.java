/*
 * Binds the transfers top bar, a LinearLayout root with two text views and one image view. bind
 * looks the three children up one after another in the order window, sort, filter, and throws on
 * the first one that is missing, so no partial binding is ever built. The inflate overloads create
 * the tree and then go through the same bind, and getRoot returns the LinearLayout.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.features.tags.feature_tag_transfers.R;

/** Binding for tag_transfers_top_bar.xml. */
public final class TagTransfersTopBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Bound to the top bar's window id; it is a text view, so it shows text rather than holding a
     * popup window.
     */
    public final AppCompatTextView window;
    public final AppCompatTextView sortView;
    public final AppCompatImageView filterView;

    private TagTransfersTopBarBinding(LinearLayout rootView, AppCompatTextView window, AppCompatTextView sortView, AppCompatImageView filterView) {
        this.rootView = rootView;
        this.window = window;
        this.sortView = sortView;
        this.filterView = filterView;
    }

    public static TagTransfersTopBarBinding bind(View view) {
        // One id variable is reused for each lookup, so each throw names exactly the id that was
        // just searched.
        int id;
        id = R.id.tag_transfers_top_bar_window;
        AppCompatTextView window = ViewBindings.findChildViewById(view, id);
        if (window == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_top_bar_sort;
        AppCompatTextView sortView = ViewBindings.findChildViewById(view, id);
        // Reached only after window was found; a layout missing both window and sort reports only
        // window.
        if (sortView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tag_transfers_top_bar_filter;
        AppCompatImageView filterView = ViewBindings.findChildViewById(view, id);
        if (filterView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root has to be a LinearLayout; getRoot relies on this cast and returns that type.
        return new TagTransfersTopBarBinding((LinearLayout) view, window, sortView, filterView);
    }

    public static TagTransfersTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagTransfersTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand only when attachToParent is
        // true; a null parent with true throws at addView.
        View v = inflater.inflate(R.layout.tag_transfers_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
