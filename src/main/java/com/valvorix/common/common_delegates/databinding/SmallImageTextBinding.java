/*
 * Binds an included layout whose LinearLayout root contains an ImageView and a TextView. It has no
 * inflate, so the view must already exist, as when MatchCardBinding.bind passes it the included
 * view. bind throws NullPointerException naming whichever of the two ids it fails to find first.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.ViewIds;

public final class SmallImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView smallImageView;

    @NonNull
    public final TextView smallTextView;

    private SmallImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView smallImageView, @NonNull TextView smallTextView) {
        this.rootLayout = rootLayout;
        this.smallImageView = smallImageView;
        this.smallTextView = smallTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SmallImageTextBinding bind(@NonNull View rootView) {
        int id;
        int id1 = ViewIds.smallImageView;
        ImageView smallImageView = ViewBindings.findChildViewById(rootView, id1);
        if (smallImageView != null) {
            id1 = ViewIds.smallTextView;
            TextView smallTextView = ViewBindings.findChildViewById(rootView, id1);
            if (smallTextView != null) {
                // The root is cast only after both children are found, so a wrong root type
                // surfaces as ClassCastException rather than the missing-view error.
                return new SmallImageTextBinding((LinearLayout) rootView, smallImageView, smallTextView);
            }
        }
        id = id1;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
