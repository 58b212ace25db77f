/*
 * Binds the tournaments list layout, a FrameLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and a ComposeView. Only bind is provided; it expects an already inflated view
 * and resolves the three children in that order, throwing on the first one missing.
 */
package com.valvorix.features.feature_tournaments.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.features.feature_tournaments.TournamentViewIds;

public final class TournamentsListBinding implements ViewBinding {
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final FrameLayout rootLayout;

    private TournamentsListBinding(FrameLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static TournamentsListBinding bind(View rootView) {
        String missingId;
        // i is overwritten before each lookup, so after a failure it still names the child that
        // was not found.
        int i = TournamentViewIds.recyclerId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = TournamentViewIds.refreshId;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
            if (refreshLayout != null) {
                i = TournamentViewIds.composeId;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                if (composeView != null) {
                    // The FrameLayout cast of the root happens only once all three children exist.
                    return new TournamentsListBinding((FrameLayout) rootView, recyclerView, refreshLayout, composeView);
                }
            }
        }
        // For example, with the RecyclerView present but no SwipeRefreshLayout, i is refreshId and
        // the ComposeView is never searched for.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
