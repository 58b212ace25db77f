/*
 * Builds and binds a LinearLayout holding two TextViews. inflate creates it from
 * ProfileLayouts.profileStats and calls bind. bind checks firstLabel and then secondLabel, and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.ProfileIds;
import com.valvorix.feature.feature_profile.ProfileLayouts;

public final class ProfileStatsBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView firstLabel;
    public final TextView secondLabel;

    private ProfileStatsBinding(LinearLayout root, TextView firstLabel, TextView secondLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static ProfileStatsBinding bind(@NonNull View rootView) {
        // Lookup order decides the report: if both labels are missing, only ProfileIds.firstLabel
        // appears in the message.
        int id = ProfileIds.firstLabel;
        TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
        if (firstLabel != null) {
            id = ProfileIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel != null) {
                // A root that is not a LinearLayout throws ClassCastException here, after both
                // labels have been found.
                return new ProfileStatsBinding((LinearLayout) rootView, firstLabel, secondLabel);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; with attachToParent
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(ProfileLayouts.profileStats, parent, false);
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
