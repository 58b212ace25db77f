/*
 * Builds updated TeamCostScreenState values from an old state plus new input, always returning a
 * copy and never changing the state passed in. The error, loading and tab-data methods set the
 * load type first and then run TeamCostUIMapper on that updated copy, so renderItems is rebuilt
 * from the new fields. Banner, premium and scroll updates leave renderItems untouched.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCostUIMapper

internal class ScreenStateReducer(
    private val teamCostUIMapper: TeamCostUIMapper
) {
    fun withAdsFooterBannerModel(
        state: TeamCostScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ) = if (adsFooterBannerModel == null) {
        state
    } else {
        state.copy(adsFooterBannerModel = adsFooterBannerModel)
    }

    fun withAdsHeaderBannerModel(
        state: TeamCostScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ) = if (adsHeaderBannerModel == null) {
        state
    } else {
        state.copy(adsHeaderBannerModel = adsHeaderBannerModel)
    }

    fun withHasActivePremium(
        state: TeamCostScreenState,
        hasActivePremium: Boolean
    ) = state.copy(hasActivePremium = hasActivePremium)

    fun withErrorState(
        state: TeamCostScreenState
    ) = state
        .copy(loadUIStateType = LoadUIStateType.ERROR)
        .let {
            // The mapper sees the copy that already carries ERROR, and tabData from before stays
            // in place.
            it.copy(renderItems = teamCostUIMapper.map(it))
        }

    fun withLoadingState(
        state: TeamCostScreenState
    ) = state
        .copy(loadUIStateType = LoadUIStateType.LOADING, renderItems = ViewRenderItems())
        .let {
            it.copy(renderItems = teamCostUIMapper.map(it))
        }

    fun withTabData(
        state: TeamCostScreenState,
        data: TagCostTeamData
    ) = state
        .copy(loadUIStateType = LoadUIStateType.NONE, tabData = data)
        .let {
            it.copy(renderItems = teamCostUIMapper.map(it))
        }

    fun withScrollState(
        state: TeamCostScreenState,
        scrollState: ListScrollPosition
    ) = state.copy(initialScrollState = scrollState)
}
