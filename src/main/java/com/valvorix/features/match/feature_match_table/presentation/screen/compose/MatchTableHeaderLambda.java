/*
 * Captures the data, state holders and callbacks the match table list needs, so they can be
 * emitted later as lazy list items once a LazyListScope is supplied. It is a one-argument
 * function, the form Compose uses for lazy list content built on that scope. Captured values stay
 * fixed for the life of the instance; only the state objects it references can change between
 * calls.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.UiModelBase;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Defers the LazyColumnItems call until invoke supplies its one argument, which is cast to LazyListScope and
 * passed last.
 */
public final class MatchTableHeaderLambda implements Function1 {

    public final AdsFooterBannerUIModel adsItems;

    public final ViewRenderItems renderItems;

    public final StatefulBitmapLoader imageLoader;

    public final Function1 onAdClick;

    public final Function1 onDateSelected;

    public final Function0 onBackClick;

    public final Function1 onFilterClick;

    public final Function0 onRefresh;

    public final Function1 onTeamClick;

    public final Function0 onRetry;

    public final Function0 onShareClick;

    public final Function1 onTournamentClick;

    public final Function2 content;

    public final Function1 onMatchClick;

    public final Function1 onPlayerClick;

    public final Function1 onScrollEnd;

    /**
     * selectedTab and stickyHeaderState are references to Compose state objects, not snapshots, so
     * any read or write through them sees the same state object the caller passed in.
     */
    public final MutableIntState selectedTab;

    /**
     * Raw MutableState, so the type of the sticky header value is not checked at compile time.
     */
    public final MutableState stickyHeaderState;

    public final UiModelBase uiModel;
    /**
     * scrollState is passed fourth to LazyColumnItems, between imageLoader and stickyHeaderState,
     * though declared last here.
     */
    public final ScrollState scrollState;

    /**
     * The parameter order mirrors LazyColumnItems, which keeps the call in invoke easy to check
     * against this list.
     */
    public MatchTableHeaderLambda(ViewRenderItems renderItems, AdsFooterBannerUIModel adsItems, StatefulBitmapLoader imageLoader, ScrollState scrollState, MutableState stickyHeaderState, UiModelBase uiModel, Function1 onTeamClick, Function1 onMatchClick, Function1 onTournamentClick, Function2 content, Function0 onRetry, Function0 onRefresh, Function1 onDateSelected, Function0 onBackClick, Function0 onShareClick, Function1 onFilterClick, Function1 onPlayerClick, Function1 onAdClick, Function1 onScrollEnd, MutableIntState selectedTab) {
        // Every field is final and assigned here exactly once; the constructor does no checks, so
        // a null argument is stored as is and reaches LazyColumnItems unchanged.
        this.renderItems = renderItems;
        this.adsItems = adsItems;
        this.imageLoader = imageLoader;
        this.scrollState = scrollState;
        this.stickyHeaderState = stickyHeaderState;
        this.uiModel = uiModel;
        this.onTeamClick = onTeamClick;
        this.onMatchClick = onMatchClick;
        this.onTournamentClick = onTournamentClick;
        this.content = content;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onDateSelected = onDateSelected;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.onFilterClick = onFilterClick;
        this.onPlayerClick = onPlayerClick;
        this.onAdClick = onAdClick;
        this.onScrollEnd = onScrollEnd;
        this.selectedTab = selectedTab;
    }

    /**
     * Each call rebuilds the list items from the same captured values against the scope passed in,
     * so the same instance can be invoked again whenever the list content is rebuilt.
     */
    @Override
    public final Object invoke(Object scope) {
        // The order must match LazyColumnItems exactly. Eight Function1 and five Function0
        // arguments share types, so a misplaced callback compiles and wires the wrong handler. The
        // result is returned unchanged, and a non-LazyListScope argument throws ClassCastException.
        return MatchTableScreenKt.LazyColumnItems(this.renderItems, this.adsItems, this.imageLoader, this.scrollState, this.stickyHeaderState, this.uiModel, this.onTeamClick, this.onMatchClick, this.onTournamentClick, this.content, this.onRetry, this.onRefresh, this.onDateSelected, this.onBackClick, this.onShareClick, this.onFilterClick, this.onPlayerClick, this.onAdClick, this.onScrollEnd, this.selectedTab, (LazyListScope) scope);
    }
}
