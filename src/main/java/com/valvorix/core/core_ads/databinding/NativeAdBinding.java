/*
 * Binds a native ad layout whose root is a NativeAdView and whose children are a call-to-action
 * button, an avatar image, a MediaView and three text views for headline, body and advertiser.
 * bind fetches the children one by one, throwing NullPointerException at the first absent one, and
 * casts the root partway through. inflate builds the layout from LayoutIds.layoutNativeAd, and its
 * one-argument form inflates with no parent. NativeAdContainerBinding also reuses bind for its
 * bottom child.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.valvorix.core.core_ads.LayoutIds;
import com.valvorix.core.core_ads.ViewIds;

public final class NativeAdBinding implements ViewBinding {

    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final MaterialButton adCallToAction;

    @NonNull
    public final ShapeableImageView adAvatar;

    @NonNull
    public final MediaView adMedia;

    /**
     * Always the same object as the root field; bind passes one cast reference for both.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adAdvertiser;

    private NativeAdBinding(
            @NonNull NativeAdView rootView,
            @NonNull MaterialButton adCallToAction,
            @NonNull ShapeableImageView adAvatar,
            @NonNull MediaView adMedia,
            @NonNull NativeAdView nativeAdView,
            @NonNull TextView adHeadline,
            @NonNull TextView adBody,
            @NonNull TextView adAdvertiser
    ) {
        this.rootView = rootView;
        this.adCallToAction = adCallToAction;
        this.adAvatar = adAvatar;
        this.adMedia = adMedia;
        this.nativeAdView = nativeAdView;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adAdvertiser = adAdvertiser;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message names the first missing view; with the
        // button, avatar, media and headline found but no body, it reports adBody.
        int id;

        // Lookup order is button, avatar, media, headline, body, advertiser; changing it changes
        // which id a failure reports when several are missing.
        final MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id = ViewIds.adCallToAction);

        if (adCallToAction != null) {
            final ShapeableImageView adAvatar = ViewBindings.findChildViewById(rootView, id = ViewIds.adAvatar);

            if (adAvatar != null) {
                final MediaView adMedia = ViewBindings.findChildViewById(rootView, id = ViewIds.adMedia);

                if (adMedia != null) {
                    // The root view is exposed both as the root and as the native ad view
                    final NativeAdView nativeAdView = (NativeAdView) rootView;

                    // Looked up only after the root cast, so a root that is not a NativeAdView
                    // throws ClassCastException before any text view is checked.
                    final TextView adHeadline = ViewBindings.findChildViewById(rootView, id = ViewIds.adHeadline);

                    if (adHeadline != null) {
                        final TextView adBody = ViewBindings.findChildViewById(rootView, id = ViewIds.adBody);

                        if (adBody != null) {
                            final TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id = ViewIds.adAdvertiser);

                            if (adAdvertiser != null) {
                                return new NativeAdBinding(
                                        nativeAdView,
                                        adCallToAction,
                                        adAvatar,
                                        adMedia,
                                        nativeAdView,
                                        adHeadline,
                                        adBody,
                                        adAdvertiser
                                );
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Shortcut for inflating with no parent and no attaching, so the root's layout params are not
     * built from a parent.
     */
    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
                inflater,
                null,
                false
        );
    }

    @NonNull
    public static NativeAdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so parent, when given, only supplies layout params.
        View root = inflater.inflate(
                LayoutIds.layoutNativeAd,
                parent,
                false
        );

        // Needs a non-null parent when true; the one-argument inflate never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
