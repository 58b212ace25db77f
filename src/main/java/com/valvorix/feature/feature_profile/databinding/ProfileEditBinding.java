/*
 * Gives typed access to the views of an already inflated profile-editing screen. bind looks up
 * sixteen required child views, one at a time in a fixed order, each under its ProfileIds
 * constant. Only when every lookup succeeds does it pass them, together with the root, to the
 * private constructor. The first lookup that finds nothing ends the chain, and the shared local id
 * then names that view in the thrown NullPointerException. Callers inflate the layout themselves
 * and pass its root to bind, the only factory here. Three of the IDs are also read by
 * ProfileInfoHeaderContentBinding, which ties the two layouts together through ProfileIds.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileEditBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout root;
    /**
     * Each public field is assigned once by the constructor and points into the tree under root;
     * the binding keeps no other state.
     */
    public final MaterialButton submitButton;
    public final EditText emailField;
    public final EditText passwordField;
    public final EditText nameField;
    public final EditText phoneField;
    public final ImageView logo;
    public final ShapeableImageView photo;
    public final RecyclerView list;
    public final ScrollView scroll;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView helperText;
    public final TextView captionText;
    public final TextView footerText;

    /**
     * Private, so bind is the only way to build an instance; since bind checks every child lookup
     * first, all sixteen view arguments are non-null here.
     */
    private ProfileEditBinding(
        ConstraintLayout root,
        MaterialButton submitButton,
        EditText emailField,
        EditText passwordField,
        EditText nameField,
        EditText phoneField,
        ImageView logo,
        ShapeableImageView photo,
        RecyclerView list,
        ScrollView scroll,
        TextView titleText,
        TextView subtitleText,
        TextView hintText,
        TextView errorText,
        TextView helperText,
        TextView captionText,
        TextView footerText
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.logo = logo;
        this.photo = photo;
        this.list = list;
        this.scroll = scroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * rootView must be a ConstraintLayout, but the cast happens only at construction, so a root of
     * another class throws ClassCastException only after all sixteen lookups have succeeded.
     */
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, when a null check fails, it still holds
        // the ID just searched for; the code after the nested checks depends on this to name the
        // missing view.
        int id = ProfileIds.submitButton;
        // The lookup's return type is inferred from the variable. A view found under this ID that
        // is not a MaterialButton therefore throws ClassCastException at this assignment, not the
        // missing-view exception.
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ProfileIds.emailField;
            EditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField != null) {
                id = ProfileIds.passwordField;
                EditText passwordField = ViewBindings.findChildViewById(rootView, id);
                if (passwordField != null) {
                    id = ProfileIds.nameField;
                    EditText nameField = ViewBindings.findChildViewById(rootView, id);
                    if (nameField != null) {
                        id = ProfileIds.phoneField;
                        EditText phoneField = ViewBindings.findChildViewById(rootView, id);
                        if (phoneField != null) {
                            id = ProfileIds.logo;
                            ImageView logo = ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                // photo is read from ProfileIds.avatar, which
                                // ProfileInfoHeaderContentBinding also uses for its avatar. Changing that
                                // constant affects both bindings.
                                id = ProfileIds.avatar;
                                ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
                                if (photo != null) {
                                    id = ProfileIds.list;
                                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                    if (list != null) {
                                        id = ProfileIds.scroll;
                                        ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                        if (scroll != null) {
                                            id = ProfileIds.titleText;
                                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = ProfileIds.subtitleText;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    // hintText is read from ProfileIds.title, the same
                                                    // constant ProfileInfoHeaderContentBinding uses for its title.
                                                    // Both layouts must keep a TextView under that ID.
                                                    id = ProfileIds.title;
                                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                    if (hintText != null) {
                                                        id = ProfileIds.errorText;
                                                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                                        if (errorText != null) {
                                                            id = ProfileIds.helperText;
                                                            TextView helperText = ViewBindings.findChildViewById(rootView, id);
                                                            if (helperText != null) {
                                                                // captionText is read from ProfileIds.caption,
                                                                // shared with ProfileInfoHeaderContentBinding, whose view
                                                                // under it must also be a TextView.
                                                                id = ProfileIds.caption;
                                                                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                                if (captionText != null) {
                                                                    id = ProfileIds.footerText;
                                                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerText != null) {
                                                                        // Reached only when every lookup returned a view.
                                                                        // The arguments must stay in the constructor's
                                                                        // parameter order: four EditTexts and seven
                                                                        // TextViews sit side by side, so swapping two of
                                                                        // them would still compile but bind the wrong views.
                                                                        return new ProfileEditBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            submitButton,
                                                                            emailField,
                                                                            passwordField,
                                                                            nameField,
                                                                            phoneField,
                                                                            logo,
                                                                            photo,
                                                                            list,
                                                                            scroll,
                                                                            titleText,
                                                                            subtitleText,
                                                                            hintText,
                                                                            errorText,
                                                                            helperText,
                                                                            captionText,
                                                                            footerText
                                                                        );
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
        // Reached from any failed check. For example, if no view carries ProfileIds.logo, id was
        // last set to that constant, and the message becomes the prefix followed by the resource's
        // full package:type/entry name. Lookups after the failing one never run, so only the first
        // missing view in this order is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull contract for its callers.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
