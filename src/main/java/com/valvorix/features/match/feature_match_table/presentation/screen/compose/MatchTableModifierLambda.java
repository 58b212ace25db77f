/*
 * Carries the full argument list of ScreenModifierRoot, including the Modifier, list items, ad
 * footer model, loading flag, layout numbers and callbacks, and replays it whenever Compose calls
 * the function. Fields are final and set once in the constructor, so the instance always renders
 * the same captured values. Its arguments overlap the content lambda's but add a Modifier, render
 * items, the loading flag and spacing, and drop the screen state.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Defers ScreenModifierRoot until invoke supplies its two trailing arguments, cast to Composer and
 * Integer. uiModel has the type ListScrollPosition, not UiModelBase as in the header lambda.
 */
public final class MatchTableModifierLambda implements Function2 {

    public final AdsFooterBannerUIModel adsItems;

    public final Modifier modifier;

    public final StatefulBitmapLoader imageLoader;

    public final Function1 onAdClick;

    public final Function1 onDateSelected;

    public final Function0 onDismiss;

    public final Function0 onBackClick;

    public final Function0 onErrorAction;

    public final Function1 onFilterClick;

    public final Function0 onLoadMore;

    public final Function0 onRefresh;

    public final Function1 onTeamClick;

    public final Function0 onRetry;

    public final Function2 content;

    /**
     * isLoading is the only boolean argument and goes through unchanged, between adsItems and
     * onLoadMore.
     */
    public final boolean isLoading;

    public final Function1 onMatchClick;

    public final Function1 onPlayerClick;

    /**
     * onScrollEnd is a Function0 here, while the content and header lambdas hold a Function1 of
     * the same name, so the two are not interchangeable.
     */
    public final Function0 onScrollEnd;

    public final Function0 onShareClick;

    public final Function1 onSortChange;

    public final Function1 onTabSelected;

    public final ViewRenderItems renderItems;

    public final int paddingTop;

    public final int paddingBottom;

    /**
     * Four ints travel together at the end as columnCount, paddingTop, paddingBottom, spacing; the
     * content lambda passes its three ints as paddingTop, paddingBottom, columnCount, so copying
     * arguments between the two calls by position would silently misplace them.
     */
    public final int columnCount;

    public final Function1 onSelectionChange;

    /**
     * Filled from the constructor parameter uiModel2 and passed second to ScreenModifierRoot,
     * right after the Modifier.
     */
    public final ListScrollPosition uiModel;

    public final int spacing;

    public MatchTableModifierLambda(Modifier modifier, ListScrollPosition uiModel2, StatefulBitmapLoader imageLoader, ViewRenderItems renderItems, Function1 onTeamClick, Function0 onRetry, Function0 onRefresh, Function1 onDateSelected, Function0 onBackClick, Function1 onMatchClick, Function2 content, Function1 onPlayerClick, Function1 onTabSelected, Function1 onSortChange, Function0 onShareClick, Function1 onFilterClick, Function0 onScrollEnd, Function1 onAdClick, AdsFooterBannerUIModel adsItems, boolean isLoading, Function0 onLoadMore, Function0 onErrorAction, Function0 onDismiss, Function1 onSelectionChange, int columnCount, int paddingTop, int paddingBottom, int spacing) {
        // Arguments are stored in the same order ScreenModifierRoot takes them, which is also the
        // constructor order; no argument is checked.
        this.modifier = modifier;
        this.uiModel = uiModel2;
        this.imageLoader = imageLoader;
        this.renderItems = renderItems;
        this.onTeamClick = onTeamClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onDateSelected = onDateSelected;
        this.onBackClick = onBackClick;
        this.onMatchClick = onMatchClick;
        this.content = content;
        this.onPlayerClick = onPlayerClick;
        this.onTabSelected = onTabSelected;
        this.onSortChange = onSortChange;
        this.onShareClick = onShareClick;
        this.onFilterClick = onFilterClick;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.adsItems = adsItems;
        this.isLoading = isLoading;
        this.onLoadMore = onLoadMore;
        this.onErrorAction = onErrorAction;
        this.onDismiss = onDismiss;
        this.onSelectionChange = onSelectionChange;
        this.columnCount = columnCount;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
    }

    /**
     * Forwards the 28 captured values followed by the Composer and Integer arguments and returns
     * ScreenModifierRoot's result unchanged; a wrong argument type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object argument, Object changed) {
        return MatchTableScreenKt.ScreenModifierRoot(this.modifier, this.uiModel, this.imageLoader, this.renderItems, this.onTeamClick, this.onRetry, this.onRefresh, this.onDateSelected, this.onBackClick, this.onMatchClick, this.content, this.onPlayerClick, this.onTabSelected, this.onSortChange, this.onShareClick, this.onFilterClick, this.onScrollEnd, this.onAdClick, this.adsItems, this.isLoading, this.onLoadMore, this.onErrorAction, this.onDismiss, this.onSelectionChange, this.columnCount, this.paddingTop, this.paddingBottom, this.spacing, (Composer) argument, (Integer) changed);
    }
}
