/*
 * Builds network request objects from screen state for a team matches screen and a tournament
 * matches screen. The team request takes its season ids from the team filters and maps the result
 * tab to an optional MatchResultState. The tournament request resolves the season name, sends
 * currentPage as the round, picks a limit, and maps the time mode and filter ids. The class holds
 * no state, so its methods can be called in any order.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.core.core_network.models.GetMatchesIntent.MatchStatus
import com.valvorix.core.core_network.models.MatchesFilter
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesFiltersState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TagMatchesTournamentState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState

class TagMatchesRequestMapper {
    fun toTeamMatchesRequest(
        state: TagTeamMatchesScreenState
    ): MatchesRequest =
        MatchesRequest(
            seasonsId = state.filtersState.buildTeamMatches(),
            teamId = state.objectId,
            matchResultState = state.filtersState.tabMatchResultFilter.toMatchResultState()
        )

    /**
     * ALL yields null, so the request then carries no result state; LOST maps to the LOSE
     * constant.
     */
    private fun TabMatchResult.toMatchResultState(): MatchResultState? = when (this) {
        TabMatchResult.WIN -> MatchResultState.WIN
        TabMatchResult.DRAW -> MatchResultState.DRAW
        TabMatchResult.LOST -> MatchResultState.LOSE
        TabMatchResult.ALL -> null
    }

    fun toMatchesRequest(
        state: TournamentState
    ): TournamentMatchesRequest {
        // Uses the season whose id equals selectedSeasonId, or the first season. It is an empty
        // string when filtersData or its seasons are missing.
        val tournament = state.filtersState.buildTournamentName()
        val tourName = tournament
        // The current page number is sent in the round field.
        val round = state.currentPage
        val limit = state.buildLimit()

        return TournamentMatchesRequest(
            tournamentName = tourName,
            round = round,
            limit = limit,
            status = state.filtersState.selectedMode.toMatchStatus(),
            seasonName = state.filtersState.selectedSeasonId,
            filter = state.filtersState.buildMatchesFilter()
        )
    }

    /**
     * The calendar tab requests FUTURE matches and the results tab requests PAST ones.
     */
    private fun TabMatchesTimeMode.toMatchStatus(): MatchStatus = when (this) {
        TabMatchesTimeMode.CALENDAR -> MatchStatus.FUTURE
        TabMatchesTimeMode.RESULTS -> MatchStatus.PAST
    }

    /**
     * An empty tournament or team id is sent as null. The round id is passed through unchanged.
     */
    private fun TagMatchesTournamentState.buildMatchesFilter(): MatchesFilter = MatchesFilter(
        tournamentId = selectedTournamentId.takeIf { it.isNotEmpty() },
        roundName = selectedRoundId,
        teamId = selectedTeamId.takeIf { it.isNotEmpty() },
    )

    /**
     * With no tournament selected, requests are paged by DEFAULT_LIMIT (20); once a tournament is
     * selected, Int.MAX_VALUE asks for all matches in one request.
     */
    private fun TournamentState.buildLimit(): Int = if (filtersState.selectedTournamentId.isEmpty()) {
        DEFAULT_LIMIT
    } else {
        Int.MAX_VALUE
    }

    private fun TagMatchesTournamentState.buildTournamentName(): String {
        val allSeasons = filtersData?.tournamentSeasons
        val season = allSeasons
            ?.find { it.id == selectedSeasonId }
            ?: allSeasons?.firstOrNull()

        return season?.name.orEmpty()
    }

    /**
     * Picks the team season whose name matches, else the first one, and returns its season ids,
     * kept only for selectedTournamentId when that is non-empty. Example: seasons {a, t1} and {b,
     * t2} with tournament t2 give [b]; with no tournament selected they give [a, b]. Missing
     * filter data gives an empty list.
     */
    private fun TagTeamMatchesFiltersState.buildTeamMatches(): List<String> {
        val allSeasons = filtersData?.teamSeasons
        val season = allSeasons
            ?.find { it.name == selectedTeamSeasonName }
            ?: allSeasons?.firstOrNull()

        return when {
            season == null -> emptyList()
            selectedTournamentId.isEmpty() -> season.seasons.map { it.id }
            else -> season.seasons
                .filter { it.tournamentId == selectedTournamentId }
                .map { it.id }
        }
    }

    companion object {

        /**
         * The page size used when no tournament is selected.
         */
        const val DEFAULT_LIMIT = 20
    }
}
