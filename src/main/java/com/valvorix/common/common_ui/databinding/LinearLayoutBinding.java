/*
 * Wraps a LinearLayoutCompat that has no required children; rootView and content refer to the same
 * object.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat content;

    private LinearLayoutBinding(LinearLayoutCompat rootView, LinearLayoutCompat content) {
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Only checks for null and casts, throwing NullPointerException with the message rootView on
     * null and ClassCastException for any other view type.
     */
    public static LinearLayoutBinding bind(View view) {
        if(view!=null) {
            LinearLayoutCompat layout = (LinearLayoutCompat)view;
            return new LinearLayoutBinding(layout,layout);
        }
        else {
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
