/*
 * Wraps an inflated ComposeView as a ViewBinding whose root is the only view it holds.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.valvorix.common.common_delegates.LayoutIds;

/**
 * Binding for a ComposeView root that the list delegates fill with Compose content.
 */
public final class ItemComposeViewBinding implements ViewBinding {
    private final ComposeView rootView;

    private ItemComposeViewBinding(ComposeView rootView) {
        this.rootView = rootView;
    }

    /**
     * The instanceof check also rejects null, so both a null view and any root that is not a
     * ComposeView throw NullPointerException with the message rootView.
     */
    public static ItemComposeViewBinding bind(View view) {
        if (!(view instanceof ComposeView)) {
            throw new NullPointerException("rootView");
        }
        return new ItemComposeViewBinding((ComposeView) view);
    }

    public static ItemComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; when
        // attachToParent is true, addView attaches the view before it is bound.
        View view = inflater.inflate(LayoutIds.itemComposeView, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ComposeView getRoot() {
        return this.rootView;
    }
}
