/*
 * Binds a layout rooted at a LinearLayoutCompat holding six plain views, two ConstraintLayouts and
 * an included sub-layout whose children are bound through ListItemBinding. inflate creates the
 * tree and delegates to bind. bind resolves nine ids one after another and stops at the first that
 * yields no view. Once all are found, the included view is passed to ListItemBinding.bind, so that
 * layout's own required children must also be present, or that call throws before this binding is
 * built.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class ContainerBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final View fourthView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View sixthView;

    /**
     * Nested binding for the included layout rather than a raw view; its fields give access to the
     * include's children.
     */
    @NonNull
    public final ListItemBinding includedBinding;

    /**
     * Parameter order differs from field declaration order, so the call in bind follows this list,
     * not the fields.
     */
    private ContainerBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull View firstView,
        @NonNull View secondView,
        @NonNull View thirdView,
        @NonNull View fourthView,
        @NonNull View fifthView,
        @NonNull View sixthView,
        @NonNull ConstraintLayout topLayout,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull ListItemBinding includedBinding
    ) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching the view while still letting parent
        // shape its layout params; addView below attaches it, so a null parent with attachToParent
        // true throws.
        View root = inflater.inflate(
            LayoutIds.container,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup currently being tried; after a break it is the id of the
        // first missing view, e.g. ViewIds.topLayout when all six plain views exist but the top
        // layout does not.
        int id;
        missingId:
        {
            id = ViewIds.firstView;
            View firstView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (firstView == null) {
                break missingId;
            }

            id = ViewIds.secondView;
            View secondView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (secondView == null) {
                break missingId;
            }

            id = ViewIds.thirdView;
            View thirdView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (thirdView == null) {
                break missingId;
            }

            id = ViewIds.fourthView;
            View fourthView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (fourthView == null) {
                break missingId;
            }

            id = ViewIds.fifthView;
            View fifthView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (fifthView == null) {
                break missingId;
            }

            id = ViewIds.sixthView;
            View sixthView = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (sixthView == null) {
                break missingId;
            }

            id = ViewIds.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (topLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (bottomLayout == null) {
                break missingId;
            }

            // The included layout is located as a plain View by the include's id and only wrapped
            // afterwards.
            id = ViewIds.includedBinding;
            View includedBinding = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (includedBinding == null) {
                break missingId;
            }
            // ListItemBinding.bind throws on its own if any of the included layout's required
            // children is absent, with that child's id in its message.
            ListItemBinding includedBinding_ = ListItemBinding.bind(includedBinding);

            // The root cast throws ClassCastException if the inflated or given root is not a
            // LinearLayoutCompat.
            return new ContainerBinding(
                (LinearLayoutCompat) rootView,
                firstView,
                secondView,
                thirdView,
                fourthView,
                fifthView,
                sixthView,
                topLayout,
                bottomLayout,
                includedBinding_
            );
        }
        // Only reached after a break; getResourceName turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
