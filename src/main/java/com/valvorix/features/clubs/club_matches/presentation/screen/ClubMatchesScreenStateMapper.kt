/*
 * Converts the screen state into a MatchesRequest. The season ids come from the selected team
 * season and tournament, the team id is the state's objectId, and the result tab becomes an
 * optional result state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TabMatchResult
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TeamMatchesFiltersState

internal class ClubMatchesScreenStateMapper {

    /**
     * LOST maps to LOSE, and ALL gives null, so the request then carries no result state.
     */
    private fun TabMatchResult.toMatchResultState(): MatchResultState? {
        return when (this) {
            TabMatchResult.WIN -> MatchResultState.WIN
            TabMatchResult.DRAW -> MatchResultState.DRAW
            TabMatchResult.LOST -> MatchResultState.LOSE
            TabMatchResult.ALL -> null
        }
    }

    private fun TeamMatchesFiltersState.findMatches() = run {
        // Falls back to the first team season when the selected one is not found
        val notEmptyTeamSeason = filtersData?.teamSeasons?.firstOrNull { teamSeason ->
            teamSeason.name == selectedTeamSeasonName
        } ?: filtersData?.teamSeasons?.firstOrNull()
        // With no team seasons the result is an empty list. An empty tournament id keeps every
        // season id of the team season; otherwise only seasons of that tournament are kept. For
        // example, seasons [(a, t1), (b, t2)] with t2 selected give [b].
        when {
            notEmptyTeamSeason == null -> emptyList()
            selectedTournamentId.isEmpty() -> notEmptyTeamSeason.seasons.map { season ->
                season.id
            }

            else -> {
                notEmptyTeamSeason.seasons.filter { season ->
                    season.tournamentId == selectedTournamentId
                }.map { season ->
                    season.id
                }

            }
        }
    }

    fun map(state: ClubMatchesScreenState): MatchesRequest {
        return MatchesRequest(
            seasonsId = state.matchFiltersState.findMatches(),
            teamId = state.objectId,
            matchResultState = state.matchFiltersState.tabMatchResultFilter.toMatchResultState(),
        )
    }
}
