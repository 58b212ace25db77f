package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.match.TeamSeasonContainerModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.date.DateUtils

/**
 * Recalculation logic for [TagTeamMatchesScreenState].
 *
 * Uses [dateFormat] to parse season dates and [dateTimeUIUtils] for the future/past
 * checks that decide which [TabMatchesTimeMode]s are available.
 */
class TeamMatchesStateReducer(
    private val dateTimeUIUtils: DateFormatter,
    private val dateFormat: DateUtils,
) {

    // === Mode helpers ===

    private fun modesForMatch(item: MatchItem): List<TabMatchesTimeMode> = buildList {
        // Both dates are parsed with an ISO-8601 pattern that includes a zone offset. A null parse
        // result skips that mode instead of failing.
        val localDate = dateFormat.parseTimestampMs(item.startDate, "yyyy-MM-dd'T'HH:mm:ssX")
        val timestampDate = dateFormat.parseTimestampMs(item.endDate, "yyyy-MM-dd'T'HH:mm:ssX")

        // CALENDAR depends on the end date and RESULTS on the start date, so a match that has
        // started but not ended gets both modes.
        if (timestampDate != null && dateTimeUIUtils.isInFuture(timestampDate)) add(TabMatchesTimeMode.CALENDAR)
        if (localDate != null && dateTimeUIUtils.isInPast(localDate)) add(TabMatchesTimeMode.RESULTS)
    }

    /**
     * distinct keeps the order in which modes first appear, so the first match's mode becomes the
     * fallback pick in resolveSelectedMode and resolveExternalMode.
     */
    private fun modesForTournament(tournament: TeamSeasonContainerModel): List<TabMatchesTimeMode> =
        tournament.seasons.flatMap { modesForMatch(it) }.distinct()

    // === Shared mode-resolution helpers ===

    /**
     * Resolves the set of available modes.
     *
     * Strategy:
     * 1. If [filtersData] contains a season whose name matches [state]'s current
     *    [TagTeamMatchesFiltersState.selectedTeamSeasonName], derive modes for that season.
     * 2. Otherwise fall back to the default season (or the first one).
     * 3. Otherwise (no filtersData or no seasons) return an empty list.
     */
    private fun resolveAvailableModes(
        filtersData: MatchFilters?,
        state: TagTeamMatchesScreenState,
    ): List<TabMatchesTimeMode> {
        val selectedName = state.filtersState.selectedTeamSeasonName
        // An empty selectedName only matches a season with an empty name. Before a season is
        // chosen, this therefore falls back to the isDefault season, then to the first entry.
        val tournament = filtersData?.teamSeasons?.firstOrNull { it.name == selectedName }
            ?: filtersData?.teamSeasons?.firstOrNull { it.isDefault }
            ?: filtersData?.teamSeasons?.firstOrNull()
        return tournament?.let { modesForTournament(it) } ?: emptyList()
    }

    /**
     * Resolves [TagTeamMatchesFiltersState.selectedMode] after [TagTeamMatchesFiltersState.availableModes]
     * changes.
     *
     * If [TagTeamMatchesFiltersState.externallySelectedMode] is set, it is used. Otherwise we fall
     * back to the first available mode, or CALENDAR when none is available.
     */
    private fun resolveSelectedMode(filters: TagTeamMatchesFiltersState): TabMatchesTimeMode {
        val external = filters.externallySelectedMode
        return when {
            // The external mode wins even when it is not in availableModes.
            external != null -> external
            else -> filters.availableModes.firstOrNull() ?: TabMatchesTimeMode.CALENDAR
        }
    }

    /**
     * Resolves [TagTeamMatchesFiltersState.selectedMode] after a filter item was selected.
     *
     * The current mode is kept unless it is no longer available; then the first
     * available mode is used.
     */
    private fun resolveExternalMode(filters: TagTeamMatchesFiltersState): TabMatchesTimeMode {
        val current = filters.selectedMode
        // With no available modes, the current mode is kept rather than reset to CALENDAR.
        return if (!filters.availableModes.contains(current) && filters.availableModes.isNotEmpty()) {
            filters.availableModes.first()
        } else {
            current
        }
    }

    // === Filter item application ===

    private fun applyFilterItem(state: TagTeamMatchesScreenState, item: MatchesFilterItem): TagTeamMatchesScreenState =
        when (item.type) {
            // A new season invalidates the tournament and result choices, so both are reset.
            MatchesFilterType.BY_SEASON -> state.copy(
                filtersState = state.filtersState.copy(
                    selectedTournamentId = "",
                    selectedTeamSeasonName = item.id,
                    tabMatchResultFilter = TabMatchResult.ALL,
                ),
            )
            MatchesFilterType.BY_TOURNAMENT -> state.copy(
                filtersState = state.filtersState.copy(
                    selectedTournamentId = item.id,
                    tabMatchResultFilter = TabMatchResult.ALL,
                ),
            )
            // item.id must exactly match a TabMatchResult name such as WIN; otherwise valueOf
            // throws IllegalArgumentException.
            MatchesFilterType.BY_RESULT -> state.copy(
                filtersState = state.filtersState.copy(
                    tabMatchResultFilter = TabMatchResult.valueOf(item.id),
                ),
            )
            else -> state
        }

    /**
     * Applies the selected filter item, recalculates [TagTeamMatchesFiltersState.availableModes]
     * and re-resolves [TagTeamMatchesFiltersState.selectedMode] + the mode section visibility flag.
     */
    fun onFilterItemSelected(state: TagTeamMatchesScreenState, item: MatchesFilterItem): TagTeamMatchesScreenState {
        // The filter is applied first so resolveAvailableModes reads the newly selected season
        // name.
        val withFilter = applyFilterItem(state, item)
        val withModes = withFilter.copy(
            filtersState = withFilter.filtersState.copy(
                availableModes = resolveAvailableModes(withFilter.filtersState.filtersData, withFilter),
            ),
        )
        // A second copy is needed because selectedMode must see the availableModes just written.
        // The mode switch is shown only when there are at least two modes.
        return withModes.copy(
            filtersState = withModes.filtersState.copy(
                selectedMode = resolveExternalMode(withModes.filtersState),
                showSelectionModeSection = withModes.filtersState.availableModes.size > 1,
            ),
        )
    }

    /**
     * Called when the filters data arrives.
     * Fills [TagTeamMatchesFiltersState.availableModes], [TagTeamMatchesFiltersState.filtersData],
     * [TagTeamMatchesFiltersState.selectedMode], [TagTeamMatchesFiltersState.showSelectionModeSection]
     * and a fallback [TagTeamMatchesFiltersState.selectedTeamSeasonName] when none is set yet.
     * Does NOT overwrite selectedTournamentId / tabMatchResultFilter.
     */
    fun onFiltersDataLoaded(state: TagTeamMatchesScreenState, filtersData: MatchFilters): TagTeamMatchesScreenState {
        // Modes come from the season name held before defaulting. When that name is empty,
        // resolveAvailableModes picks the same isDefault-then-first season as defaultSeason below.
        val newModes = resolveAvailableModes(filtersData, state)
        val defaultSeason =
            state.filtersState.selectedTeamSeasonName.ifEmpty {
                filtersData.teamSeasons.firstOrNull { it.isDefault }?.name
                    ?: filtersData.teamSeasons.firstOrNull()?.name
                    ?: ""
            }
        val afterData = state.copy(
            filtersState = state.filtersState.copy(
                selectedTeamSeasonName = defaultSeason,
                availableModes = newModes,
                filtersData = filtersData,
            ),
        )
        // Unlike onFilterItemSelected, an externally selected mode overrides the current one here.
        return afterData.copy(
            filtersState = afterData.filtersState.copy(
                selectedMode = resolveSelectedMode(afterData.filtersState),
                showSelectionModeSection = afterData.filtersState.availableModes.size > 1,
            ),
        )
    }

    // === Category selection ===

    fun onCategorySelected(state: TagTeamMatchesScreenState, category: ButtonCategory): TagTeamMatchesScreenState =
        when (category) {
            // The mode is set directly without checking availableModes, and the result filter
            // resets to ALL.
            ButtonCategory.CALENDAR -> state.copy(
                filtersState = state.filtersState.copy(
                    tabMatchResultFilter = TabMatchResult.ALL,
                    selectedMode = TabMatchesTimeMode.CALENDAR,
                ),
            )
            ButtonCategory.RESULTS -> state.copy(
                filtersState = state.filtersState.copy(
                    tabMatchResultFilter = TabMatchResult.ALL,
                    selectedMode = TabMatchesTimeMode.RESULTS,
                ),
            )
            else -> state
        }

    fun isMatchFavorite(state: TagTeamMatchesScreenState, matchId: String): Boolean = matchId in state.favoriteMatchesIds
}
