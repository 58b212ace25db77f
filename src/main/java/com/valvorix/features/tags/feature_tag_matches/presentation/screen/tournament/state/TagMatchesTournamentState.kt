package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode

/**
 * The filter selection of a tournament's matches tab: season, stage (round or tour), team and
 * time mode. Empty ids mean "all"; an empty allowedTeamIds restricts nothing.
 */
data class TagMatchesTournamentState(
    val filtersData: MatchFilters? = null,
    val selectedSeasonId: String = "",
    val selectedTournamentId: String = "",
    val selectedRoundId: String = "",
    val selectedTourNumber: Int? = null,
    val selectedTeamId: String = "",
    val allowedTeamIds: Set<String> = emptySet(),
    val selectedMode: TabMatchesTimeMode = TabMatchesTimeMode.RESULTS,
    val availableModes: List<TabMatchesTimeMode> = emptyList(),
    val showSelectionModeSection: Boolean = false,
)
