/*
 * Holds the club matches screen's filter and mode selection as one immutable value, which the
 * filter reducer replaces through copy.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode

/**
 * requestedMode has no default, so it must be supplied; when filters load it is kept only if still
 * available, otherwise the first available mode is used.
 */
internal data class TeamMatchesFiltersState(
    val selectedTournamentId: String = "",
    val selectedTeamSeasonName: String = "",
    val matchesFilter: TeamMatchesFilter = TeamMatchesFilter.BY_SEASON,
    val tabMatchResultFilter: TabMatchResult = TabMatchResult.ALL,
    val requestedMode: ClubMatchesMode,
    val selectedMode: ClubMatchesMode = ClubMatchesMode.RESULTS,
    val showSelectionModeSection: Boolean = false,
    val availableModes: List<ClubMatchesMode> = emptyList(),
    val filtersData: MatchFilters? = null,
)
