/*
 * Carries the data and callbacks for the match center list so they can be applied later inside a
 * LazyListScope. invoke receives that scope as its only argument. It hands the scope, last, to
 * MatchCenterContent.itemsContent together with the stored values.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.valvorix.common.common_models.domain.ViewRenderItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Builds the lazy list items of the match center content.
public final class ScreenItemsLambda implements Function1 {

    public final ViewRenderItems items;

    /**
     * isLoading and isRefreshing are separate flags, both forwarded. Neither is derived from items
     * here.
     */
    public final boolean isLoading;

    public final Function1 onMatchClick;

    public final boolean isRefreshing;

    public final Function0 onRetryClick;

    public final Function1 onDateSelected;

    public final Function1 onTabSelected;

    public final Function1 onFavoriteClick;

    public final Function1 onMatchOpen;

    public final String query;

    /**
     * Parameter order matches the itemsContent call, with the scope left out.
     */
    public ScreenItemsLambda(ViewRenderItems items, boolean isLoading, Function1 onMatchClick, boolean isRefreshing, Function0 onRetryClick, Function1 onDateSelected, Function1 onTabSelected, Function1 onFavoriteClick, Function1 onMatchOpen, String query) {
        this.items = items;
        this.isLoading = isLoading;
        this.onMatchClick = onMatchClick;
        this.isRefreshing = isRefreshing;
        this.onRetryClick = onRetryClick;
        this.onDateSelected = onDateSelected;
        this.onTabSelected = onTabSelected;
        this.onFavoriteClick = onFavoriteClick;
        this.onMatchOpen = onMatchOpen;
        this.query = query;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Throws ClassCastException if invoked with anything other than a LazyListScope.
        LazyListScope scope = (LazyListScope) receiver;
        return MatchCenterContent.itemsContent(this.items, this.isLoading, this.onMatchClick, this.isRefreshing, this.onRetryClick, this.onDateSelected, this.onTabSelected, this.onFavoriteClick, this.onMatchOpen, this.query, scope);
    }
}
