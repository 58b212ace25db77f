/*
 * Holds the immutable UI state of the match broadcast screen: the match id, the saved scroll
 * position, the load status, the prepared list items, the selected filter and sort, the loaded
 * data and any ad models. New states are made with copy rather than by changing an existing
 * instance.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType

/**
 * The defaults describe the screen before any load: no data, no ads, the ALL filter and the OLD
 * sort. onMatchDataLoaded in the reducer overwrites both the filter and the sort.
 */
data class MatchBroadcastScreenState(
    val matchId: String,
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val broadcastSwitcherType: BroadcastSwitcherType = BroadcastSwitcherType.ALL,
    val broadcastSortType: BroadcastSortType = BroadcastSortType.OLD,
    val data: MatchBroadcastData? = null,
    val adsBannerModel: AdsBannerModel? = null,
    val adsFooterBannerUIModel: AdsFooterBannerUIModel? = null,
    val adsHeaderBannerUIModel: HeaderAdsBannerUIModel? = null,
)
