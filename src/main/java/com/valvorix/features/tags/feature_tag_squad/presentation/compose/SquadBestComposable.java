/*
 * Function of a Composer and an Integer that re-runs the best-players screen content. It stores
 * every input of SquadBestScreenKt.squadBestContentRestart: the callbacks, render items, ad
 * footer, nested content, screen state, image loader and three ints. On each invoke it replays
 * them with the supplied composer and changed value. All fields are final, so every call sees the
 * construction-time values, and new state needs a new instance.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadBestComposable implements Function2 {
    public final AdsFooterBannerUIModel adsItem;
    public final StatefulBitmapLoader bitmapCache;
    public final Function2 content;
    /**
     * firstIndex, lastIndex and flags are passed through untouched in that order after
     * bitmapCache, and nothing here reads them.
     */
    public final int firstIndex;
    public final int flags;
    public final int lastIndex;
    public final Function1 onHeaderClick;
    public final Function1 onPlayerClick;
    public final Function1 onRetryClick;
    public final Function1 onScrollEnd;
    public final Function1 onTabSelect;
    public final Function1 onTeamClick;
    public final SquadScreenState screenState;
    public final ViewRenderItems viewRenderItems;

    public SquadBestComposable(Function1 onHeaderClick, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function1 onTabSelect, Function1 onScrollEnd, ViewRenderItems viewRenderItems, AdsFooterBannerUIModel adsItem, Function2 content, SquadScreenState screenState, StatefulBitmapLoader bitmapCache, int firstIndex, int lastIndex, int flags) {
        this.onHeaderClick = onHeaderClick;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onTabSelect = onTabSelect;
        this.onScrollEnd = onScrollEnd;
        this.viewRenderItems = viewRenderItems;
        this.adsItem = adsItem;
        this.content = content;
        this.screenState = screenState;
        this.bitmapCache = bitmapCache;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.flags = flags;
    }

    /**
     * Both arguments are cast, so the caller must pass a Composer and an Integer. The result of
     * squadBestContentRestart is returned unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SquadBestScreenKt.squadBestContentRestart(this.onHeaderClick, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onTabSelect, this.onScrollEnd, this.viewRenderItems, this.adsItem, this.content, this.screenState, this.bitmapCache, this.firstIndex, this.lastIndex, this.flags, (Composer) composer, (Integer) changed);
    }
}
