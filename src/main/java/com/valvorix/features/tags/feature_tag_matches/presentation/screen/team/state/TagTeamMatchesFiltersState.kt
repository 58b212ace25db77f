/*
 * Holds the team matches filter selections, the time modes offered for the chosen season, and the
 * loaded filter data the reducer derives those modes from.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode

/**
 * An empty selectedTeamSeasonName means no season is chosen yet, so onFiltersDataLoaded fills in
 * the default season or else the first one; a non-null externallySelectedMode takes priority over
 * the first available mode.
 */
data class TagTeamMatchesFiltersState(
    val selectedTournamentId: String = "",
    val selectedTeamSeasonName: String = "",
    val matchesFilter: TeamMatchesFilter = TeamMatchesFilter.BY_SEASON,
    val tabMatchResultFilter: TabMatchResult = TabMatchResult.ALL,
    val selectedMode: TabMatchesTimeMode = TabMatchesTimeMode.RESULTS,
    val externallySelectedMode: TabMatchesTimeMode? = null,
    val showSelectionModeSection: Boolean = false,
    val availableModes: List<TabMatchesTimeMode> = emptyList(),
    val filtersData: MatchFilters? = null,
)
