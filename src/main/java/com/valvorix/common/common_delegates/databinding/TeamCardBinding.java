/*
 * Binds a ConstraintLayout-rooted layout with fifteen child views to public fields, several under
 * names that differ from their ids, such as teamCircleIcons stored as circleIconsView. inflate
 * creates the tree from LayoutIds.teamCard and hands the root to bind. bind looks the ids up in a
 * fixed order, nesting one check per view, and casts the root and calls the constructor only after
 * the last lookup succeeds. It throws NullPointerException naming the first id it cannot find.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.common.common_delegates.LayoutIds;
import com.valvorix.common.common_delegates.ViewIds;
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView;

public final class TeamCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as JoinedCircleIconsView, so the view under teamCircleIcons must be that class or a
     * subclass.
     */
    @NonNull
    public final JoinedCircleIconsView circleIconsView;

    /**
     * Declared only as View, so callers get no widget-specific methods. The layout decides the
     * concrete class, so check it before casting.
     */
    @NonNull
    public final View firstGroup;

    @NonNull
    public final View secondGroup;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final TextView titleText;

    /**
     * In the constructor's parameter list the layouts and texts alternate as layoutA, captionText,
     * layoutB, textB, layoutC, textC, which differs from the lookup order in bind.
     */
    @NonNull
    public final LinearLayoutCompat layoutA;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final LinearLayoutCompat layoutB;

    @NonNull
    public final AppCompatTextView textB;

    @NonNull
    public final LinearLayoutCompat layoutC;

    @NonNull
    public final AppCompatTextView textC;

    @NonNull
    public final AppCompatTextView textD;

    @NonNull
    public final AppCompatTextView textE;

    @NonNull
    public final AppCompatTextView textF;

    /**
     * Parameters are positional and several share a type, so swapping two AppCompatTextView
     * arguments in bind would still compile but wire the wrong views. The call in bind lists them
     * in exactly this order.
     */
    private TeamCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull JoinedCircleIconsView circleIconsView, @NonNull View firstGroup, @NonNull View secondGroup, @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight, @NonNull TextView titleText, @NonNull LinearLayoutCompat layoutA, @NonNull AppCompatTextView captionText, @NonNull LinearLayoutCompat layoutB, @NonNull AppCompatTextView textB, @NonNull LinearLayoutCompat layoutC, @NonNull AppCompatTextView textC, @NonNull AppCompatTextView textD, @NonNull AppCompatTextView textE, @NonNull AppCompatTextView textF) {
        this.rootLayout = rootLayout;
        this.circleIconsView = circleIconsView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.layoutA = layoutA;
        this.captionText = captionText;
        this.layoutB = layoutB;
        this.textB = textB;
        this.layoutC = layoutC;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TeamCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card root itself. addView then attaches
        // it when asked, which requires a non-null parent.
        View view = inflater.inflate(LayoutIds.teamCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TeamCardBinding bind(@NonNull View rootView) {
        int id;
        // id1 is overwritten before every lookup, so whichever check fails, it holds the id of the
        // missing view for the exception below.
        int id1 = ViewIds.teamCircleIcons;
        JoinedCircleIconsView circleIconsView = ViewBindings.findChildViewById(rootView, id1);
        if (circleIconsView != null) {
            id1 = ViewIds.teamFirst;
            View firstGroup = ViewBindings.findChildViewById(rootView, id1);
            if (firstGroup != null) {
                id1 = ViewIds.teamSecond;
                View secondGroup = ViewBindings.findChildViewById(rootView, id1);
                if (secondGroup != null) {
                    id1 = ViewIds.teamImageLeft;
                    AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id1);
                    if (imageLeft != null) {
                        id1 = ViewIds.teamImageRight;
                        AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id1);
                        if (imageRight != null) {
                            id1 = ViewIds.teamTitle;
                            // titleText is typed as TextView while the other text fields are
                            // AppCompatTextView. The layout may use a plain TextView here but not
                            // for captionText or teamTextB through teamTextF.
                            TextView titleText = ViewBindings.findChildViewById(rootView, id1);
                            if (titleText != null) {
                                id1 = ViewIds.teamLayoutA;
                                LinearLayoutCompat layoutA = ViewBindings.findChildViewById(rootView, id1);
                                if (layoutA != null) {
                                    id1 = ViewIds.teamLayoutB;
                                    LinearLayoutCompat layoutB = ViewBindings.findChildViewById(rootView, id1);
                                    if (layoutB != null) {
                                        id1 = ViewIds.teamLayoutC;
                                        LinearLayoutCompat layoutC = ViewBindings.findChildViewById(rootView, id1);
                                        if (layoutC != null) {
                                            id1 = ViewIds.captionText;
                                            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id1);
                                            if (captionText != null) {
                                                id1 = ViewIds.teamTextB;
                                                AppCompatTextView textB = ViewBindings.findChildViewById(rootView, id1);
                                                if (textB != null) {
                                                    id1 = ViewIds.teamTextC;
                                                    AppCompatTextView textC = ViewBindings.findChildViewById(rootView, id1);
                                                    if (textC != null) {
                                                        id1 = ViewIds.teamTextD;
                                                        AppCompatTextView textD = ViewBindings.findChildViewById(rootView, id1);
                                                        if (textD != null) {
                                                            id1 = ViewIds.teamTextE;
                                                            AppCompatTextView textE = ViewBindings.findChildViewById(rootView, id1);
                                                            if (textE != null) {
                                                                id1 = ViewIds.teamTextF;
                                                                AppCompatTextView textF = ViewBindings.findChildViewById(rootView, id1);
                                                                if (textF != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // views. The cast then throws ClassCastException if
                                                                    // the root is not a ConstraintLayout.
                                                                    return new TeamCardBinding((ConstraintLayout) rootView, circleIconsView, firstGroup, secondGroup, imageLeft, imageRight, titleText, layoutA, captionText, layoutB, textB, layoutC, textC, textD, textE, textF);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks teamLayoutB but has every view before it, id1 equals
        // ViewIds.teamLayoutB here and the message carries that resource's name.
        id = id1;
        // For an id missing from the resources, getResourceName throws
        // Resources.NotFoundException, which then replaces this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
