package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.match.TeamSeasonContainerModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode

/**
 * Applies filter interactions of the Club Matches screen to [ClubMatchesScreenState].
 *
 * None of the methods launch coroutines — they are pure functions from `(state, input)` to
 * a new [ClubMatchesScreenState], which keeps transitions synchronous and predictable.
 */
internal class ClubMatchesFilterReducer(
    private val filterStateSynchronizer: SeasonSelectionStateReducer,
    private val dateTimeUIUtils: DateFormatter,
    private val dateFormat: DateUtils,
) {

    /**
     * Returns a new state where the currently-selected filter is applied and the available
     * modes are recalculated to match the new filter scope (e.g. a different season).
     */
    fun onFilterItemSelected(state: ClubMatchesScreenState, filterItem: MatchesFilterItem): ClubMatchesScreenState =
        state
            .applyFilterItem(filterItem)
            .let { newState ->
                val availableModes = resolveAvailableModes(newState)
                // Keeps the current selectedMode when the new scope still offers it.
                // onFiltersLoaded resolves from requestedMode instead. TABLE is always offered, so
                // the mode section shows only when the season also yields CALENDAR or RESULTS.
                newState.copy(
                    matchFiltersState = newState.matchFiltersState.copy(
                        availableModes = availableModes,
                        selectedMode = newState.resolveDefaultMode(availableModes),
                        showSelectionModeSection = availableModes.size > 1,
                    ),
                )
            }

    /** Recomputes [TeamMatchesFiltersState.availableModes] against the current scope (season). */
    fun withRefreshedModes(state: ClubMatchesScreenState): ClubMatchesScreenState {
        // Only availableModes changes here. selectedMode and showSelectionModeSection keep their
        // old values, even if selectedMode is no longer offered.
        val newModes = resolveAvailableModes(state)
        return state.copy(
            matchFiltersState = state.matchFiltersState.copy(availableModes = newModes),
        )
    }

    /**
     * Stores freshly loaded filters, recalculates the available modes and selects the
     * default season (or the first one when none is marked as default).
     */
    fun onFiltersLoaded(
        state: ClubMatchesScreenState,
        source: MatchFilters,
    ): ClubMatchesScreenState =
        state
            .copy(matchFiltersState = state.matchFiltersState.copy(filtersData = source))
            .let { newState ->
                val availableModes = resolveAvailableModes(newState)
                // Modes are computed before selectSeason, so selectedTeamSeasonName still holds
                // the previous name. If that name matches none of the new seasons, the fallback
                // picks the same default-or-first season that selectSeason receives below.
                newState.copy(
                    matchFiltersState = newState.matchFiltersState.copy(
                        availableModes = availableModes,
                        selectedMode = newState.resolveSelectedMode(availableModes),
                        showSelectionModeSection = availableModes.size > 1,
                    ),
                )
            }
            .let { newState ->
                val selectedSeasonName = source.teamSeasons
                    .firstOrNull { it.isDefault }?.name
                    ?: source.teamSeasons.firstOrNull()?.name
                    ?: ""
                // Gets an empty name when teamSeasons is null or empty.
                filterStateSynchronizer.selectSeason(newState, selectedSeasonName)
            }

    /**
     * Handles the top-level category buttons (Calendar / Results / Table) on the screen.
     * Only mode buttons change the state; other categories are ignored.
     */
    fun onCategorySelected(state: ClubMatchesScreenState, category: ButtonCategory): ClubMatchesScreenState {
        val modeRes = when (category) {
            ButtonCategory.CALENDAR -> ClubMatchesMode.CALENDAR
            ButtonCategory.RESULTS -> ClubMatchesMode.RESULTS
            ButtonCategory.TABLE -> ClubMatchesMode.TABLE
            else -> null
        }
        // Unlike onModeSelected, requestedMode is left alone, so a later onFiltersLoaded still
        // resolves from the earlier request. The mode is set without checking availableModes.
        return modeRes?.let {
            state.copy(
                matchFiltersState = state.matchFiltersState.copy(
                    selectedMode = it,
                    tabMatchResultFilter = TabMatchResult.ALL,
                ),
            )
        } ?: state
    }

    /** Switches the UI mode (Calendar / Results / Table) according to the user's selection. */
    fun onModeSelected(state: ClubMatchesScreenState, mode: ClubMatchesMode): ClubMatchesScreenState =
        state.copy(
            matchFiltersState = state.matchFiltersState.copy(
                selectedMode = mode,
                requestedMode = mode,
                tabMatchResultFilter = TabMatchResult.ALL,
            ),
        )

    private fun ClubMatchesScreenState.applyFilterItem(filterItem: MatchesFilterItem): ClubMatchesScreenState =
        when (filterItem.type) {
            // The result tab is reset before selectSeason, so the season reducer sees ALL.
            MatchesFilterType.BY_SEASON -> copy(matchFiltersState = matchFiltersState.copy(tabMatchResultFilter = TabMatchResult.ALL))
                .let { filterStateSynchronizer.selectSeason(it, filterItem.id) }

            // The season sync runs on a state that already holds the new tournament id.
            MatchesFilterType.BY_TOURNAMENT -> copy(
                matchFiltersState = matchFiltersState.copy(
                    selectedTournamentId = filterItem.id,
                    tabMatchResultFilter = TabMatchResult.ALL,
                ),
            ).let { filterStateSynchronizer.syncSeasonWithSelectedMatch(it) }

            // valueOf throws IllegalArgumentException unless the id is exactly a TabMatchResult
            // constant name.
            MatchesFilterType.BY_RESULT -> copy(
                matchFiltersState = matchFiltersState.copy(
                    tabMatchResultFilter = TabMatchResult.valueOf(filterItem.id),
                ),
            )

            else -> this
        }

    /** Pick the mode the screen should land on based on what the user previously requested. */
    private fun ClubMatchesScreenState.resolveSelectedMode(availableModes: List<ClubMatchesMode>): ClubMatchesMode =
        matchFiltersState.requestedMode.takeIf { it in availableModes }
            ?: availableModes.firstOrNull()
            ?: matchFiltersState.requestedMode

    /** Keep the currently-selected mode when it is still available, otherwise fall back. */
    private fun ClubMatchesScreenState.resolveDefaultMode(availableModes: List<ClubMatchesMode>): ClubMatchesMode =
        matchFiltersState.selectedMode.takeIf { it in availableModes }
            ?: availableModes.firstOrNull()
            ?: matchFiltersState.selectedMode

    /**
     * Computes which modes (CALENDAR / RESULTS / TABLE) make sense for the currently-selected
     * season, falling back to the default (or first) season; TABLE is always available.
     */
    private fun resolveAvailableModes(state: ClubMatchesScreenState): List<ClubMatchesMode> {
        val filtersData = state.matchFiltersState.filtersData
        val selectedSeason = filtersData?.teamSeasons
            ?.firstOrNull { it.name == state.matchFiltersState.selectedTeamSeasonName }

        // TABLE is always appended last. For example, items [ended, upcoming] give [RESULTS,
        // CALENDAR, TABLE]. With no seasons at all, the result is [TABLE], so the mode resolvers
        // land on TABLE.
        val baseModes = when {
            selectedSeason != null -> selectedSeason.modesFromSeason() + ClubMatchesMode.TABLE
            else -> {
                val fallbackSeason = filtersData?.teamSeasons?.firstOrNull { it.isDefault }
                    ?: filtersData?.teamSeasons?.firstOrNull()
                // A null or empty teamSeasons leaves only TABLE.
                fallbackSeason?.modesFromSeason().orEmpty() + ClubMatchesMode.TABLE
            }
        }

        return baseModes
    }

    /** Derives the distinct displayable modes from a season's items. */
    private fun TeamSeasonContainerModel.modesFromSeason(): List<ClubMatchesMode> =
        seasons
            .flatMap { it.collectAvailableModes() }
            .toSet()
            .toList()

    /** Derives CALENDAR and RESULTS availability from the item's date range. */
    private fun MatchItem.collectAvailableModes(): List<ClubMatchesMode> {
        // One item can add both modes: CALENDAR when it ends in the future and RESULTS when it
        // has already started, so an item that is in progress adds both. The distinct step in
        // modesFromSeason keeps first-seen order.
        val result = mutableListOf<ClubMatchesMode>()
        // A date that fails to parse gives null, so that item contributes no mode for that bound.
        val endTime = dateFormat.parseTimestampMs(endDate, "yyyy-MM-dd'T'HH:mm:ssX")
        val startTime = dateFormat.parseTimestampMs(startDate, "yyyy-MM-dd'T'HH:mm:ssX")

        if (endTime != null && dateTimeUIUtils.isInFuture(endTime)) {
            result.add(ClubMatchesMode.CALENDAR)
        }
        if (startTime != null && dateTimeUIUtils.isInPast(startTime)) {
            result.add(ClubMatchesMode.RESULTS)
        }

        return result
    }
}
