/*
 * Turns match center query results into a MatchCenterResponse or a MatchCenterItem, grouping
 * matches into one block per tournament. Both public methods go through toBlock, which drops any
 * match missing a team, maps the rest with toMatch, and maps their teams with toTeam. Match state
 * and stage come from a MatchHelperMapper that the class builds itself instead of receiving it.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.TeamInfo
import com.valvorix.common.common_models.domain.match.TournamentModel
import com.valvorix.core.core_network.GetMatchesByCountryQuery
import com.valvorix.core.core_network.fragment.MatchCenterFragment
import com.valvorix.core.core_network.fragment.MatchLiteTeaserDataFragment
import com.valvorix.core.core_network.fragment.MatchTeamLiteDataFragment
import com.valvorix.core.core_network.fragment.MatchTournamentFragment
import com.valvorix.core.core_network.models.match_center.MatchCenterBlock
import com.valvorix.core.core_network.models.match_center.MatchCenterItem
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/** Turns the match center queries (MatchCenterQuery, GetMatchesByCountryQuery) into match center blocks. */
class MatchCenterMapper {
    /**
     * Created here rather than passed in, so each MatchCenterMapper has its own helper and its own
     * NetworkMapper.
     */
    private val helper = MatchHelperMapper(NetworkMapper())

    /**
     * The live screen asks with isInitialMatchesDataLoaded = true: only live matches are kept there, and
     * tournaments left without one are dropped. A null fragment gives null.
     */
    fun toMatchCenterResponse(match: MatchCenterFragment?, isInitialMatchesDataLoaded: Boolean): MatchCenterResponse? =
        match?.let { data ->
            val blocks = data.tournaments.map { item ->
                toBlock(item.tournament.matchTournamentFragment, item.matches.map { it.matchLiteTeaserDataFragment })
            }
            MatchCenterResponse(
                liveMatchesCount = data.liveMatchesCount,
                tournaments = if (isInitialMatchesDataLoaded) {
                    // The filter runs after toBlock, so a tournament is removed when none of its
                    // matches is live, including when every match was already dropped for a
                    // missing team.
                    blocks.map { block -> block.copy(matches = block.matches.filter { it.isLive() }) }
                        .filter { it.matches.isNotEmpty() }
                } else {
                    // In this branch blocks are kept even when toBlock left no matches in them.
                    blocks
                },
            )
        }

    /**
     * Each country gives one item named after it, with one block per tournament of its closest
     * matches. Non-live matches are not filtered out here.
     */
    fun toMatchesByCountry(country: GetMatchesByCountryQuery.StatCountry): MatchCenterItem =
        MatchCenterItem(
            name = country.name,
            blocks = country.closestMatch.map { item ->
                toBlock(item.tournament.matchTournamentFragment, item.matches.map { it.matchLiteTeaserDataFragment })
            },
        )

    private fun toBlock(tournament: MatchTournamentFragment, matches: List<MatchLiteTeaserDataFragment>): MatchCenterBlock {
        // The tag id is preferred over the tournament's own id, and this same id is stamped on
        // every match in the block.
        val tournamentId = tournament.tag?.id ?: tournament.id
        return MatchCenterBlock(
            tournament = TournamentModel(
                id = tournamentId,
                title = tournament.name,
                iconUrl = tournament.logo.main,
            ),
            // A match without both teams can't be shown and is left out.
            matches = matches.mapNotNull { toMatch(it, tournamentId) },
        )
    }

    private fun toMatch(match: MatchLiteTeaserDataFragment, tournamentId: String): Match? {
        val home = match.home?.matchTeamLiteDataFragment ?: return null
        val away = match.away?.matchTeamLiteDataFragment ?: return null
        // Added time shows after the main minute, e.g. 45 and 2 give "45+2".
        val minute = match.currentMinuteMain?.let { main ->
            match.currentMinuteOver?.takeIf { it > 0 }?.let { "$main+$it" } ?: "$main"
        }.orEmpty()
        // scheduledAtStamp is treated as seconds and scaled to milliseconds. Added time of 0 shows
        // just the main minute, and with no main minute the text is empty. Penalties count as
        // played when the two penalty scores, with missing ones as 0, add up to more than 0: 4 and
        // 3 give true, two nulls give false.
        return Match(
            id = match.id,
            matchState = helper.mapMatchState(match.matchStatus),
            matchStage = helper.mapMatchStage(match.periodId),
            startTime = 1000L * match.scheduledAtStamp,
            currentMinute = minute,
            homeTeamModel = toTeam(home, match.homeScore, match.homePenaltyScore),
            awayTeamModel = toTeam(away, match.awayScore, match.awayPenaltyScore),
            isHadPenalties = (match.homePenaltyScore ?: 0) + (match.awayPenaltyScore ?: 0) > 0,
            isOnlyDate = match.dateOnly,
            tournamentId = tournamentId,
            isSubscribed = match.isUserSubscribed,
        )
    }

    /**
     * As with tournaments, the tag id is preferred as the team id. Scores stay null when the
     * server sends none.
     */
    private fun toTeam(team: MatchTeamLiteDataFragment, score: Int?, penaltyScore: Int?) =
        TeamInfo(
            id = team.tag?.id ?: team.id,
            name = team.name,
            logo = team.logo?.main.orEmpty(),
            score = score,
            penaltyScore = penaltyScore,
        )
}
