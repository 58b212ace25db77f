/*
 * Binds a LinearLayout-rooted header containing an included sub-layout, an image and four text
 * views. inflate creates the tree from LayoutIds.headerInclude and hands it to bind. bind finds
 * the included view by id and wraps it with LinearImageTextBinding.bind, then resolves the image
 * and the texts in a fixed order. The root is kept both as the private rootLayout and as the
 * public contentLayout.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class HeaderIncludeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A nested binding, not a view. Its own fields are reached through it rather than through this
     * class.
     */
    @NonNull
    public final LinearImageTextBinding headerInclude;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;

    /**
     * Four parameters share the type TextView, so bind must pass them in this order or the fields
     * will point at the wrong views.
     */
    private HeaderIncludeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearImageTextBinding headerInclude,
            @NonNull ShapeableImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour
    ) {
        this.rootLayout = rootLayout;
        this.headerInclude = headerInclude;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderIncludeBinding bind(@NonNull View rootView) {
        int id = ViewIds.headerInclude;
        // The included view is found as a plain View with no cast. Its structure is checked only
        // by the nested bind call that follows.
        View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
        if (headerIncludeView != null) {
            // Any exception thrown by the nested bind propagates from here, before the image and
            // text lookups run.
            LinearImageTextBinding headerInclude = LinearImageTextBinding.bind(headerIncludeView);
            id = ViewIds.headerImage;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root is cast only after the include and the image are found. If either is
                // missing, the missing-view exception comes first instead of a ClassCastException.
                LinearLayout contentLayout = (LinearLayout) rootView;
                // id is reassigned before each lookup, so a failure reports that view. For
                // example, if textOne and textTwo exist but textThree does not, the message names
                // headerTextThree.
                id = ViewIds.headerTextOne;
                TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.headerTextTwo;
                    TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        id = ViewIds.headerTextThree;
                        TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textThree != null) {
                            id = ViewIds.headerTextFour;
                            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                                // contentLayout fills both the root slot and the contentLayout
                                // slot.
                                return new HeaderIncludeBinding(contentLayout, headerInclude, imageView, contentLayout, textOne, textTwo, textThree, textFour);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderIncludeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.headerInclude, parent, false);
        // addView is called on parent directly, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
