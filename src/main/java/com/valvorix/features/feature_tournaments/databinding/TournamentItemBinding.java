/*
 * Binds one tournament list item: a ConstraintLayout root with a title and an icon. inflate builds
 * the view from TournamentLayoutIds.itemLayout, and bind resolves the title and then the icon,
 * failing with a NullPointerException that names the first missing id.
 */
package com.valvorix.features.feature_tournaments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feature_tournaments.TournamentLayoutIds;
import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentItemBinding implements ViewBinding {
    public final ConstraintLayout itemContainer;
    public final AppCompatImageView itemIcon;
    public final AppCompatTextView itemTitle;
    private final ConstraintLayout rootLayout;

    private TournamentItemBinding(ConstraintLayout rootLayout, ConstraintLayout itemContainer, AppCompatTextView itemTitle, AppCompatImageView itemIcon) {
        this.rootLayout = rootLayout;
        this.itemContainer = itemContainer;
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false so the returned view is always the item root that
        // bind expects; when attachToParent is true the view is added to parent afterwards.
        View view = inflater.inflate(TournamentLayoutIds.itemLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TournamentItemBinding bind(View rootView) {
        String missingId;
        // itemContainer and rootLayout end up as the same object, the root view cast up front.
        ConstraintLayout itemContainer = (ConstraintLayout) rootView;
        int i = TournamentViewIds.itemTitleId;
        AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (itemTitle != null) {
            i = TournamentViewIds.itemIconId;
            AppCompatImageView itemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (itemIcon != null) {
                return new TournamentItemBinding(itemContainer, itemContainer, itemTitle, itemIcon);
            }
        }
        // Reached only when a lookup returned null; for example, if the title exists but the icon
        // does not, i is itemIconId and the message names that resource.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
