/*
 * Builds and binds the profile-info layout. inflate creates the view tree from
 * ProfileLayouts.profileInfo and hands its root to bind. bind looks up eight required children in
 * order and throws a NullPointerException naming the first ID it cannot find. bind also works on a
 * tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.feature.feature_profile.ProfileIds;
import com.valvorix.feature.feature_profile.ProfileLayouts;

public final class ProfileInfoBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * this one field can show or hide several views at once.
     */
    public final Group group;
    public final ShapeableImageView photo;
    public final TextView title;
    public final TextView subtitle;
    public final TextView fieldOne;
    public final TextView fieldTwo;
    public final TextView fieldThree;
    public final TextView fieldFour;

    private ProfileInfoBinding(
        ConstraintLayout root,
        Group group,
        ShapeableImageView photo,
        TextView title,
        TextView subtitle,
        TextView fieldOne,
        TextView fieldTwo,
        TextView fieldThree,
        TextView fieldFour
    ) {
        this.root = root;
        this.group = group;
        this.photo = photo;
        this.title = title;
        this.subtitle = subtitle;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
        int id = ProfileIds.group;
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            // Reads ProfileIds.photo, the constant ProfileShimmerBinding reads for its firstImage,
            // so changing it affects both bindings.
            id = ProfileIds.photo;
            ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo != null) {
                // The title and subtitle use infoTitle and infoSubtitle, not the title and
                // subtitle IDs used by ProfileInfoHeaderContentBinding. Renaming the header IDs does not
                // touch this binding.
                id = ProfileIds.infoTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ProfileIds.infoSubtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = ProfileIds.fieldOne;
                        TextView fieldOne = ViewBindings.findChildViewById(rootView, id);
                        if (fieldOne != null) {
                            id = ProfileIds.fieldTwo;
                            TextView fieldTwo = ViewBindings.findChildViewById(rootView, id);
                            if (fieldTwo != null) {
                                id = ProfileIds.fieldThree;
                                TextView fieldThree = ViewBindings.findChildViewById(rootView, id);
                                if (fieldThree != null) {
                                    id = ProfileIds.fieldFour;
                                    TextView fieldFour = ViewBindings.findChildViewById(rootView, id);
                                    if (fieldFour != null) {
                                        // Runs only after all eight lookups found a view; the root
                                        // is cast here, so a non-ConstraintLayout root fails with
                                        // ClassCastException rather than the missing-view message.
                                        return new ProfileInfoBinding(
                                            (ConstraintLayout) rootView,
                                            group,
                                            photo,
                                            title,
                                            subtitle,
                                            fieldOne,
                                            fieldTwo,
                                            fieldThree,
                                            fieldFour
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if fieldThree is absent, id still holds ProfileIds.fieldThree and the
        // message names that resource; fieldFour is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent, when given, supplies only layout parameters to
        // the new root; attaching happens separately below.
        View root = inflater.inflate(ProfileLayouts.profileInfo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing, the root is
        // already attached to parent when the exception is thrown.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed narrowly.
        return root;
    }
}
