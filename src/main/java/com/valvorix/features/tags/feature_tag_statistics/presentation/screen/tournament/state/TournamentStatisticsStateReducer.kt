/*
 * Screen-state reducer for tournament statistics: each method takes the current immutable state
 * and returns a changed copy, holding no state of its own besides three mappers. A load is
 * expected to start with showLoading and to end in withTeamStats, withPlayerStats or withError,
 * which clear the loading flag again. The team and player loaders also rebuild the list's
 * renderItems through the tournament mapper, always from the already updated copy, so the list
 * reflects the new data and entity type. The rank methods fill the team or player ranking sheet
 * from stats data and leave the main list alone.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.TeamRankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.mapper.TournamentStatisticsMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType

class TournamentStatisticsStateReducer(
    private val statisticsTournamentUIMapper: TournamentStatisticsMapper,
    private val rankStatsPlayersBottomSheetDialogUIMapper: PlayerRankStatsMapper,
    private val rankStatsTeamsBottomSheetDialogUIMapper: TeamRankStatsMapper,
) {

    /**
     * The old error is cleared so a spinner is not shown together with a stale failure; loaded
     * data and renderItems stay, so the previous content remains until new data arrives.
     */
    fun showLoading(state: TournamentStatisticsScreenState): TournamentStatisticsScreenState = state.copy(loading = true, error = null)

    /**
     * Keeps the entity type, seasons, loaded data and banners, so a retry reloads the same tab and
     * season. Both ranking sheets are closed, so a failed sheet load leaves no spinning sheet.
     */
    fun withError(state: TournamentStatisticsScreenState, error: Throwable): TournamentStatisticsScreenState = state.copy(
        loading = false,
        error = error,
        rankStatsPlayersBottomSheetDialogState = PlayerRankStatsBlock(),
        rankStatsTeamsBottomSheetDialogState = RankStatsTeamsBottomSheetDialogState(),
    )

    /**
     * A null model is stored as given, which drops any header banner held before.
     */
    fun withAdsTemplate(
        state: TournamentStatisticsScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): TournamentStatisticsScreenState = state.copy(adsHeaderBannerModel = adsHeaderBannerModel)

    /**
     * As with the header, passing null removes the footer banner from the state.
     */
    fun withAdsPlacement(
        state: TournamentStatisticsScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?,
    ): TournamentStatisticsScreenState = state.copy(adsFooterBannerModel = adsFooterBannerModel)

    /**
     * Only the type and search text change here; renderItems are not recomputed, so they stay as
     * built from the previous state until a later call rebuilds them.
     */
    fun withEntityType(
        state: TournamentStatisticsScreenState,
        type: StatEntityType,
    ): TournamentStatisticsScreenState =
        state.copy(
            statEntityType = type,
            searchFieldText = "",
        )

    // Render items are rebuilt from the state holding the new search pattern.
    fun withSearchPattern(
        state: TournamentStatisticsScreenState,
        pattern: String,
    ): TournamentStatisticsScreenState {
        val newState = state.copy(searchFieldText = pattern)
        return newState.copy(renderItems = statisticsTournamentUIMapper.toViewRenderItems(newState))
    }

    /**
     * The entity type is forced to TEAMS whatever it was before, and selectedSeasonId replaces the
     * old one even when null; playersData is kept untouched.
     */
    fun withTeamStats(
        state: TournamentStatisticsScreenState,
        teamsData: TeamStatsData,
        selectedSeasonId: String?,
    ): TournamentStatisticsScreenState {
        val newState =
            state.copy(
                loading = false,
                error = null,
                statEntityType = StatEntityType.TEAMS,
                selectedSeasonId = selectedSeasonId,
                teamsData = teamsData,
            )
        // The mapper gets newState rather than state, so it sees the new teamsData and TEAMS type;
        // mapping the old state would render the previous tab's data.
        return newState.copy(renderItems = statisticsTournamentUIMapper.toViewRenderItems(newState))
    }

    /**
     * Only the team ranking sheet is replaced; loading, error and renderItems are left as they
     * were, so a sheet load does not disturb the list.
     */
    fun withTeamStatRank(
        state: TournamentStatisticsScreenState,
        data: TeamStatsData,
        attribute: TeamStatAttribute,
        filterType: RankStatSelectorType,
    ): TournamentStatisticsScreenState =
        state.copy(
            rankStatsTeamsBottomSheetDialogState = rankStatsTeamsBottomSheetDialogUIMapper.map(data, attribute, filterType),
        )

    /**
     * Mirror of withTeamStats: forces PLAYERS, stores the season id even when null, and keeps
     * teamsData.
     */
    fun withPlayerStats(
        state: TournamentStatisticsScreenState,
        playersData: PlayerStatsData,
        selectedSeasonId: String?,
    ): TournamentStatisticsScreenState {
        val newState =
            state.copy(
                loading = false,
                error = null,
                statEntityType = StatEntityType.PLAYERS,
                selectedSeasonId = selectedSeasonId,
                playersData = playersData,
            )
        return newState.copy(renderItems = statisticsTournamentUIMapper.toViewRenderItems(newState))
    }

    /**
     * Unlike the team mapper call, the player mapper is asked to highlight the chosen attribute;
     * only the player sheet is replaced, as with withTeamStatRank.
     */
    fun withPlayerStatRank(
        state: TournamentStatisticsScreenState,
        data: PlayerStatsData,
        attribute: PlayerStatAttribute,
        filterType: RankStatSelectorType,
    ): TournamentStatisticsScreenState =
        state.copy(
            rankStatsPlayersBottomSheetDialogState =
                rankStatsPlayersBottomSheetDialogUIMapper.map(
                    data = data,
                    attribute = attribute,
                    type = filterType,
                    isHighlightAttribute = true,
                ),
        )

    /**
     * Only the player ranking sheet is reset to loading. Its other fields are kept, and the team
     * sheet is left untouched.
     */
    fun clearRankStatSelection(state: TournamentStatisticsScreenState): TournamentStatisticsScreenState =
        state.copy(
            rankStatsPlayersBottomSheetDialogState = state.rankStatsPlayersBottomSheetDialogState.copy(isLoading = true),
        )
}
