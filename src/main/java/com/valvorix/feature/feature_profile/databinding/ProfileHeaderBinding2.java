/*
 * Binds a LinearLayout-rooted layout that holds three included layouts and one text view, turning
 * each include into its own child binding object. bind finds each include's root by ID and wraps
 * it at once with that layout's bind method, then finds the text view. If any of the four lookups
 * returns null, the walk stops and a NullPointerException names that ID by its resource name. The
 * nested bindings are kept as final fields, so included views are reached through them, for
 * example through headerInclude.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.databinding.FabLinearBinding;
import com.valvorix.feature.feature_profile.ProfileViewIds;

public final class ProfileHeaderBinding2 implements ViewBinding {
    
    private final LinearLayout root;
    
    public final TextView emptyText;
    
    /**
     * Holds a binding object for the included layout, not the include's root View.
     */
    public final ProfileEditBinding headerInclude;
    
    public final FabLinearBinding delegatesInclude;
    
    public final ProfileShimmerBinding menuInclude;
    
    private ProfileHeaderBinding2(LinearLayout rootView, ProfileEditBinding headerInclude,
             FabLinearBinding delegatesInclude, ProfileShimmerBinding menuInclude,
             TextView emptyText) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.headerInclude = headerInclude;
        this.delegatesInclude = delegatesInclude;
        this.menuInclude = menuInclude;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    public static ProfileHeaderBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = ProfileViewIds.headerInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // The nested binding is built as soon as its include root is found and before the next
            // lookup, so it is created even when a later ID in this method turns out to be
            // missing.
            ProfileEditBinding binding_headerInclude = ProfileEditBinding.bind(headerInclude);

            id = ProfileViewIds.delegatesInclude;
            View delegatesInclude = ViewBindings.findChildViewById(rootView, id);
            if (delegatesInclude == null) {
                break missingId;
            }
            FabLinearBinding binding_delegatesInclude = FabLinearBinding.bind(delegatesInclude);

            id = ProfileViewIds.menuInclude;
            View menuInclude = ViewBindings.findChildViewById(rootView, id);
            if (menuInclude == null) {
                break missingId;
            }
            ProfileShimmerBinding binding_menuInclude = ProfileShimmerBinding.bind(menuInclude);

            // The text view is read from ProfileViewIds.headerView.
            id = ProfileViewIds.headerView;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout throws ClassCastException here, after
            // all lookups have passed.
            return new ProfileHeaderBinding2((LinearLayout) rootView, binding_headerInclude,
                    binding_delegatesInclude, binding_menuInclude, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
