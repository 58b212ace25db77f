/*
 * Wraps the footer layout so callers reach its container and text view through fields instead of
 * lookups. inflate builds the view from TournamentLayoutIds.footerLayout and hands it to bind,
 * which checks the one required child and throws if it is absent.
 */
package com.valvorix.features.feature_tournaments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feature_tournaments.TournamentLayoutIds;
import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentFooterBinding implements ViewBinding {
    public final ConstraintLayout footerContainer;
    public final AppCompatTextView footerText;
    private final ConstraintLayout rootLayout;

    private TournamentFooterBinding(ConstraintLayout rootLayout, ConstraintLayout footerContainer, AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is then done by hand.
        View view = inflater.inflate(TournamentLayoutIds.footerLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TournamentFooterBinding bind(View rootView) {
        String missingId;
        // The root itself serves as both rootLayout and footerContainer; this cast runs before any
        // lookup, so a root of another type fails with ClassCastException first.
        ConstraintLayout footerContainer = (ConstraintLayout) rootView;
        int i = TournamentViewIds.captionId;
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (footerText != null) {
            return new TournamentFooterBinding(footerContainer, footerContainer, footerText);
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
