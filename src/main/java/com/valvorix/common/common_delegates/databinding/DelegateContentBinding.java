/*
 * Binds the views of a ConstraintLayout-rooted content layout to typed fields, so callers reach
 * each child without repeated lookups. inflate builds the view tree from LayoutIds.delegateContent
 * and hands the root to bind. bind looks up every child by its ViewIds entry and throws a
 * NullPointerException naming the first missing ID. It wraps the three included sub-layouts
 * (header, footer, actions) in their own binding classes. All fields are final and set once by the
 * private constructor, so inflate and bind are the only ways to get an instance.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;

public final class DelegateContentBinding implements ViewBinding {
    /**
     * The root handed to bind, kept as a ConstraintLayout so getRoot can return it without a cast
     * at the call site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included layout with ID ViewIds.header; its children are reached through this
     * nested binding rather than through the raw view.
     */
    @NonNull
    public final ConstraintImageTextBinding header;

    /**
     * ConstraintLayout Group helpers: setting a Group's visibility applies it to every view the
     * Group references, so these three fields let callers show or hide sets of views in one call.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    /**
     * Nested binding for the view with ID ViewIds.footer, built by ShapeableAvatarsBinding.bind.
     */
    @NonNull
    public final ShapeableAvatarsBinding footer;

    @NonNull
    public final ShapeableImageView imageStart;

    @NonNull
    public final ShapeableImageView imageCenter;

    @NonNull
    public final ShapeableImageView imageEnd;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Nested binding for the view with ID ViewIds.actions, built by UserInfoRowBinding.bind.
     */
    @NonNull
    public final UserInfoRowBinding actions;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView valueText;

    /**
     * Typed as a plain View, so bind accepts any widget class found under ViewIds.divider.
     */
    @NonNull
    public final View divider;

    /**
     * Private so that bind, which has null-checked every argument, is the only way to build an
     * instance; each argument is stored in the field of the same name.
     */
    private DelegateContentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintImageTextBinding header,
        @NonNull Group firstGroup,
        @NonNull Group secondGroup,
        @NonNull Group thirdGroup,
        @NonNull ShapeableAvatarsBinding footer,
        @NonNull ShapeableImageView imageStart,
        @NonNull ShapeableImageView imageCenter,
        @NonNull ShapeableImageView imageEnd,
        @NonNull ImageView arrowIcon,
        @NonNull UserInfoRowBinding actions,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView counterText,
        @NonNull TextView dateText,
        @NonNull TextView valueText,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.header = header;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.footer = footer;
        this.imageStart = imageStart;
        this.imageCenter = imageCenter;
        this.imageEnd = imageEnd;
        this.arrowIcon = arrowIcon;
        this.actions = actions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the content layout and binds it; when attachToParent is true the parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static DelegateContentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with attachToParent false lets the inflater build layout params for
        // the root from the parent's type while leaving the root detached; attaching is done below
        // by hand.
        View root = inflater.inflate(LayoutIds.delegateContent, parent, false);
        if (attachToParent) {
            // addView places the root after any existing children of the parent, and it runs
            // before bind, so a failing lookup still leaves the root attached.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one that is absent, so
     * a layout missing both header and divider reports only header. Each message is "Missing
     * required view with ID: " followed by the name from getResourceName, in package:type/entry
     * form. The final cast requires rootView to be a ConstraintLayout; otherwise a
     * ClassCastException is thrown after all lookups pass.
     */
    @NonNull
    public static DelegateContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the missing view only for building the error message.
        int id;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself. Its generic result is cast to the declared type on assignment, so a view of
        // another class under this ID throws ClassCastException.
        View header = ViewBindings.findChildViewById(rootView, ViewIds.header);
        if (header == null) {
            id = ViewIds.header;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The included header view is bound by its own binding class before the remaining lookups
        // run.
        ConstraintImageTextBinding headerBinding = ConstraintImageTextBinding.bind(header);

        Group firstGroup = ViewBindings.findChildViewById(rootView, ViewIds.firstGroup);
        if (firstGroup == null) {
            id = ViewIds.firstGroup;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        Group secondGroup = ViewBindings.findChildViewById(rootView, ViewIds.secondGroup);
        if (secondGroup == null) {
            id = ViewIds.secondGroup;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        Group thirdGroup = ViewBindings.findChildViewById(rootView, ViewIds.thirdGroup);
        if (thirdGroup == null) {
            id = ViewIds.thirdGroup;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        View footer = ViewBindings.findChildViewById(rootView, ViewIds.footer);
        if (footer == null) {
            id = ViewIds.footer;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ShapeableAvatarsBinding footerBinding = ShapeableAvatarsBinding.bind(footer);

        ShapeableImageView imageStart = ViewBindings.findChildViewById(rootView, ViewIds.imageStart);
        if (imageStart == null) {
            id = ViewIds.imageStart;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        ShapeableImageView imageCenter = ViewBindings.findChildViewById(rootView, ViewIds.imageCenter);
        if (imageCenter == null) {
            id = ViewIds.imageCenter;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        ShapeableImageView imageEnd = ViewBindings.findChildViewById(rootView, ViewIds.imageEnd);
        if (imageEnd == null) {
            id = ViewIds.imageEnd;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, ViewIds.arrowIcon);
        if (arrowIcon == null) {
            id = ViewIds.arrowIcon;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        View actions = ViewBindings.findChildViewById(rootView, ViewIds.actions);
        if (actions == null) {
            id = ViewIds.actions;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        UserInfoRowBinding actionsBinding = UserInfoRowBinding.bind(actions);

        TextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.titleText);
        if (titleText == null) {
            id = ViewIds.titleText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextView subtitleText = ViewBindings.findChildViewById(rootView, ViewIds.subtitleText);
        if (subtitleText == null) {
            id = ViewIds.subtitleText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextView counterText = ViewBindings.findChildViewById(rootView, ViewIds.counterText);
        if (counterText == null) {
            id = ViewIds.counterText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextView dateText = ViewBindings.findChildViewById(rootView, ViewIds.dateText);
        if (dateText == null) {
            id = ViewIds.dateText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        TextView valueText = ViewBindings.findChildViewById(rootView, ViewIds.valueText);
        if (valueText == null) {
            id = ViewIds.valueText;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
        if (divider == null) {
            id = ViewIds.divider;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new DelegateContentBinding(
            (ConstraintLayout)rootView,
            headerBinding,
            firstGroup,
            secondGroup,
            thirdGroup,
            footerBinding,
            imageStart,
            imageCenter,
            imageEnd,
            arrowIcon,
            actionsBinding,
            titleText,
            subtitleText,
            counterText,
            dateText,
            valueText,
            divider
        );
    }
}
