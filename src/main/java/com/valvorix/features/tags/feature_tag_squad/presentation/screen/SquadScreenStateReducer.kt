/*
 * Pure state transitions for the squad screen: each method takes the current SquadScreenState and
 * returns a changed copy made with copy(). Season, year and tournament methods only update the
 * shared selection fields at the top level. The tab methods (selectBestTab, selectLineUp,
 * selectStatistics) copy those shared fields into their own sub-state, so a new selection reaches
 * a tab only after it is set and the tab method runs again. Methods that change list content
 * rebuild renderItems through SquadRenderItemsMapper. Progress, error, scroll, banner and selector
 * methods leave renderItems as they were.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonYearModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadRenderItemsMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentUIModel

/**
 * Its only state is the two mappers, so one instance can serve every call without carrying
 * anything between them.
 */
class SquadScreenStateReducer(
    private val uiMapper: SquadRenderItemsMapper,
    private val rankStatsPlayersBottomSheetDialogUIMapper: PlayerRankStatsMapper,
) {

    /**
     * Clears any earlier error so that progress and error are never set together; renderItems are
     * left untouched.
     */
    fun showProgress(state: SquadScreenState): SquadScreenState =
        state.copy(loading = true, error = null)

    /**
     * Loading is turned off in the same copy, so the screen holds either an error or progress,
     * never both.
     */
    fun showError(state: SquadScreenState, error: Throwable): SquadScreenState =
        state.copy(loading = false, error = error)

    /**
     * Only the top-level team type changes; selectLineUp and selectStatistics later overwrite it
     * with the teamType of their loaded data.
     */
    fun updateTeamType(state: SquadScreenState, teamType: TeamType): SquadScreenState =
        state.copy(teamType = teamType)

    /** Opens the rank stats sheet empty and loading, for the attribute about to be loaded. */
    fun showBottomSheetProgress(state: SquadScreenState): SquadScreenState =
        state.copy(rankStatsPlayersBottomSheetDialogState = PlayerRankStatsBlock(isLoading = true))

    /**
     * Takes the current season list and the selected season and tournament names into the
     * best-players sub-state, together with the loaded stats.
     */
    fun selectBestTab(state: SquadScreenState, data: PlayerStatsData): SquadScreenState {
        val bestTabState = state.squadBestPlayersScreenState.copy(
            seasons = state.seasons,
            seasonSelectorTitle = state.selectedSeasonName,
            tournamentSelectorTitle = state.selectedTournamentName,
            playersStats = data,
        )

        val updated = state.copy(
            selectedButton = SquadButtonType.BEST,
            loading = false,
            error = null,
            squadBestPlayersScreenState = bestTabState,
        )
        // renderItems are mapped from updated rather than state, so the mapper sees the new
        // selected tab and data; mapping the input state would render the previous tab.
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * loadSeason and loadYear are stored as given, recording which season and year this line-up
     * data was requested for.
     */
    fun selectLineUp(
        state: SquadScreenState,
        data: LineUpData,
        loadSeason: String?,
        loadYear: String?,
    ): SquadScreenState {
        // Both the season and the roster-year selections are copied here, together with the
        // seasonActive and yearActive flags.
        val lineUpState = state.squadLineUpScreenState.copy(
            loadSeason = loadSeason,
            loadYear = loadYear,
            seasons = state.seasons,
            years = state.rosterYears,
            selectedSeasonEndDate = state.selectedSeasonEndDate,
            seasonSelectorTitle = state.selectedSeasonName,
            yearSelectorTitle = state.selectedYear,
            seasonActive = state.seasonActive,
            yearActive = state.yearActive,
            data = data,
            teamType = data.teamType,
        )

        // teamType comes from the loaded data, so the top level and the line-up sub-state hold the
        // same value.
        val updated = state.copy(
            selectedButton = SquadButtonType.LINE_UP,
            loading = false,
            error = null,
            squadLineUpScreenState = lineUpState,
            teamType = data.teamType,
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    fun selectStatistics(
        state: SquadScreenState,
        statisticsData: LineUp,
        topPlayersStats: PlayerStatsData,
    ): SquadScreenState {
        // Both tables are reset to descending by MATCHES each time this tab is selected, so any
        // sort the user chose before is dropped.
        val sortDefault = PlayersSortState(true, PlayersStatType.MATCHES)
        val statisticsState = state.squadStatisticScreenState.copy(
            seasons = state.seasons,
            seasonSelectorTitle = state.selectedSeasonName,
            seasonActive = state.seasonActive,
            tournamentSelectorTitle = state.selectedTournamentName,
            data = statisticsData,
            topPlayersStatsData = topPlayersStats,
            fieldPlayersSortData = sortDefault,
            goalkeepersSortData = sortDefault,
        )

        val updated = state.copy(
            selectedButton = SquadButtonType.STATISTICS,
            loading = false,
            error = null,
            squadStatisticScreenState = statisticsState,
            teamType = statisticsData.teamType,
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * The first tournament of the season becomes the selected one. A null season clears every
     * selection field and sets seasonActive to false.
     */
    fun selectSeason(state: SquadScreenState, season: SeasonDataModel?): SquadScreenState =
        state.copy(
            selectedTournamentId = season?.tournaments?.firstOrNull()?.id,
            selectedTournamentName = season?.tournaments?.firstOrNull()?.name,
            selectedSeasonName = season?.name,
            selectedSeasonEndDate = season?.endDate,
            seasonActive = season?.let {
                // seasonActive comes from checking the current time against the season's parsed
                // start and end dates.
                DateFormatter.isNowInRange(
                    DateFormatter.parseDateToMillis(it.startDate),
                    DateFormatter.parseDateToMillis(it.endDate),
                )
            } ?: false,
        )

    /**
     * The first season in the list is taken as the default selection. An empty list clears the
     * selection fields, sets seasonActive to false and still stores the empty list.
     */
    fun updateSeasons(state: SquadScreenState, seasons: List<SeasonDataModel>): SquadScreenState {
        val favoriteSeason = seasons.firstOrNull()
        return state.copy(
            selectedTournamentId = favoriteSeason?.tournaments?.firstOrNull()?.id,
            selectedTournamentName = favoriteSeason?.tournaments?.firstOrNull()?.name,
            selectedSeasonName = favoriteSeason?.name,
            selectedSeasonEndDate = favoriteSeason?.endDate,
            seasonActive = favoriteSeason?.let {
                DateFormatter.isNowInRange(
                    DateFormatter.parseDateToMillis(it.startDate),
                    DateFormatter.parseDateToMillis(it.endDate),
                )
            } ?: false,
            seasons = seasons,
        )
    }

    /**
     * The first year becomes the selected one. Example: an empty list gives a null year,
     * isInFuture false, and null selectedYear and selectedSeasonEndDate.
     */
    fun selectYear(state: SquadScreenState, years: List<SeasonYearModel>): SquadScreenState {
        val favoriteYear = years.firstOrNull()
        // A date that does not parse falls back to 0L. The same flag then feeds both seasonActive
        // and yearActive.
        val isInFuture = favoriteYear?.let { DateFormatter.isInFuture(DateFormatter.parseDateToMillis(it.date) ?: 0L) } ?: false
        return state.copy(
            selectedSeasonEndDate = favoriteYear?.date,
            selectedYear = favoriteYear?.name,
            seasonActive = isInFuture,
            yearActive = isInFuture,
            rosterYears = years,
        )
    }

    /**
     * Unlike selectYear, yearActive and rosterYears keep their values, so only seasonActive
     * follows the picked year.
     */
    fun updateSelectedYear(state: SquadScreenState, year: SeasonYearModel?): SquadScreenState {
        val isInFuture = year?.let { DateFormatter.isInFuture(DateFormatter.parseDateToMillis(it.date) ?: 0L) } ?: false
        return state.copy(
            selectedSeasonEndDate = year?.date,
            selectedYear = year?.name,
            seasonActive = isInFuture,
        )
    }

    /**
     * Stores the list position so it can be restored later; renderItems are not rebuilt.
     */
    fun updateScrollPosition(state: SquadScreenState, index: Int, offset: Int): SquadScreenState = state.copy(
        firstVisibleItemIndex = index,
        firstVisibleItemScrollOffset = offset,
    )

    /**
     * A null model returns the state unchanged, so any banner set earlier stays in place.
     */
    fun updateHeaderBanner(
        state: SquadScreenState,
        adsBannerModel: AdsHeaderBannerModel?,
    ): SquadScreenState {
        if (adsBannerModel == null) return state
        return state.copy(
            adsHeaderBannerModel = HeaderAdsBannerUIModel(
                id = ID_AD_HEADER_ITEM,
                adUnitId = adsBannerModel.adUnitId,
                8,
            ),
        )
    }

    /**
     * Same rule as the header: null leaves the earlier footer banner untouched. The id is a fixed
     * constant.
     */
    fun updateFooterBanner(
        state: SquadScreenState,
        adsBannerModel: AdsFooterBannerModel?,
    ): SquadScreenState {
        if (adsBannerModel == null) return state
        return state.copy(
            adsFooterBannerModel = AdsFooterBannerUIModel(
                id = ID_AD_FOOTER_ITEM,
                adUnitId = adsBannerModel.adUnitId,
                8,
                0,
            ),
        )
    }

    /**
     * Only the id and name change, and renderItems are not rebuilt. Tab sub-states take the new
     * name only when their select method runs again.
     */
    fun updateTournamentSelector(state: SquadScreenState, tournament: TournamentUIModel?): SquadScreenState =
        state.copy(
            selectedTournamentId = tournament?.id,
            selectedTournamentName = tournament?.name,
        )

    /**
     * season is stored as loanPlayersLoadSeason, separate from the line-up's own loadSeason, so
     * the loan list can belong to a different request.
     */
    fun updateLoanPlayers(
        state: SquadScreenState,
        loanPlayers: List<LoanTeamModel>,
        season: String?,
    ): SquadScreenState {
        val updated = state.copy(
            squadLineUpScreenState = state.squadLineUpScreenState.copy(
                loanPlayersLoadSeason = season,
                loanPlayers = loanPlayers,
            ),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * Replaces only popularLineup in the line-up sub-state. A null value clears it, just as
     * resetLineUp does.
     */
    fun updatePopularLineup(state: SquadScreenState, popularLineup: TeamPopularLineup?): SquadScreenState {
        val updated = state.copy(
            squadLineUpScreenState = state.squadLineUpScreenState.copy(popularLineup = popularLineup),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * Clears only the popular lineup. Line-up data, loan players and the selectors stay as they
     * were.
     */
    fun resetLineUp(state: SquadScreenState): SquadScreenState {
        val updated = state.copy(
            squadLineUpScreenState = state.squadLineUpScreenState.copy(popularLineup = null),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * Stores the text in the best-players sub-state and rebuilds renderItems from it.
     */
    fun updateSearchPattern(state: SquadScreenState, pattern: String): SquadScreenState {
        val updated = state.copy(
            squadBestPlayersScreenState = state.squadBestPlayersScreenState.copy(
                searchFieldText = pattern,
            ),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * Example: with MATCHES descending, MATCHES gives ascending, MATCHES again gives descending,
     * and any other type gives descending. With no sort data yet, a null type counts as the
     * current type (null == null), and the ?: true default is negated to false, which gives
     * ascending.
     */
    fun toggleFieldPlayersSort(state: SquadScreenState, type: PlayersStatType?): SquadScreenState {
        val isCurrentType = type == state.squadStatisticScreenState.fieldPlayersSortData?.sortAttribute
        // Same column again flips the order, a new column starts descending
        val isDescending = if (isCurrentType) {
            !(state.squadStatisticScreenState.fieldPlayersSortData?.isSortByDescending ?: true)
        } else {
            true
        }

        val updated = state.copy(
            squadStatisticScreenState = state.squadStatisticScreenState.copy(
                fieldPlayersSortData = PlayersSortState(isDescending, type),
            ),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * Same toggle rule as for field players, kept separately, so each table's sort never affects
     * the other.
     */
    fun toggleGoalkeepersSort(state: SquadScreenState, type: PlayersStatType?): SquadScreenState {
        val isCurrentType = type == state.squadStatisticScreenState.goalkeepersSortData?.sortAttribute
        // Same column again flips the order, a new column starts descending
        val isDescending = if (isCurrentType) {
            !(state.squadStatisticScreenState.goalkeepersSortData?.isSortByDescending ?: true)
        } else {
            true
        }

        val updated = state.copy(
            squadStatisticScreenState = state.squadStatisticScreenState.copy(
                goalkeepersSortData = PlayersSortState(isDescending, type),
            ),
        )
        return updated.copy(renderItems = uiMapper.toRenderItems(updated))
    }

    /**
     * This only marks the sheet as loading. The rest of the dialog state is kept.
     */
    fun setRankStatsSelectorEnabled(state: SquadScreenState): SquadScreenState =
        state.copy(
            rankStatsPlayersBottomSheetDialogState = state
                .rankStatsPlayersBottomSheetDialogState
                .copy(isLoading = true),
        )

    /**
     * Replaces the whole sheet state with the mapper result instead of copying into it, so nothing
     * from the loading state set earlier carries over. isHighlightAttribute is always passed as
     * false.
     */
    fun showRankStats(
        state: SquadScreenState,
        data: PlayerStatsData,
        attribute: PlayerStatAttribute,
        type: RankStatSelectorType,
    ): SquadScreenState =
        state.copy(
            rankStatsPlayersBottomSheetDialogState =
                rankStatsPlayersBottomSheetDialogUIMapper.map(
                    data = data,
                    attribute = attribute,
                    type = type,
                    isHighlightAttribute = false,
                ),
        )

    /**
     * The fixed ids give each banner item the same id on every update.
     */
    companion object {
        private const val ID_AD_HEADER_ITEM = "squad_ad_header_banner_item_id"
        private const val ID_AD_FOOTER_ITEM = "squad_ad_footer_banner_item_id"
    }
}
