/*
 * Builds each new broadcast screen state from the previous one, returning a copy with only the
 * changed fields. Most transitions end in withRenderItems, which gives the already updated state
 * to the mapper. That keeps the list items in line with the new filter, sort, data, load status
 * and banner. Scroll, header-banner and footer-banner updates skip that step, so renderItems keeps
 * its previous value until another transition rebuilds it.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.extensions.toEnumValue
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType

class MatchBroadcastStateReducer(
    private val matchBroadcastUIMapper: MatchBroadcastMapper,
) {
    /**
     * The copy is made before the mapper runs so the mapper sees the new fields; passing the old
     * state would build items for the previous selection.
     */
    private fun withRenderItems(state: MatchBroadcastScreenState): MatchBroadcastScreenState =
        state.copy(renderItems = matchBroadcastUIMapper.buildRenderItems(state))

    fun showLoading(state: MatchBroadcastScreenState): MatchBroadcastScreenState =
        withRenderItems(state.copy(loadingState = LoadUIStateType.LOADING))

    /**
     * The filter and sort are reset on every load, discarding earlier user choices. For example, a
     * live match whose broadcast is null or empty gets KEY and NEW, while a non-live match with
     * entries gets ALL and OLD.
     */
    fun onMatchDataLoaded(
        state: MatchBroadcastScreenState,
        data: MatchBroadcastData,
    ): MatchBroadcastScreenState =
        withRenderItems(
            state.copy(
                loadingState = LoadUIStateType.NONE,
                broadcastSwitcherType =
                    if (data.broadcast.isNullOrEmpty()) BroadcastSwitcherType.KEY
                    else BroadcastSwitcherType.ALL,
                broadcastSortType =
                    if (data.matchState == MatchState.MATCH_LIVE) BroadcastSortType.NEW
                    else BroadcastSortType.OLD,
                data = data,
            )
        )

    /**
     * Only the load status changes, so any previously loaded data and selections stay in place and
     * are mapped again.
     */
    fun showError(state: MatchBroadcastScreenState): MatchBroadcastScreenState =
        withRenderItems(state.copy(loadingState = LoadUIStateType.ERROR))

    /**
     * The selector payload is turned into a BroadcastSortType through toEnumValue before the items
     * are rebuilt.
     */
    fun updateSortType(
        state: MatchBroadcastScreenState,
        selected: SelectorItemUIModel,
    ): MatchBroadcastScreenState =
        withRenderItems(
            state.copy(broadcastSortType = selected.payload.toEnumValue<BroadcastSortType>())
        )

    fun switchSwitcherType(
        state: MatchBroadcastScreenState,
        type: BroadcastSwitcherType,
    ): MatchBroadcastScreenState =
        withRenderItems(state.copy(broadcastSwitcherType = type))

    /**
     * Stores the position without rebuilding items, so recording scroll does not trigger a remap
     * of the list.
     */
    fun updateScrollState(
        state: MatchBroadcastScreenState,
        scrollState: ListScrollPosition,
    ): MatchBroadcastScreenState = state.copy(initialScrollState = scrollState)

    /**
     * A null banner returns the state unchanged, keeping any header banner set earlier;
     * renderItems is not rebuilt here.
     */
    fun updateHeaderBannerAd(
        state: MatchBroadcastScreenState,
        headerBanner: AdsHeaderBannerModel?,
    ): MatchBroadcastScreenState =
        if (headerBanner == null) state
        else state.copy(
            adsHeaderBannerUIModel = HeaderAdsBannerUIModel(
                id = "match_broadcast_header_banner_item_id",
                adUnitId = headerBanner.adUnitId,
                bottomOffsetDp = 16,
            )
        )

    fun updateFooterBannerAd(
        state: MatchBroadcastScreenState,
        footerBanner: AdsFooterBannerModel?,
    ): MatchBroadcastScreenState =
        if (footerBanner == null) state
        else state.copy(
            adsFooterBannerUIModel = AdsFooterBannerUIModel(
                id = "match_broadcast_footer_banner_item_id",
                adUnitId = footerBanner.adUnitId,
                bottomMarginDp = 16,
            )
        )

    /**
     * Unlike the header and footer updates, a null model here is stored, which clears the banner,
     * and the items are rebuilt.
     */
    fun updateBannerAd(
        state: MatchBroadcastScreenState,
        adsBannerModel: AdsBannerModel?,
    ): MatchBroadcastScreenState =
        withRenderItems(state.copy(adsBannerModel = adsBannerModel))
}
