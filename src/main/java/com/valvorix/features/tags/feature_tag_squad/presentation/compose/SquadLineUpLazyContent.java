/*
 * Function applied to a LazyListScope that emits the line-up list. It captures render items, ad
 * footer, callbacks, an image loader and two ScrollState objects, then forwards them with the
 * scope to SquadLineUpScreenKt.squadLineUpLazyColumn. Nothing is mutated, so every invoke hands
 * over the same captured values.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function1;

public final class SquadLineUpLazyContent implements Function1 {
    public final ViewRenderItems viewRenderItems;
    public final AdsFooterBannerUIModel adsItem;
    public final Function1 onPlayerClick;
    public final Function1 onTeamClick;
    public final Function1 onRetryClick;
    public final Function1 onTabSelect;
    /**
     * scrollState and secondScrollState are separate objects in different argument positions.
     * Swapping them in the constructor call swaps them in squadLineUpLazyColumn too.
     */
    public final ScrollState scrollState;
    public final Function1 onScrollEnd;
    public final Function1 onAdClick;
    public final ScrollState secondScrollState;
    public final StatefulBitmapLoader bitmapCache;

    /**
     * Constructor parameters follow the same order as the forwarded arguments, with the scope
     * appended last in invoke.
     */
    public SquadLineUpLazyContent(ViewRenderItems viewRenderItems, AdsFooterBannerUIModel adsItem, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function1 onTabSelect, ScrollState scrollState, Function1 onScrollEnd, Function1 onAdClick, ScrollState secondScrollState, StatefulBitmapLoader bitmapCache) {
        this.viewRenderItems = viewRenderItems;
        this.adsItem = adsItem;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onTabSelect = onTabSelect;
        this.scrollState = scrollState;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
        this.secondScrollState = secondScrollState;
        this.bitmapCache = bitmapCache;
    }

    /**
     * The argument is cast to LazyListScope, so any other type throws ClassCastException. The
     * target's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object scope) {
        return SquadLineUpScreenKt.squadLineUpLazyColumn(this.viewRenderItems, this.adsItem, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onTabSelect, this.scrollState, this.onScrollEnd, this.onAdClick, this.secondScrollState, this.bitmapCache, (LazyListScope) scope);
    }
}
