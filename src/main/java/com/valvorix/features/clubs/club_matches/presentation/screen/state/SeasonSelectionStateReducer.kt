/*
 * Updates season and tournament selections that are kept in two places: matchFiltersState, by team
 * season name and tournament id, and the tableState filters, by season name and tournament name.
 * selectSeason resets the tournament in both places. selectTournamentSeason turns a
 * tournament-season id into a tournament id for the match filters, and syncSeasonWithSelectedMatch
 * turns that tournament id back into a tournament name for the table filters.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

internal class SeasonSelectionStateReducer {

    /**
     * Choosing a season clears the tournament on both sides: the match filters get an empty id and
     * the table filters get null.
     */
    fun selectSeason(
        state: ClubMatchesScreenState,
        selectedSeasonName: String
    ): ClubMatchesScreenState {
        return state.copy(
            matchFiltersState = state.matchFiltersState.copy(
                selectedTournamentId = "",
                selectedTeamSeasonName = selectedSeasonName
            ),
            tableState = state.tableState.copy(
                filters = state.tableState.filters.copy(
                    selectedSeason = selectedSeasonName,
                    selectedTournament = null
                )
            )
        )
    }

    fun selectTournamentSeason(
        state: ClubMatchesScreenState,
        tournamentSeasonId: String
    ): ClubMatchesScreenState {
        // The season group is matched by the selected season name; when filtersData is null or no
        // group or season matches, tournamentId is null and the selection becomes an empty string.
        val currentSeason = state.matchFiltersState.filtersData?.teamSeasons
            ?.firstOrNull { it.name == state.matchFiltersState.selectedTeamSeasonName }
        val tournamentId = currentSeason?.seasons
            ?.firstOrNull { it.id == tournamentSeasonId }
            ?.tournamentId
        return state.withSelectedTournament(tournamentId.orEmpty())
    }

    fun syncSeasonWithSelectedMatch(
        state: ClubMatchesScreenState
    ): ClubMatchesScreenState {
        val currentSeason = state.matchFiltersState.filtersData?.teamSeasons
            ?.firstOrNull { it.name == state.matchFiltersState.selectedTeamSeasonName }
        val tournamentSeasonId = currentSeason?.seasons
            ?.filter { it.tournamentId == state.matchFiltersState.selectedTournamentId }
            ?.firstOrNull { it.tournamentId == state.matchFiltersState.selectedTournamentId }
            ?.id
        // Seasons are grouped per key, so all groups are searched together
        val tournamentSeasonName = tournamentSeasonId?.let { seasonId ->
            state.tableState.seasons
                ?.values
                ?.flatten()
                ?.firstOrNull { it.tournamentTagId == seasonId }
                ?.tournamentName
        }
        // A failed lookup at any step, from season group to table entry, leaves an empty
        // tournament name rather than the previous one.
        return state.withSelectedSeason(tournamentSeasonName.orEmpty())
    }

    private fun ClubMatchesScreenState.withSelectedTournament(
        tournamentId: String
    ): ClubMatchesScreenState = copy(
        matchFiltersState = matchFiltersState.copy(
            selectedTournamentId = tournamentId
        )
    )

    private fun ClubMatchesScreenState.withSelectedSeason(
        tournamentName: String
    ): ClubMatchesScreenState = copy(
        tableState = tableState.copy(
            filters = tableState.filters.copy(
                selectedTournament = tournamentName
            )
        )
    )
}
