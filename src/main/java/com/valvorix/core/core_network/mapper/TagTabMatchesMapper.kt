/*
 * Serves the matches tab in pairs of methods. A to…Query method builds the GraphQL query from a
 * request, and a matching mapper turns the answer into MatchesData grouped by season. Each match
 * in it goes through TeaserMatchesMapper.toTeaserMatch. The two filter methods build MatchFilters:
 * a team's season containers, or a tournament's seasons with their rounds, tours and participants.
 * No state is kept between calls.
 */
package com.valvorix.core.core_network.mapper

import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchParticipant
import com.valvorix.common.common_models.domain.match.MatchRound
import com.valvorix.common.common_models.domain.match.MatchTour
import com.valvorix.common.common_models.domain.match.MatchTournamentSeason
import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.match.TeamSeasonContainerModel
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery
import com.valvorix.core.core_network.models.GetMatchesIntent.MatchStatus
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest
import com.valvorix.core.core_network.models.TourGroup
import com.valvorix.core.core_network.type.StatMatchListSort
import com.valvorix.core.core_network.type.StatMatchStatusSort
import com.valvorix.core.core_network.type.StatResult

/**
 * The matches tab of a team or tournament tag: its filters (seasons by tournament) and its matches
 * (a team's by seasons, a tournament's page by page).
 */
class TagTabMatchesMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: NetworkMapper,
) {
    /**
     * The result filter is sent only when a state is set: the when turns null into null, and
     * Optional.presentIfNotNull makes that Absent.
     */
    fun toTeamMatchesQuery(request: MatchesRequest) = GetTeamMatchesBySeasonsIdQuery(
        ids = request.seasonsId,
        idTeam = request.teamId,
        result = Optional.presentIfNotNull(
            when (request.matchResultState) {
                // Each state maps to the server result of the same name. The when is an expression
                // over a nullable enum, so it must cover every state and null, and a new
                // MatchResultState fails to compile until it is mapped here.
                MatchResultState.WIN -> StatResult.WIN
                MatchResultState.DRAW -> StatResult.DRAW
                MatchResultState.LOSE -> StatResult.LOSE
                // No state leaves the result argument Absent.
                null -> null
            },
        ),
    )

    /** One group a season (its tournament), seasons without matches left out. */
    fun toMatchesData(seasons: List<GetTeamMatchesBySeasonsIdQuery.Stat_season?>?) = MatchesData(
        seasons = seasons.orEmpty().filterNotNull().mapNotNull { season ->
            val matches = season.matches.orEmpty().filterNotNull()
                .map { teaserMatchesMapper.toTeaserMatch(it.matchShortDataFragment) }
            // The title prefers the tournament tag's title and falls back to the tournament name.
            // takeIf yields null for a season with no matches, and mapNotNull drops it, so seasons
            // with 3, 0 and 5 matches give two groups.
            TourGroup(
                tournamentId = season.tournament.id,
                title = season.tournament.tag?.title?.defaultValue ?: season.tournament.name,
                matches = matches,
            ).takeIf { matches.isNotEmpty() }
        },
    )

    /** The team's seasons grouped as the server gives them; the group holding the home tournament's nearest season is the default. */
    fun toTeamFilters(statTeam: GetTeamMatchesTabFiltersDataQuery.StatTeam) = MatchFilters(
        teamSeasons = statTeam.teamSeasonsFixtures.map { fixture ->
            TeamSeasonContainerModel(
                name = fixture.name,
                isDefault = fixture.seasons.any { it.shortName == statTeam.homeTournament?.nearestSeason?.shortName },
                seasons = fixture.seasons.map { season ->
                    MatchItem(
                        id = season.id,
                        matchName = season.tournament.tag?.title?.defaultValue ?: season.tournament.name,
                        tournamentId = season.tournament.id,
                        startDate = season.startDate,
                        endDate = season.endDate,
                    )
                },
            )
        },
    )

    /** The tournament's seasons, newest as the server orders them. */
    fun toTournamentFilters(tournamentId: String, statTournament: GetTournamentMatchesTabFiltersDataQuery.StatTournament) = MatchFilters(
        seasons = statTournament.seasonsFixtures.orEmpty().filterNotNull().map { season ->
            MatchItem(
                id = season.id,
                matchName = season.shortName,
                tournamentId = tournamentId,
                startDate = season.startDate,
                endDate = season.endDate,
                type = statTournament.competitionFormat,
            )
        },
        tournamentSeasons = statTournament.seasonsFixtures.orEmpty().filterNotNull().map { season ->
            MatchTournamentSeason(
                id = season.id,
                name = season.shortName,
                rounds = season.rounds.map { round -> MatchRound(round.id, round.name, round.tours.map { MatchTour(it.number, it.name) }) },
                participants = season.participants.map { MatchParticipant(it.id, it.tag?.title?.defaultValue.orEmpty()) },
            )
        },
    )

    /** The page number is the request's round; results are newest first, the calendar soonest first. */
    fun toTournamentMatchesQuery(request: TournamentMatchesRequest) = GetMatchesBySeasonsIdPagedQuery(
        ids = listOf(request.seasonName),
        teamId = Optional.presentIfNotNull(request.filter.teamId),
        status = if (request.status == MatchStatus.PAST) StatMatchStatusSort.PREV else StatMatchStatusSort.NEXT,
        limit = request.limit,
        pageNumber = request.round,
        sort = if (request.status == MatchStatus.PAST) StatMatchListSort.DESC_SCHEDULED_AT else StatMatchListSort.ASC_SCHEDULED_AT,
        round = Optional.Absent,
        roundId = Optional.presentIfNotNull(request.filter.roundName.takeIf { it.isNotEmpty() }),
    )

    /** One group a season, only the filter's tournament when it names one; more pages when a season has a next one. */
    fun toMatchTeasers(request: TournamentMatchesRequest, seasons: List<GetMatchesBySeasonsIdPagedQuery.StatSeason?>?): MatchesData {
        // A filter without a tournament id keeps every season; otherwise only that tournament's
        // seasons remain, and both the groups and the paging flag see only those.
        val pages = seasons.orEmpty().filterNotNull()
            .filter { request.filter.tournamentId == null || it.tournament.id == request.filter.tournamentId }
        // Unlike toMatchesData, a season with an empty page still gives a group. hasMoreMatches is
        // true when any kept season reports a next page, so one finished season plus one with a
        // next page gives true.
        return MatchesData(
            seasons = pages.map { season ->
                TourGroup(
                    tournamentId = season.tournament.id,
                    title = season.tournament.tag?.title?.defaultValue ?: season.tournament.name,
                    matches = season.pageListMatches?.list.orEmpty().filterNotNull()
                        .map { teaserMatchesMapper.toTeaserMatch(it.matchShortDataFragment) },
                )
            },
            hasMoreMatches = pages.any { it.pageListMatches?.pageInfo?.hasNextPage == true },
        )
    }
}
