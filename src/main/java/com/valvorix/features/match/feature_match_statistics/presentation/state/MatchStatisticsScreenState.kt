/*
 * An immutable snapshot of everything the match statistics screen shows: the load status, the
 * fetched tab data, the selected team and button filters, and the ad models. renderItems is
 * derived from the other fields, and the reducer recomputes it after most updates, so it should
 * not be set on its own.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType

/**
 * The defaults describe the state before any load: no data, status NONE, empty selections and no
 * ads. Filters and ads left null stay unset until the reducer fills them.
 */
data class MatchStatisticsScreenState(
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val data: MatchStatisticsTabData? = null,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val lastFiveSelectedTeamId: String = "",
    val goalsPerQuarterSelectedTeamId: String = "",
    val adsBannerModel: AdsBannerModel? = null,
    val adsHeaderBannerUIModel: HeaderAdsBannerUIModel? = null,
    val adsFooterBannerUIModel: AdsFooterBannerUIModel? = null,
    val summaryStatsButtonSelected: MatchSummaryStatsButtonType? = null,
    val avgGameStatsButtonSelected: MatchAvgGameStatsButtonType? = null,
    val bestPlayersStatsButtonSelected: MatchBestPlayersStatsButtonType? = null
)
