/*
 * Binds a layout rooted in a ConstraintLayout to typed references for a list, a title text and an
 * image, so callers reach these views through one object instead of repeated lookups. The static
 * bind method looks up each child by ID in a fixed order. It stops at the first ID it can't find
 * and reports that ID by its resource name. Otherwise it hands all three views to the private
 * constructor.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.ProfileViewIds;

public final class FragmentSelectLanguageBinding implements ViewBinding {
    
    private final ConstraintLayout root;
    
    public final RecyclerView listView;
    
    public final AppCompatImageView iconImage;
    
    public final AppCompatTextView titleText;
    
    /**
     * Parameters arrive as root, list, title, image, which is not the field order; bind passes
     * them by position, so the two must change together.
     */
    private FragmentSelectLanguageBinding(ConstraintLayout rootView, RecyclerView listView,
             AppCompatTextView titleText, AppCompatImageView iconImage) {
        this.root = rootView;
        this.listView = listView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    public static FragmentSelectLanguageBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the ID that failed.
        missingId: {
            id = ProfileViewIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ProfileViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ProfileViewIds.headerView;
            // The image is read from ProfileViewIds.headerView.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, listView, titleText, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
