/*
 * Holds the full immutable state of the tournament statistics screen, including loading, error,
 * rendered items, type choice, season selection, search text, ads, bottom-sheet states, stat
 * attribute lists and fetched data. TournamentStatisticsMapper reads statEntityType,
 * selectedSeasonId, seasons, searchFieldText, both ad models, and playersData or teamsData to
 * build its items.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType

/**
 * As a data class, the state changes through copy, and equality compares every property. The
 * defaults describe an empty screen: PLAYERS is selected, and a null season id makes the mapper
 * show the first season. An empty search text keeps every stat group, and null playersData and
 * teamsData map to no groups.
 */
data class TournamentStatisticsScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val statEntityType: StatEntityType = StatEntityType.PLAYERS,
    val selectedSeasonId: String? = null,
    val seasons: List<NamedIdModel>? = null,
    val searchFieldText: String = "",
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val rankStatsPlayersBottomSheetDialogState: PlayerRankStatsBlock = PlayerRankStatsBlock(),
    val rankStatsTeamsBottomSheetDialogState: RankStatsTeamsBottomSheetDialogState = RankStatsTeamsBottomSheetDialogState(),
    val rankStatLimit: Int = 3,
    val teamsStatAttrs: List<TeamStatAttribute> = StatAttributeLists.INSTANCE.teamAttributes as List<TeamStatAttribute>,
    val playersStatAttrs: List<PlayerStatAttribute> = StatAttributeLists.INSTANCE.playerAttributes as List<PlayerStatAttribute>,
    val playersData: PlayerStatsData? = null,
    val teamsData: TeamStatsData? = null,
    val adModel: ListItem? = null
)
