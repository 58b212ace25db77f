/*
 * Wraps a layout whose root is itself a single TextView, so bind performs no child lookups and
 * only casts the view it is given. inflate creates that view from ProfileLayouts.profileLabel and
 * then calls bind.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvorix.feature.feature_profile.ProfileLayouts;

public final class ProfileLabelBinding implements ViewBinding {
    private final TextView root;

    private ProfileLabelBinding(TextView root) {
        this.root = root;
    }

    @NonNull
    public static ProfileLabelBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
        // argument fail with the message "rootView" instead of later, at some use of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Any root that is not a TextView throws ClassCastException here.
            TextView root = (TextView) rootView;
            return new ProfileLabelBinding(root);
        }
    }

    @NonNull
    public static ProfileLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; when attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(ProfileLayouts.profileLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
