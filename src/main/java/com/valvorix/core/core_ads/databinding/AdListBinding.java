/*
 * Binds a LinearLayout root whose RecyclerView child is found under ViewIds.adList. inflate
 * creates the layout from LayoutIds.layoutAdList and passes it to bind, which fails with
 * NullPointerException naming the list id when the child is absent.
 */
package com.valvorix.core.core_ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.core.core_ads.LayoutIds;
import com.valvorix.core.core_ads.ViewIds;

public final class AdListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView adList;

    private AdListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView adList
    ) {
        this.rootLayout = rootLayout;
        this.adList = adList;
    }

    @NonNull
    public static AdListBinding bind(@NonNull View rootView) {
        // Only one lookup happens, so on failure this always holds ViewIds.adList.
        int id;

        final RecyclerView adList = ViewBindings.findChildViewById(rootView, id = ViewIds.adList);

        if (adList != null) {
            // The root is cast to LinearLayout only after the list is found; another root type
            // then throws ClassCastException.
            return new AdListBinding(
                    (LinearLayout) rootView,
                    adList
            );
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static AdListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so parent supplies layout params only.
        View root = inflater.inflate(
                LayoutIds.layoutAdList,
                parent,
                false
        );

        // Attaching requires a non-null parent, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
