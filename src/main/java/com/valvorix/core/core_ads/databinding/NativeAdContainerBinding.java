/*
 * Binds a FrameLayout holding two included layouts: the top child is wrapped with
 * AdContainerBinding and the bottom child with NativeAdBinding. This class looks up each child,
 * then hands it to the nested binding's bind, so failures can come from either level. inflate
 * builds the whole tree from LayoutIds.layoutNativeAdContainer before binding.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.core.core_ads.LayoutIds;
import com.valvorix.core.core_ads.ViewIds;

public final class NativeAdContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Nested binding whose root is the view found under ViewIds.nativeAdTop.
     */
    @NonNull
    public final AdContainerBinding nativeAdTop;

    @NonNull
    public final NativeAdBinding nativeAdBottom;

    private NativeAdContainerBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull AdContainerBinding nativeAdTop,
            @NonNull NativeAdBinding nativeAdBottom
    ) {
        this.rootLayout = rootLayout;
        this.nativeAdTop = nativeAdTop;
        this.nativeAdBottom = nativeAdBottom;
    }

    @NonNull
    public static NativeAdContainerBinding bind(@NonNull View rootView) {
        int id;

        final View nativeAdTop = ViewBindings.findChildViewById(rootView, id = ViewIds.nativeAdTop);

        if (nativeAdTop != null) {
            // Bound before the bottom child is looked up, so a top child that is not a FrameLayout
            // throws ClassCastException even when the bottom is missing.
            final AdContainerBinding nativeAdTopBinding = AdContainerBinding.bind(nativeAdTop);

            final View nativeAdBottom = ViewBindings.findChildViewById(rootView, id = ViewIds.nativeAdBottom);

            if (nativeAdBottom != null) {
                // NativeAdBinding.bind can throw with its own message; if the bottom child lacks
                // its headline, the exception names adHeadline rather than nativeAdBottom.
                return new NativeAdContainerBinding(
                        (FrameLayout) rootView,
                        nativeAdTopBinding,
                        NativeAdBinding.bind(nativeAdBottom)
                );
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static NativeAdContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                LayoutIds.layoutNativeAdContainer,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
