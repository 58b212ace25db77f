/*
 * Holds, as one immutable value, what the squad screen shows: the chosen tab, the load and error
 * status, the ad banners, the nested sub-screen states, the tournament, season and year
 * selections, and the saved list scroll position.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonYearModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock

/**
 * Every property except selectedButton has a default, so a new state needs only the button. It
 * then starts loading with no error and no selections, the nested states use their own defaults,
 * the team type is CLUB, and the scroll sits at index 0 with offset 0. Because every property is a
 * val, a change means building a new state with copy. The seasons and rosterYears lists default to
 * null rather than to an empty list, so an absent list can be told apart from an empty one.
 */
data class SquadScreenState(
    val selectedButton: SquadButtonType,
    val loading: Boolean = true,
    val error: Throwable? = null,
    val adsHeaderBannerModel: HeaderAdsBannerUIModel? = null,
    val adsFooterBannerModel: AdsFooterBannerUIModel? = null,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val squadLineUpScreenState: SquadLineUpScreenState = SquadLineUpScreenState(),
    val squadStatisticScreenState: SquadStatisticScreenState = SquadStatisticScreenState(),
    val squadBestPlayersScreenState: SquadBestPlayersScreenState = SquadBestPlayersScreenState(),
    val rankStatsPlayersBottomSheetDialogState: PlayerRankStatsBlock = PlayerRankStatsBlock(),
    val selectedTournamentId: String? = null,
    val selectedTournamentName: String? = null,
    val selectedSeasonName: String? = null,
    val selectedSeasonEndDate: String? = null,
    val selectedYear: String? = null,
    val seasonActive: Boolean = false,
    val yearActive: Boolean = false,
    val seasons: List<SeasonDataModel>? = null,
    val rosterYears: List<SeasonYearModel>? = null,
    val teamType: TeamType = TeamType.CLUB,
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0
)
