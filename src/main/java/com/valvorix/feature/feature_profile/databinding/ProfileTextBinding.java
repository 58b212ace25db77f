/*
 * Wraps a layout whose root is a single TextView and exposes that same view twice: through getRoot
 * and through the label field. inflate creates it from ProfileLayouts.profileText and then calls
 * bind, which only casts.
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

public final class ProfileTextBinding implements ViewBinding {
    private final TextView root;
    /**
     * Refers to the same TextView object as root, so changes made through label show up on
     * getRoot's view as well.
     */
    public final TextView label;

    private ProfileTextBinding(TextView root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public static ProfileTextBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime; this explicit test rejects null with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextView root = (TextView) rootView;
            // root is passed for both parameters, which is what makes label and getRoot return the
            // same view.
            return new ProfileTextBinding(root, root);
        }
    }

    @NonNull
    public static ProfileTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; if attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(ProfileLayouts.profileText, parent, false);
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
