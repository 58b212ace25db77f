/*
 * Immutable screen state for a tournament cost view. It holds the loaded cost data, the list of
 * items prepared for rendering, the loading status, the header and footer ads, the sort choice,
 * the premium flag and the scroll position to restore. Every change produces a new copy instead of
 * mutating a field.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition

data class TagTournamentCostState(
    val objectId: String = "",
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val data: TagCostTournamentData? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val tableCostSortDataModel: TableCostSortDataModel? = null,
    val hasActivePremium: Boolean = false,
)
