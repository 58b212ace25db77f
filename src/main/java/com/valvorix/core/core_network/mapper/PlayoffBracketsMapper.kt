/*
 * Turns bracket fragments into domain brackets, one PlayoffBracket per layer. mapPlayoffBrackets
 * hands its list to mapBrackets, which either takes a fragment's layers or takes a layer as it is.
 * mapDuel turns each layer node into a duel, and mapGame and mapTeam convert the match and team
 * fragments beneath it.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffDuel
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffGame
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffTeam
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.BracketMatchFragment
import com.valvorix.core.core_network.fragment.PairTeamFragment
import com.valvorix.core.core_network.type.StatWinner

/**
 * A season's playoff brackets: one round per bracket layer, its nodes as duels (a series of
 * matches, a single match, or a team still waiting for its opponent).
 */
class PlayoffBracketsMapper(
    private val dateFormat: DateUtils,
) {

    /**
     * Passes straight through, because mapBrackets accepts List<*>; each fragment gives all of its
     * layers in their order.
     */
    fun mapPlayoffBrackets(responseList: List<BracketFragment>): List<PlayoffBracket> =
        mapBrackets(responseList)

    /** [brackets] holds bracket fragments or their layers. */
    fun mapBrackets(brackets: List<*>): List<PlayoffBracket> = brackets.flatMap { bracket ->
        when (bracket) {
            is BracketFragment -> bracket.layers
            is BracketFragment.Layer -> listOf(bracket)
            else -> emptyList()
        }
    }.map { layer ->
        val duels = layer.nodes.mapNotNull { mapDuel(it.value) }
        // matches is every game of every duel in node order, so a series of three games plus a
        // single match give four entries; nodes that map to null add nothing.
        PlayoffBracket(
            id = layer.round.id,
            name = layer.round.name,
            startDate = layer.round.startDate,
            matches = duels.flatMap { it.games },
            duels = duels,
        )
    }

    /**
     * The three node shapes are tried in order (series, single match, lone team) and the first
     * present one returns. A value with none of them gives null, and mapNotNull in mapBrackets
     * drops that node.
     */
    private fun mapDuel(value: BracketFragment.Value): PlayoffDuel? {
        value.onStatMatchSeriesLite?.let { series ->
            val games = series.items.map { mapGame(it.bracketMatchFragment) }
            // Both teams come from the first game's home and away sides, so an empty series gives
            // null teams and an empty id; games "g1" and "g2" give the id "g1-g2".
            return PlayoffDuel(
                team1 = games.firstOrNull()?.homeTeam,
                team2 = games.firstOrNull()?.awayTeam,
                winnerId = series.winner?.id,
                games = games,
                id = games.joinToString("-") { it.id },
            )
        }
        value.onStatMatchLite?.let { match ->
            val game = mapGame(match.bracketMatchFragment)
            // Here the winner id is derived from the side that the fragment's winnerType names,
            // and any other value leaves it null.
            val winnerId = when (match.bracketMatchFragment.winnerType) {
                StatWinner.HOME -> game.homeTeam?.teamId
                StatWinner.AWAY -> game.awayTeam?.teamId
                else -> null
            }
            // The duel id is the game's own id, the same value the series join gives for one game.
            return PlayoffDuel(team1 = game.homeTeam, team2 = game.awayTeam, winnerId = winnerId, games = listOf(game), id = game.id)
        }
        // A lone team fills team1 only, with no winner and no games, and its team id doubles as
        // the duel id.
        return value.onStatTeamLite?.let { team ->
            PlayoffDuel(team1 = mapTeam(team.pairTeamFragment), team2 = null, winnerId = null, games = emptyList(), id = team.pairTeamFragment.id)
        }
    }

    /**
     * A missing home or away side gives a null team; scores and penalty scores pass through as
     * given.
     */
    private fun mapGame(match: BracketMatchFragment) = PlayoffGame(
        id = match.id,
        date = match.scheduledAt,
        homeTeam = match.home?.pairTeamFragment?.let(::mapTeam),
        awayTeam = match.away?.pairTeamFragment?.let(::mapTeam),
        homeScore = match.homeScore,
        awayScore = match.awayScore,
        penaltyHome = match.homePenaltyScore,
        penaltyAway = match.awayPenaltyScore,
    )

    /**
     * A missing logo gives an empty string rather than null.
     */
    private fun mapTeam(team: PairTeamFragment) = PlayoffTeam(
        teamId = team.id,
        name = team.name,
        logo = team.logo?.main.orEmpty(),
    )
}
