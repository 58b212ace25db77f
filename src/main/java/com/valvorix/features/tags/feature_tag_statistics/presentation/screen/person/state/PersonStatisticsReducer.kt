/*
 * Builds each new screen state for the person statistics screen as a changed copy of the state it
 * is given, so callers must keep the returned value. Methods that change the data behind the main
 * list (seasons data, season selection, match stats, summary stats) rebuild renderItems through
 * TagPersonStatisticsMapper from the updated copy. The bottom sheet list is built separately by
 * MatchPersonStatsUIMapper. The loading flag becomes LOADING in showLoading and showLoadingState,
 * NONE only in applyMatchesStatsData, and ERROR in showError. Filter, ads and scroll updates copy
 * fields without rebuilding renderItems.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentDataModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.TagPersonStatisticsMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem

/**
 * Holds only the two mappers and no screen state of its own, so each call works solely on the
 * state passed in.
 */
internal class PersonStatisticsReducer(
    private val personStatisticsUIMapper: TagPersonStatisticsMapper,
    private val personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
) {
    /**
     * Changes only the loading flag and keeps the selection and render items, so the current list
     * stays in state while new data loads.
     */
    fun showLoading(state: PersonStatisticsScreenState): PersonStatisticsScreenState = state.copy(
        loadingState = LoadUIStateType.LOADING,
    )

    // Also clears the current tournament and season selection
    fun showLoadingState(state: PersonStatisticsScreenState): PersonStatisticsScreenState = state.copy(
        loadingState = LoadUIStateType.LOADING,
        selectedTournamentId = null,
        selectedSeasonId = null,
    )

    /**
     * ERROR is left only when showLoading or showLoadingState sets LOADING, or when
     * applyMatchesStatsData sets NONE.
     */
    fun showError(state: PersonStatisticsScreenState): PersonStatisticsScreenState = state.copy(
        loadingState = LoadUIStateType.ERROR,
    )

    fun updateAdsBanner(
        state: PersonStatisticsScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
    ): PersonStatisticsScreenState = state.copy(
        adsHeaderBannerModel = adsHeaderBannerModel,
    )

    fun updateAdsConfig(
        state: PersonStatisticsScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?,
    ): PersonStatisticsScreenState = state.copy(
        adsFooterBannerModel = adsFooterBannerModel,
    )

    /**
     * Changes selection fields only and never rebuilds renderItems.
     */
    fun selectFilter(
        state: PersonStatisticsScreenState,
        item: PersonStatisticsFilterItem,
    ): PersonStatisticsScreenState = when (item.filterType) {
        // A season choice keeps the current tournament and season group unchanged.
        PersonStatisticsFilter.BY_SEASON -> state.copy(selectedSeasonId = item.id)
        PersonStatisticsFilter.BY_TOURNAMENT -> {
            // Picking the already selected tournament again resets to the merged seasons of all
            // tournaments and falls back to the home season, as applySeasonsData does. An id that
            // matches no tournament, such as the all-tournaments item, does the same. Statistics
            // items are not remapped here.
            val isSameTournament = item.id == state.selectedTournamentId
            // The none check is compared with true, so when seasonsData or its list is null the
            // condition is false and a new tournament id goes to the else branch.
            if (isSameTournament ||
                state.seasonsData?.tournamentsAndSeasons?.none { it.id == item.id } == true
            ) {
                val seasonGroup = collectSeasons(state.seasonsData?.tournamentsAndSeasons)
                state.copy(
                    selectedTournamentId = item.id,
                    selectedSeasonGroup = seasonGroup,
                    selectedSeasonId = (seasonGroup?.find { it.name == state.seasonsData?.homeSeason }
                        ?: seasonGroup?.firstOrNull())?.id
                )
            } else {
                // A different tournament shows only its own seasons and selects the first of them.
                // If there is no seasons data, both fields become null.
                val selectedTournament =
                    state.seasonsData?.tournamentsAndSeasons?.find { it.id == item.id }
                state.copy(
                    selectedTournamentId = item.id,
                    selectedSeasonGroup = selectedTournament?.seasons,
                    selectedSeasonId = selectedTournament?.seasons?.firstOrNull()?.id,
                )
            }
        }
    }

    /**
     * Keeps selectedTournamentId but replaces the season group with the merged seasons of all
     * tournaments. For example, tournament A with 2023 (order 2) and 2022 (order 1) and tournament
     * B with 2023 (order 2) and 2021 (order 0) give 2023, 2022, 2021. With homeSeason 2022 that
     * season is selected, otherwise 2023 is.
     */
    fun applySeasonsData(
        state: PersonStatisticsScreenState,
        seasonsData: PlayerStatTournamentsAndSeasonsModel,
    ): PersonStatisticsScreenState {
        val seasonGroup = collectSeasons(seasonsData.tournamentsAndSeasons)
        val selectedSeason =
            seasonGroup?.find { it.name == seasonsData.homeSeason } ?: seasonGroup?.firstOrNull()
        return state.copy(
            selectedTournamentId = state.selectedTournamentId,
            selectedSeasonGroup = seasonGroup,
            selectedSeasonId = selectedSeason?.id,
            seasonsData = seasonsData,
        ).let {
            // The mapper reads it, the copy that already holds the new seasons data and selection;
            // passing the incoming state would render the old selection.
            it.copy(
                renderItems = personStatisticsUIMapper.buildRenderItems(state = it)
            )
        }
    }

    /**
     * Takes all three selection values from the caller as given, with no check that the season
     * belongs to the group or the tournament.
     */
    fun selectSeason(
        state: PersonStatisticsScreenState,
        selectedSeasonId: String,
        selectedTournamentId: String,
        selectedSeasonGroup: List<Season>,
    ): PersonStatisticsScreenState = state.copy(
        selectedSeasonId = selectedSeasonId,
        selectedTournamentId = selectedTournamentId,
        selectedSeasonGroup = selectedSeasonGroup,
    ).let {
        it.copy(
            renderItems = personStatisticsUIMapper.buildRenderItems(state = it)
        )
    }

    /**
     * This is the only method that clears the loading flag back to NONE, so the screen stays
     * loading until match stats arrive.
     */
    fun applyMatchesStatsData(
        state: PersonStatisticsScreenState,
        matchesStatsData: PersonStatisticsDataModel,
    ): PersonStatisticsScreenState = state.copy(
        seasonMatchesStatsData = matchesStatsData,
        loadingState = LoadUIStateType.NONE,
    ).let {
        it.copy(
            renderItems = personStatisticsUIMapper.buildRenderItems(state = it)
        )
    }

    /**
     * Rebuilds only the bottom sheet items from the stored info and leaves the main renderItems as
     * they were.
     */
    fun applyMatchStatsInfo(
        state: PersonStatisticsScreenState,
        matchStatsInfo: PersonMatchStatisticsInfoModel,
    ): PersonStatisticsScreenState = state.copy(
        bottomSheetMatchStatsInfo = matchStatsInfo,
    ).let {
        it.copy(
            bottomSheetRenderItems = personMatchStatsInfoUIMapper.mapPlayerStats(
                model = it.bottomSheetMatchStatsInfo
            )
        )
    }

    /**
     * Unlike applyMatchesStatsData, this leaves the loading flag unchanged.
     */
    fun applySummaryStats(
        state: PersonStatisticsScreenState,
        summaryStats: SummaryMatchesStatsData,
    ): PersonStatisticsScreenState = state.copy(
        summaryMatchesStatsData = summaryStats,
    ).let {
        it.copy(
            renderItems = personStatisticsUIMapper.buildRenderItems(state = it)
        )
    }

    fun updateScrollState(
        state: PersonStatisticsScreenState,
        scrollState: ListScrollPosition,
    ): PersonStatisticsScreenState = state.copy(
        initialScrollState = scrollState,
    )

    /**
     * Empties only the bottom sheet list and keeps the stored match stats info and the main list.
     */
    fun resetRenderItems(state: PersonStatisticsScreenState): PersonStatisticsScreenState = state.copy(
        bottomSheetRenderItems = ViewRenderItems(),
    )

    // Seasons of all tournaments, unique by name, in descending order
    private fun collectSeasons(seasonsGroups: List<PlayerStatTournamentDataModel>?): List<Season>? =
        seasonsGroups?.let { seasons -> seasons.flatMap { it.seasons } }
            ?.distinctBy { it.name }
            ?.sortedWith(SeasonComparator())

    /**
     * Passing second before first to compareValues puts larger order values first. Because
     * compareValues ranks null below any value, seasons with a null order go last: orders 3, null
     * and 7 sort as 7, 3, null.
     */
    private class SeasonComparator : Comparator<Season> {
        override fun compare(
            first: Season?,
            second: Season?,
        ): Int = compareValues(
            second?.order,
            first?.order
        )
    }
}
