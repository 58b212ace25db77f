/*
 * Binds a FrameLayout-rooted layout and exposes 25 descendant views: text views, image views,
 * spacers, dividers and several nested containers. inflate creates the tree from
 * LayoutIds.complexFrame and passes it to bind. bind resolves each view by id in one fixed order,
 * each lookup nested inside the success of the one before. Every view is looked up by a
 * complexFrame-prefixed id except two that use the shared primaryText and secondaryText ids. The
 * root is stored twice, as the private rootFrame and as the public frameContainer.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ComplexFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayoutCompat containerLayout;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final Space spacerOne;
    @NonNull
    public final ConstraintLayout constraintContainer;
    /**
     * Same object as rootFrame. bind passes the cast root for both, so changes made through either
     * field affect the one root view.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Resolved through the shared ViewIds.primaryText id, not a complexFrame-prefixed one. If the
     * layout reuses that id, the first match found beneath the root is taken.
     */
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final RelativeLayout relativeOne;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final RelativeLayout relativeTwo;
    @NonNull
    public final AppCompatTextView textEight;
    /**
     * Resolved through the shared ViewIds.secondaryText id, with the same first-match behaviour as
     * textFour.
     */
    @NonNull
    public final AppCompatTextView textNine;
    /**
     * Typed as plain View and never cast, so any view class carrying this id is accepted.
     * dividerTwo works the same way.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatTextView textTen;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final Space spacerTwo;
    @NonNull
    public final AppCompatTextView textTwelve;
    @NonNull
    public final View dividerTwo;

    /**
     * Parameters are stored in the order given, and many share the type AppCompatTextView.
     * Swapping two of them at the call site still compiles but wires views to the wrong fields, so
     * bind must pass the arguments in exactly this order.
     */
    private ComplexFrameBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull AppCompatTextView titleText,
            @NonNull LinearLayoutCompat containerLayout,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull Space spacerOne,
            @NonNull ConstraintLayout constraintContainer,
            @NonNull FrameLayout frameContainer,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatTextView textFive,
            @NonNull RelativeLayout relativeOne,
            @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatImageView imageTwo,
            @NonNull RelativeLayout relativeTwo,
            @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine,
            @NonNull View dividerOne,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView textTen,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatTextView textEleven,
            @NonNull Space spacerTwo,
            @NonNull AppCompatTextView textTwelve,
            @NonNull View dividerTwo
    ) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.spacerOne = spacerOne;
        this.constraintContainer = constraintContainer;
        this.frameContainer = frameContainer;
        this.textFour = textFour;
        this.imageOne = imageOne;
        this.textFive = textFive;
        this.relativeOne = relativeOne;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.imageTwo = imageTwo;
        this.relativeTwo = relativeTwo;
        this.textEight = textEight;
        this.textNine = textNine;
        this.dividerOne = dividerOne;
        this.imageThree = imageThree;
        this.textTen = textTen;
        this.imageFour = imageFour;
        this.textEleven = textEleven;
        this.spacerTwo = spacerTwo;
        this.textTwelve = textTwelve;
        this.dividerTwo = dividerTwo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ComplexFrameBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. If any lookup returns null, control
        // drops out of every enclosing if with id still set to that view, and the exception below
        // names it.
        int id = ViewIds.complexFrameTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // Each later lookup runs only when all earlier ones succeeded. The reported id is
        // therefore the first missing view in this order, even if several views are missing.
        if (titleText != null) {
            id = ViewIds.complexFrameContainerLayout;
            LinearLayoutCompat containerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = ViewIds.complexFrameTextTwo;
                AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (textTwo != null) {
                    id = ViewIds.complexFrameTextThree;
                    AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textThree != null) {
                        id = ViewIds.complexFrameSpacerOne;
                        Space spacerOne = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (spacerOne != null) {
                            id = ViewIds.complexFrameConstraintContainer;
                            ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (constraintContainer != null) {
                                // The root is cast only after the first six lookups succeed. A
                                // root that is not a FrameLayout therefore throws
                                // ClassCastException here only if those six views exist; otherwise
                                // the missing-view exception comes first.
                                FrameLayout frameContainer = (FrameLayout) rootView;
                                // The shared primaryText id appears here, so an error at this step
                                // names the shared resource, not a complexFrame id.
                                id = ViewIds.primaryText;
                                AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFour != null) {
                                    id = ViewIds.complexFrameImageOne;
                                    AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageOne != null) {
                                        id = ViewIds.complexFrameTextFive;
                                        AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textFive != null) {
                                            id = ViewIds.complexFrameRelativeOne;
                                            RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (relativeOne != null) {
                                                id = ViewIds.complexFrameTextSix;
                                                AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textSix != null) {
                                                    id = ViewIds.complexFrameTextSeven;
                                                    AppCompatTextView textSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textSeven != null) {
                                                        id = ViewIds.complexFrameImageTwo;
                                                        AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageTwo != null) {
                                                            id = ViewIds.complexFrameRelativeTwo;
                                                            RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeTwo != null) {
                                                                id = ViewIds.complexFrameTextEight;
                                                                AppCompatTextView textEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textEight != null) {
                                                                    // The shared secondaryText id is used for textNine,
                                                                    // in the same way as primaryText above.
                                                                    id = ViewIds.secondaryText;
                                                                    AppCompatTextView textNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textNine != null) {
                                                                        id = ViewIds.complexFrameDividerOne;
                                                                        // No cast is applied, so the only requirement on
                                                                        // dividerOne is that some view with this id exists
                                                                        // beneath the root.
                                                                        View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dividerOne != null) {
                                                                            id = ViewIds.complexFrameImageThree;
                                                                            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageThree != null) {
                                                                                id = ViewIds.complexFrameTextTen;
                                                                                AppCompatTextView textTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textTen != null) {
                                                                                    id = ViewIds.complexFrameImageFour;
                                                                                    AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageFour != null) {
                                                                                        id = ViewIds.complexFrameTextEleven;
                                                                                        AppCompatTextView textEleven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textEleven != null) {
                                                                                            id = ViewIds.complexFrameSpacerTwo;
                                                                                            Space spacerTwo = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (spacerTwo != null) {
                                                                                                id = ViewIds.complexFrameTextTwelve;
                                                                                                AppCompatTextView textTwelve = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textTwelve != null) {
                                                                                                    id = ViewIds.complexFrameDividerTwo;
                                                                                                    View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (dividerTwo != null) {
                                                                                                        // frameContainer fills both the root slot and the
                                                                                                        // frameContainer slot, matching the constructor's
                                                                                                        // first and eighth parameters.
                                                                                                        return new ComplexFrameBinding(frameContainer, titleText, containerLayout, textTwo, textThree, spacerOne, constraintContainer, frameContainer, textFour, imageOne, textFive, relativeOne, textSix, textSeven, imageTwo, relativeTwo, textEight, textNine, dividerOne, imageThree, textTen, imageFour, textEleven, spacerTwo, textTwelve, dividerTwo);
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

        // Reached only when a lookup returned null. For example, if textSix is missing, id is
        // complexFrameTextSix and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComplexFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With false, parent only supplies layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it directly.
        View root = inflater.inflate(LayoutIds.complexFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
