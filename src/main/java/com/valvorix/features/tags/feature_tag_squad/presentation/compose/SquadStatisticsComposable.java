/*
 * Function of a Composer and an Integer that re-runs the statistics tab. It forwards its captured
 * callbacks, render items, ad footer, nested content, screen state, image loader and three ints,
 * with the composer and changed value, to SquadStatisticsScreenKt.SquadStatisticsScreen. Unlike
 * the best-players and line-up wrappers it also carries onRefresh and onAdClick. It also places
 * bitmapCache third, right after onPlayerClick, instead of after the screen state.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadStatisticsComposable implements Function2 {
    public final Function1 onHeaderClick;
    public final Function1 onPlayerClick;
    /**
     * bitmapCache is third in both the constructor and the forwarded call, so reordering one
     * without the other shifts every later argument.
     */
    public final StatefulBitmapLoader bitmapCache;
    public final Function1 onTeamClick;
    public final Function1 onRetryClick;
    public final Function0 onRefresh;
    public final Function1 onTabSelect;
    public final Function1 onScrollEnd;
    public final Function1 onAdClick;
    public final ViewRenderItems viewRenderItems;
    public final AdsFooterBannerUIModel adsItem;
    public final Function2 content;
    public final SquadScreenState screenState;
    public final int firstIndex;
    public final int lastIndex;
    /**
     * firstIndex, lastIndex and flags are passed on untouched after screenState.
     */
    public final int flags;

    public SquadStatisticsComposable(Function1 onHeaderClick, Function1 onPlayerClick, StatefulBitmapLoader bitmapCache, Function1 onTeamClick, Function1 onRetryClick, Function0 onRefresh, Function1 onTabSelect, Function1 onScrollEnd, Function1 onAdClick, ViewRenderItems viewRenderItems, AdsFooterBannerUIModel adsItem, Function2 content, SquadScreenState screenState, int firstIndex, int lastIndex, int flags) {
        this.onHeaderClick = onHeaderClick;
        this.onPlayerClick = onPlayerClick;
        this.bitmapCache = bitmapCache;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onRefresh = onRefresh;
        this.onTabSelect = onTabSelect;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.viewRenderItems = viewRenderItems;
        this.adsItem = adsItem;
        this.content = content;
        this.screenState = screenState;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.flags = flags;
    }

    /**
     * Both casts require a Composer and an Integer. The screen function's result is returned
     * unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SquadStatisticsScreenKt.SquadStatisticsScreen(this.onHeaderClick, this.onPlayerClick, this.bitmapCache, this.onTeamClick, this.onRetryClick, this.onRefresh, this.onTabSelect, this.onScrollEnd, this.onAdClick, this.viewRenderItems, this.adsItem, this.content, this.screenState, this.firstIndex, this.lastIndex, this.flags, (Composer) composer, (Integer) changed);
    }
}
