/*
 * Builds and binds a row layout whose root is a LinearLayout holding an avatar, a badge and a
 * label. inflate creates it from ProfileLayouts.profileItem and passes the root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valvorix.feature.feature_profile.ProfileIds;
import com.valvorix.feature.feature_profile.ProfileLayouts;

public final class ProfileItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final ShapeableImageView avatar;
    public final ImageView badge;
    public final TextView label;

    private ProfileItemBinding(LinearLayout root, ShapeableImageView avatar, ImageView badge, TextView label) {
        this.root = root;
        this.avatar = avatar;
        this.badge = badge;
        this.label = label;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // Uses the item-specific itemAvatar, itemBadge and itemLabel constants, not the avatar and
        // badge IDs read by ProfileInfoHeaderContentBinding, so changes to those header IDs leave
        // rows unaffected.
        int id = ProfileIds.itemAvatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = ProfileIds.itemBadge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge != null) {
                id = ProfileIds.itemLabel;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root must be a LinearLayout; any other class throws ClassCastException
                    // here, after all three lookups pass.
                    return new ProfileItemBinding((LinearLayout) rootView, avatar, badge, label);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters; if
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(ProfileLayouts.profileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
