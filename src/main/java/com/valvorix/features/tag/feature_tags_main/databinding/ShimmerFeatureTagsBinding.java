/*
 * Binds the twelve placeholder views inside a ShimmerFrameLayout-rooted layout to fields. bind
 * looks up placeholder1 through placeholder12 in numeric order, nesting each lookup in the
 * previous null check, and builds the binding through the private constructor only when all twelve
 * are found. The first missing one makes it throw a NullPointerException naming that id's
 * resource. FragmentFeatureTagsMainBinding.bind calls it with the view found under shimmerInclude,
 * so a failure here also aborts that outer bind.
 */
package com.valvorix.features.tag.feature_tags_main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvorix.features.tag.feature_tags_main.FeatureTagsMainIds;

public final class ShimmerFeatureTagsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ShimmerFrameLayout and exposed only through getRoot.
     */
    private final ShimmerFrameLayout rootView;
    /**
     * Fields are declared in text order (1, 10, 11, 12, 2 and onward), but the constructor and
     * bind use numeric order, so those two show the real lookup and argument order.
     */
    public final View placeholder1;
    public final View placeholder10;
    public final View placeholder11;
    public final View placeholder12;
    public final View placeholder2;
    public final View placeholder3;
    public final View placeholder4;
    public final View placeholder5;
    public final View placeholder6;
    public final View placeholder7;
    public final View placeholder8;
    public final View placeholder9;

    /**
     * Private so only bind creates instances, and bind calls it only after each of the twelve
     * views has been found non-null.
     */
    private ShimmerFeatureTagsBinding(ShimmerFrameLayout rootView, View placeholder1, View placeholder2, View placeholder3, View placeholder4, View placeholder5, View placeholder6, View placeholder7, View placeholder8, View placeholder9, View placeholder10, View placeholder11, View placeholder12) {
        this.rootView = rootView;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
        this.placeholder8 = placeholder8;
        this.placeholder9 = placeholder9;
        this.placeholder10 = placeholder10;
        this.placeholder11 = placeholder11;
        this.placeholder12 = placeholder12;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static ShimmerFeatureTagsBinding bind(View rootView) {
        // i is reassigned before each lookup so the throw at the end reports the id that was
        // missing; for example, if placeholder1 to placeholder4 exist but placeholder5 does not,
        // the message names placeholder5's resource and placeholders 6 to 12 are never looked up.
        int i = FeatureTagsMainIds.placeholder1;
        View placeholder1 = ViewBindings.findChildViewById(rootView, i);
        if (placeholder1 != null) {
            i = FeatureTagsMainIds.placeholder2;
            View placeholder2 = ViewBindings.findChildViewById(rootView, i);
            if (placeholder2 != null) {
                i = FeatureTagsMainIds.placeholder3;
                View placeholder3 = ViewBindings.findChildViewById(rootView, i);
                if (placeholder3 != null) {
                    i = FeatureTagsMainIds.placeholder4;
                    View placeholder4 = ViewBindings.findChildViewById(rootView, i);
                    if (placeholder4 != null) {
                        i = FeatureTagsMainIds.placeholder5;
                        View placeholder5 = ViewBindings.findChildViewById(rootView, i);
                        if (placeholder5 != null) {
                            i = FeatureTagsMainIds.placeholder6;
                            View placeholder6 = ViewBindings.findChildViewById(rootView, i);
                            if (placeholder6 != null) {
                                i = FeatureTagsMainIds.placeholder7;
                                View placeholder7 = ViewBindings.findChildViewById(rootView, i);
                                if (placeholder7 != null) {
                                    i = FeatureTagsMainIds.placeholder8;
                                    View placeholder8 = ViewBindings.findChildViewById(rootView, i);
                                    if (placeholder8 != null) {
                                        i = FeatureTagsMainIds.placeholder9;
                                        View placeholder9 = ViewBindings.findChildViewById(rootView, i);
                                        if (placeholder9 != null) {
                                            i = FeatureTagsMainIds.placeholder10;
                                            View placeholder10 = ViewBindings.findChildViewById(rootView, i);
                                            if (placeholder10 != null) {
                                                i = FeatureTagsMainIds.placeholder11;
                                                View placeholder11 = ViewBindings.findChildViewById(rootView, i);
                                                if (placeholder11 != null) {
                                                    i = FeatureTagsMainIds.placeholder12;
                                                    View placeholder12 = ViewBindings.findChildViewById(rootView, i);
                                                    if (placeholder12 != null) {
                                                        // The cast to ShimmerFrameLayout happens only after
                                                        // all twelve lookups succeed, and a root of another
                                                        // class throws ClassCastException here.
                                                        return new ShimmerFeatureTagsBinding((ShimmerFrameLayout) rootView, placeholder1, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, placeholder7, placeholder8, placeholder9, placeholder10, placeholder11, placeholder12);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts i into a resource
        // name for the message and itself throws Resources.NotFoundException if i names no
        // resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }
}
