/*
 * Binds the transfers loader layout, a FrameLayout root with one required child view held as
 * window. inflate builds the tree and delegates to bind, which fails fast on a missing child, so a
 * finished binding never holds a null window.
 */
package com.valvorix.features.tags.feature_tag_transfers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.features.tags.feature_tag_transfers.R;

/** Binding for tag_transfers_loader.xml. */
public final class TagTransfersLoaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View window;

    private TagTransfersLoaderBinding(FrameLayout rootView, View window) {
        this.rootView = rootView;
        this.window = window;
    }

    public static TagTransfersLoaderBinding bind(View view) {
        int id;
        id = R.id.tag_transfers_loader_window;
        // The child is kept as a plain View, so callers can only use View methods on it without
        // casting.
        View window = ViewBindings.findChildViewById(view, id);
        if (window == null) {
            // Naming the id through getResourceName makes a layout mismatch fail at bind time with
            // a readable resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Any root other than a FrameLayout fails here with ClassCastException.
        return new TagTransfersLoaderBinding((FrameLayout) view, window);
    }

    public static TagTransfersLoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagTransfersLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params here. A true attachToParent with a null
        // parent throws at addView.
        View v = inflater.inflate(R.layout.tag_transfers_loader, parent, false);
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
