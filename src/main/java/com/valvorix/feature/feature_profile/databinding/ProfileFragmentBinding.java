/*
 * Binds the profile screen layout, rooted in a ConstraintLayout, to final public references for
 * its dividers, rows, texts, switches, icons, scroll container and action button, so fragment code
 * can reach each view directly. bind walks a fixed list of IDs under the root, one after another,
 * and keeps each view in a local. Only after the last lookup succeeds does it build the binding
 * through the private constructor. The first lookup that returns null ends the walk: the remaining
 * IDs are never checked, and a NullPointerException names the failing ID. No object exists until
 * every view has been found, so a partly bound instance is never returned.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvorix.feature.feature_profile.ProfileViewIds;

public final class ProfileFragmentBinding implements ViewBinding {
    
    /**
     * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
     * than the plain View that the ViewBinding interface declares.
     */
    private final ConstraintLayout root;
    
    /**
     * Divider fields are typed as plain View, so any View subclass under these IDs passes the
     * lookup; only a missing view stops bind.
     */
    public final View firstDivider;
    
    public final View secondDivider;
    
    /**
     * Typed as MaterialButton, so the view under this ID must be that class or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    public final MaterialButton actionButton;
    
    public final TextView firstText;
    
    /**
     * The rows are LinearLayout containers; their children are bound separately by their own IDs,
     * not reached through the row fields.
     */
    public final LinearLayout firstRow;
    
    public final LinearLayout secondRow;
    
    public final View thirdDivider;
    
    public final LinearLayout thirdRow;
    
    public final LinearLayout fourthRow;
    
    public final LinearLayout fifthRow;
    
    public final LinearLayout sixthRow;
    
    /**
     * The scroll container is looked up like any other child; the views it holds are still found
     * by ID from the root rather than through this field.
     */
    public final NestedScrollView scrollView;
    
    public final AppCompatImageView firstIcon;
    
    public final LinearLayout seventhRow;
    
    public final TextView secondText;
    
    public final TextView thirdText;
    
    public final LinearLayout eighthRow;
    
    public final TextView fourthText;
    
    public final TextView fifthText;
    
    /**
     * The four switches are SwitchCompat, so a view under these IDs that isn't a SwitchCompat or a
     * subclass of it would fail the typed assignment in bind with ClassCastException.
     */
    public final SwitchCompat firstSwitch;
    
    public final SwitchCompat secondSwitch;
    
    public final SwitchCompat thirdSwitch;
    
    public final SwitchCompat fourthSwitch;
    
    /**
     * Typed as AppCompatTextView, unlike the other texts, which are plain TextView; the view under
     * this ID must be that class or a subclass.
     */
    public final AppCompatTextView titleText;
    
    /**
     * Filled from ProfileViewIds.headerView, not from an ID named after the field.
     */
    public final AppCompatImageView secondIcon;
    
    public final TextView sixthText;
    
    public final TextView seventhText;
    
    public final TextView eighthText;
    
    public final TextView ninthText;
    
    public final TextView tenthText;
    
    public final TextView eleventhText;
    
    public final TextView twelfthText;
    
    public final TextView thirteenthText;
    
    public final TextView fourteenthText;
    
    public final View fourthDivider;
    
    public final TextView fifteenthText;
    
    /**
     * Takes 36 child views plus the root, all by position, in the same order as the fields and as
     * bind's lookups; adding or reordering a view means editing the field, this list, the
     * assignments and the call in bind together.
     */
    private ProfileFragmentBinding(ConstraintLayout rootView,
             View firstDivider, View secondDivider, MaterialButton actionButton, TextView firstText,
             LinearLayout firstRow, LinearLayout secondRow, View thirdDivider, LinearLayout thirdRow,
             LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow,
             NestedScrollView scrollView, AppCompatImageView firstIcon, LinearLayout seventhRow,
             TextView secondText, TextView thirdText, LinearLayout eighthRow, TextView fourthText,
             TextView fifthText, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
             SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, AppCompatTextView titleText,
             AppCompatImageView secondIcon, TextView sixthText, TextView seventhText,
             TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
             TextView twelfthText, TextView thirteenthText, TextView fourteenthText,
             View fourthDivider, TextView fifteenthText) {
        this.root = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdDivider = thirdDivider;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.scrollView = scrollView;
        this.firstIcon = firstIcon;
        this.seventhRow = seventhRow;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.eighthRow = eighthRow;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.titleText = titleText;
        this.secondIcon = secondIcon;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fourthDivider = fourthDivider;
        this.fifteenthText = fifteenthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Expects the inflated root of this layout; ViewBindings.findChildViewById calls findViewById
     * on each child of the root, so views at any depth below it are found but an ID set on the
     * root itself is not. Any View is accepted as the argument, but the final cast needs a
     * ConstraintLayout.
     */
    public static ProfileFragmentBinding bind(View rootView) {
        // Set before each lookup so that, when a lookup fails, it still holds the ID of the view
        // that was missing; the code after the block reads it.
        int id;
        // The label and the String local after the block share the name missingId; labels live in
        // their own namespace, so the two don't clash.
        missingId: {
            // When several views are missing, only the first in this order is reported; for
            // example, with both thirdRow and firstSwitch absent, the message names thirdRow and
            // firstSwitch is never looked up.
            id = ProfileViewIds.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ProfileViewIds.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ProfileViewIds.actionButton;
            // The generic result of findChildViewById is cast to the declared local type on
            // assignment, so a view of another class under this ID throws ClassCastException here
            // instead of reaching the missing-view message.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ProfileViewIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ProfileViewIds.firstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ProfileViewIds.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ProfileViewIds.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = ProfileViewIds.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = ProfileViewIds.fourthRow;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = ProfileViewIds.fifthRow;
            LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = ProfileViewIds.sixthRow;
            LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
            if (sixthRow == null) {
                break missingId;
            }

            // Rows and texts placed inside the scroll container are still found here, because each
            // lookup searches every descendant of the root.
            id = ProfileViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ProfileViewIds.firstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ProfileViewIds.seventhRow;
            LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
            if (seventhRow == null) {
                break missingId;
            }

            id = ProfileViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ProfileViewIds.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ProfileViewIds.eighthRow;
            LinearLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
            if (eighthRow == null) {
                break missingId;
            }

            id = ProfileViewIds.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ProfileViewIds.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = ProfileViewIds.firstSwitch;
            SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = ProfileViewIds.secondSwitch;
            SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = ProfileViewIds.thirdSwitch;
            SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) {
                break missingId;
            }

            id = ProfileViewIds.fourthSwitch;
            SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fourthSwitch == null) {
                break missingId;
            }

            id = ProfileViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // ProfileViewIds.headerView is also the ID that the other bindings here read for an
            // image or a text view; each binding resolves it against its own root.
            id = ProfileViewIds.headerView;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ProfileViewIds.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = ProfileViewIds.seventhText;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = ProfileViewIds.eighthText;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = ProfileViewIds.ninthText;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = ProfileViewIds.tenthText;
            TextView tenthText = ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = ProfileViewIds.eleventhText;
            TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            id = ProfileViewIds.twelfthText;
            TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
            if (twelfthText == null) {
                break missingId;
            }

            id = ProfileViewIds.thirteenthText;
            TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthText == null) {
                break missingId;
            }

            id = ProfileViewIds.fourteenthText;
            TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthText == null) {
                break missingId;
            }

            id = ProfileViewIds.fourthDivider;
            View fourthDivider = ViewBindings.findChildViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local is non-null and the constructor call below
            // runs.
            id = ProfileViewIds.fifteenthText;
            TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthText == null) {
                break missingId;
            }

            // Arguments go by position, and several neighbouring parameters share a type (for
            // example the run of TextViews from sixthText to fourteenthText), so swapping two of
            // them still compiles but binds the wrong view; keep this order matched to the
            // constructor.
            return new ProfileFragmentBinding((ConstraintLayout) rootView, firstDivider,
                    secondDivider, actionButton, firstText, firstRow, secondRow,
                    thirdDivider, thirdRow, fourthRow, fifthRow,
                    sixthRow, scrollView, firstIcon, seventhRow, secondText,
                    thirdText, eighthRow, fourthText, fifthText, firstSwitch,
                    secondSwitch, thirdSwitch, fourthSwitch, titleText,
                    secondIcon, sixthText, seventhText, eighthText, ninthText,
                    tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText,
                    fourthDivider, fifteenthText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException itself
        // if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that catches only other exception types
        // won't intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
