/*
 * Binds the header layout, a LinearLayout root holding an image and a text view. inflate builds
 * the view from TournamentLayoutIds.headerLayout, optionally attaches it, and passes it to bind,
 * which resolves both children in order and throws on the first one missing.
 */
package com.valvorix.features.feature_tournaments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feature_tournaments.TournamentLayoutIds;
import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentHeaderBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    private final LinearLayout rootLayout;

    private TournamentHeaderBinding(LinearLayout rootLayout, AppCompatImageView icon, AppCompatTextView label) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(TournamentLayoutIds.headerLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TournamentHeaderBinding bind(View rootView) {
        String missingId;
        // The icon is looked up under headerId and the label under itemTitleId; i is reassigned
        // before each lookup so it always holds the id that was last searched.
        int i = TournamentViewIds.headerId;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (icon != null) {
            i = TournamentViewIds.itemTitleId;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (label != null) {
                // The root is cast only after both children are found, so a wrong root type
                // surfaces as ClassCastException only when the layout is otherwise complete.
                return new TournamentHeaderBinding((LinearLayout) rootView, icon, label);
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
