/*
 * Function of a Composer and an Integer that re-runs the line-up screen content. It forwards
 * fourteen captured values, together with the supplied composer and changed value, to
 * SquadLineUpScreenKt.SquadLineUpContentWithDefaults: the callbacks, render items, ad footer,
 * nested content, screen state, image loader and three ints. Fields are final, so each call
 * replays the construction-time inputs. Its fields and constructor mirror SquadBestComposable, and
 * only the target function differs.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadLineUpComposable implements Function2 {
    public final Function1 onHeaderClick;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onRetryClick;
    public final Function1 onTabSelect;
    public final Function1 onScrollEnd;
    public final ViewRenderItems viewRenderItems;
    public final AdsFooterBannerUIModel adsItem;
    public final Function2 content;
    public final SquadScreenState screenState;
    public final StatefulBitmapLoader bitmapCache;
    /**
     * firstIndex, lastIndex and flags reach the target in that order after bitmapCache, and
     * nothing here reads or changes them.
     */
    public final int firstIndex;
    public final int lastIndex;
    public final int flags;

    public SquadLineUpComposable(Function1 onHeaderClick, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function1 onTabSelect, Function1 onScrollEnd, ViewRenderItems viewRenderItems, AdsFooterBannerUIModel adsItem, Function2 content, SquadScreenState screenState, StatefulBitmapLoader bitmapCache, int firstIndex, int lastIndex, int flags) {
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
     * The casts require a Composer and an Integer, otherwise ClassCastException is thrown before
     * the target runs. The target's result is returned as is.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SquadLineUpScreenKt.SquadLineUpContentWithDefaults(this.onHeaderClick, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onTabSelect, this.onScrollEnd, this.viewRenderItems, this.adsItem, this.content, this.screenState, this.bitmapCache, this.firstIndex, this.lastIndex, this.flags, (Composer) composer, (Integer) changed);
    }
}
