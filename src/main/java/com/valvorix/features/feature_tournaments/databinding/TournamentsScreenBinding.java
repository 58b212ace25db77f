/*
 * Binds the collapsing tournaments screen, a CoordinatorLayout root with an app bar, collapsing
 * toolbar, title, logo, notification image and RecyclerView. bind takes an inflated view and
 * resolves six children one after another, each lookup running only if the previous one succeeded;
 * the first null result ends the chain and is reported by resource name.
 */
package com.valvorix.features.feature_tournaments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentsScreenBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView ivNotification;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatImageView logo;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootLayout;
    public final TextView title;

    private TournamentsScreenBinding(CoordinatorLayout rootLayout, AppBarLayout appBar, TextView title, CollapsingToolbarLayout collapsingToolbar, AppCompatImageView logo, AppCompatImageView ivNotification, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.title = title;
        this.collapsingToolbar = collapsingToolbar;
        this.logo = logo;
        this.ivNotification = ivNotification;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentsScreenBinding bind(View rootView) {
        String missingId;
        // Lookup order is appBar, title, collapsingToolbar, logo, ivNotification, recyclerView;
        // the message always refers to the earliest missing one, even if later ones are absent
        // too.
        int i = TournamentViewIds.appBarId;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
        if (appBar != null) {
            i = TournamentViewIds.titleId;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (title != null) {
                i = TournamentViewIds.toolbarId;
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, i);
                if (collapsingToolbar != null) {
                    i = TournamentViewIds.logoId;
                    AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (logo != null) {
                        // ivNotification is found under backButtonId and the logo under logoId,
                        // the same ids the fragment binding uses for its ivNotification and
                        // ivProfile.
                        i = TournamentViewIds.backButtonId;
                        AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivNotification != null) {
                            i = TournamentViewIds.recyclerId;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                            if (recyclerView != null) {
                                // The root cast to CoordinatorLayout runs only after all six
                                // children are found.
                                return new TournamentsScreenBinding((CoordinatorLayout) rootView, appBar, title, collapsingToolbar, logo, ivNotification, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // With appBar and title present but no toolbar view, i is toolbarId here; getResourceName
        // converts it to the name appended after the fixed prefix.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
