/*
 * Function applied to a LazyListScope that emits the best-players list. It captures the render
 * items, ad footer, image loader and the click, tab, retry and scroll callbacks at construction.
 * On each invoke it forwards all of them, with the scope, to SquadBestScreenKt.squadBestItems. It
 * holds no mutable state, so the same scope always gets the same inputs.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.valvorix.common.common_models.domain.ViewRenderItems;
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import kotlin.jvm.functions.Function1;

public final class SquadBestLazyContent implements Function1 {
    public final AdsFooterBannerUIModel adsItem;
    public final StatefulBitmapLoader bitmapCache;
    public final Function1 onAdClick;
    public final Function1 onPlayerClick;
    public final Function1 onRetryClick;
    public final Function1 onScrollEnd;
    public final Function1 onTabSelect;
    public final Function1 onTeamClick;
    public final ViewRenderItems viewRenderItems;

    /**
     * Constructor order matches the order of the arguments passed to squadBestItems, so adding a
     * parameter means updating both together.
     */
    public SquadBestLazyContent(ViewRenderItems viewRenderItems, AdsFooterBannerUIModel adsItem, Function1 onPlayerClick, Function1 onTeamClick, Function1 onRetryClick, Function1 onTabSelect, StatefulBitmapLoader bitmapCache, Function1 onScrollEnd, Function1 onAdClick) {
        this.viewRenderItems = viewRenderItems;
        this.adsItem = adsItem;
        this.onPlayerClick = onPlayerClick;
        this.onTeamClick = onTeamClick;
        this.onRetryClick = onRetryClick;
        this.onTabSelect = onTabSelect;
        this.bitmapCache = bitmapCache;
        this.onScrollEnd = onScrollEnd;
        this.onAdClick = onAdClick;
    }

    /**
     * The argument must be a LazyListScope, otherwise the cast throws ClassCastException before
     * squadBestItems runs. Its result is returned as is.
     */
    @Override
    public final Object invoke(Object scope) {
        return SquadBestScreenKt.squadBestItems(this.viewRenderItems, this.adsItem, this.onPlayerClick, this.onTeamClick, this.onRetryClick, this.onTabSelect, this.bitmapCache, this.onScrollEnd, this.onAdClick, (LazyListScope) scope);
    }
}
