package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.date.DateUtils

/**
 * Filter changes of a tournament's matches tab. The time modes follow the selected season's dates:
 * CALENDAR while it has not ended, RESULTS once it has started.
 */
internal class TagTournamentMatchesStateBuilder(
    private val dateFormatter: DateFormatter,
    private val dateUtils: DateUtils,
) {

    /**
     * The start season is used when it is among the loaded ones, else the first season. A start
     * tour selects the stage that holds it.
     */
    fun onFiltersLoaded(state: TournamentState, filters: MatchFilters, startSeasonId: String?, startTour: Int?): TournamentState {
        val season = filters.tournamentSeasons.firstOrNull { it.id == startSeasonId } ?: filters.tournamentSeasons.firstOrNull()
        val round = startTour?.let { tour -> season?.rounds?.firstOrNull { round -> round.tours.any { it.number == tour } } }
        val loaded = state.copy(
            filtersState = state.filtersState.copy(
                filtersData = filters,
                selectedSeasonId = season?.id.orEmpty(),
                selectedRoundId = round?.id.orEmpty(),
                selectedTourNumber = startTour.takeIf { round != null },
            ),
        )
        return withModes(loaded, keepMode = false)
    }

    fun selectCategory(state: TournamentState, category: ButtonCategory): TournamentState = when (category) {
        ButtonCategory.CALENDAR -> state.copy(filtersState = state.filtersState.copy(selectedMode = TabMatchesTimeMode.CALENDAR))
        ButtonCategory.RESULTS -> state.copy(filtersState = state.filtersState.copy(selectedMode = TabMatchesTimeMode.RESULTS))
        else -> state
    }

    /**
     * A new season drops the stage, tour and team choices. A tour item carries its stage id as
     * payload.
     */
    fun selectFilter(state: TournamentState, item: MatchesFilterItem): TournamentState {
        val filters = state.filtersState
        return when (item.type) {
            MatchesFilterType.BY_SEASON -> withModes(
                state.copy(
                    filtersState = filters.copy(
                        selectedSeasonId = item.id,
                        selectedRoundId = "",
                        selectedTourNumber = null,
                        selectedTeamId = "",
                        allowedTeamIds = emptySet(),
                    ),
                ),
                keepMode = true,
            )
            MatchesFilterType.BY_ROUND -> state.copy(filtersState = filters.copy(selectedRoundId = item.id, selectedTourNumber = null))
            MatchesFilterType.BY_TOUR -> state.copy(
                filtersState = filters.copy(selectedRoundId = item.payload as? String ?: "", selectedTourNumber = item.id.toIntOrNull()),
            )
            MatchesFilterType.BY_TEAM -> state.copy(filtersState = filters.copy(selectedTeamId = item.id))
            else -> state
        }
    }

    /**
     * With keepMode the current mode stays while the season offers it; otherwise the first mode is
     * taken. With no mode available the current one is kept.
     */
    private fun withModes(state: TournamentState, keepMode: Boolean): TournamentState {
        val filters = state.filtersState
        val season = filters.filtersData?.seasons?.firstOrNull { it.id == filters.selectedSeasonId }
        val modes = season?.let { modesFor(it) }.orEmpty()
        val mode = filters.selectedMode.takeIf { keepMode && it in modes } ?: modes.firstOrNull() ?: filters.selectedMode
        return state.copy(
            filtersState = filters.copy(
                availableModes = modes,
                selectedMode = mode,
                showSelectionModeSection = modes.size > 1,
            ),
        )
    }

    private fun modesFor(season: MatchItem): List<TabMatchesTimeMode> = buildList {
        dateUtils.parseTimestampMs(season.endDate, SEASON_DATE)?.takeIf { dateFormatter.isInFuture(it) }?.let { add(TabMatchesTimeMode.CALENDAR) }
        dateUtils.parseTimestampMs(season.startDate, SEASON_DATE)?.takeIf { dateFormatter.isInPast(it) }?.let { add(TabMatchesTimeMode.RESULTS) }
    }

    private companion object {
        const val SEASON_DATE = "yyyy-MM-dd"
    }
}
