/*
 * Holds everything the team cost screen shows at one moment; the defaults describe a screen before
 * any load, with no banners, no tab data, premium off and empty render items.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition

/**
 * Only ScreenStateReducer's error, loading and tab-data methods rebuild renderItems from the other
 * fields; the other methods copy other fields and keep renderItems as it was.
 */
data class TeamCostScreenState(
    val loadUIStateType: LoadUIStateType = LoadUIStateType.NONE,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val tabData: TagCostTeamData? = null,
    val hasActivePremium: Boolean = false
)
