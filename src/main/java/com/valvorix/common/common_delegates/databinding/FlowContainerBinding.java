/*
 * Binds a layout rooted at a FrameLayout that holds a ConstraintLayout and a constraint Flow
 * helper. inflate creates the tree and calls bind, which finds the two children by id in order and
 * throws with the missing id's resource name when either is absent.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class FlowContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Flow flow;

    private FlowContainerBinding(
        @NonNull FrameLayout rootView,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull Flow flow
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.flow = flow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater gets parent only for layout params; attaching happens in the addView call,
        // which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(
            LayoutIds.flowContainer,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowContainerBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, so a break leaves it pointing at the absent child:
        // ViewIds.containerFlow if the layout was found but the Flow was not.
        int id;
        missingId:
        {
            id = ViewIds.containerLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.containerFlow;
            Flow flow = ViewBindings.findChildViewById(
                rootView,
                id
            );
            if (flow == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a FrameLayout.
            return new FlowContainerBinding(
                (FrameLayout) rootView,
                constraintLayout,
                flow
            );
        }
        // Runs only after a break out of the labeled block, using the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
