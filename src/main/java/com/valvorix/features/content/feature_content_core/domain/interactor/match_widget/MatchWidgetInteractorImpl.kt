/*
 * Turns network match responses into widget models, one per match in input order. For each match
 * it derives a running score list from snapshots, a scorer list carrying the cumulative score
 * after each goal, card events paired with their side, and home and away lineups where a player
 * carries a goal entry if they scored. Every displayed name goes through formatPlayerName, which
 * prefers full names over nicknames.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.match_widget

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.ScoreSnapshot
import com.valvorix.common.common_models.domain.match.TeamLineupEntry
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.core.core_network.models.MatchResponse
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel

internal class MatchWidgetInteractorImpl : MatchWidgetCreator {

    override fun mapMatches(matches: List<MatchResponse>): List<MatchWidgetModel> {
        return matches.map { match ->
            val goalEvents = match.events.filterIsInstance<GoalMatchEvent>()

            // A missing details object yields empty strings for all four fields.
            val stadium = match.details?.stadium.orEmpty()
            val city = match.details?.city.orEmpty()
            val referee = match.details?.referee.orEmpty()
            val attendance = match.details?.attendance.orEmpty()
            // Stats show only for tracked matches that are live or ended; any other state or an
            // untracked match gives false.
            val shouldShowMatchStat = (match.state == MatchState.MATCH_LIVE || match.state == MatchState.MATCH_ENDED) && match.isTracked

            val scoreProgress = mapScoreProgress(match.scoreSnapshots)
            val bombers = mapGoalEvents(
                matchEventList = match.events.filterIsInstance<MatchEventGoal>()
            )
            val penalties = mapEventPairs(
                matchEventList = match.events.filterIsInstance<CardMatchEvent>()
            )
            val homeTeam2 = mapLineupPlayers(
                matchLineupList = match.homeLineup,
                goalEvents = goalEvents.filter { it.side == TeamSide.HOME }
            )
            val awayTeam2 = mapLineupPlayers(
                matchLineupList = match.awayLineup,
                goalEvents = goalEvents.filter { it.side == TeamSide.AWAY }
            )
            MatchWidgetModel(
                id = match.id,
                homeTeamName = match.homeTeam.info.name,
                awayTeamName = match.awayTeam.info.name,
                startTime = match.startTime,
                homeTeamScore = match.homeTeam.score,
                awayTeamScore = match.awayTeam.score,
                shortStat = scoreProgress,
                bombers = bombers,
                homeTeam2 = homeTeam2,
                awayTeam2 = awayTeam2,
                penalties = penalties,
                statLoading = false,
                matchStat = shouldShowMatchStat,
                matchStadium = stadium,
                matchMainReferee = referee,
                matchCity = city,
                matchAttendance = attendance,
                matchState = match.state,
            )
        }
    }

    /**
     * Each card event becomes a LineupPlayer paired with its side. Here number takes playerId and
     * id takes teamId, globalScore stays empty, and the name falls back from player to
     * secondaryPlayer.
     */
    private fun mapEventPairs(
        matchEventList: List<CardMatchEvent>
    ): List<Pair<LineupPlayer, TeamSide>> {
        return matchEventList.map { event ->
            LineupPlayer(
                number = event.playerId,
                id = event.teamId,
                photo = "logo",
                name = formatPlayerName(event.player, event.secondaryPlayer),
                scoredGoal = null,
                globalScore = "",
                minute = event.minute.toString(),
                autogoal = false,
            ) to event.side
        }
    }

    private fun mapGoalEvents(matchEventList: List<MatchEventGoal>): List<LineupPlayer> {
        return if (matchEventList.isNotEmpty()) {
            // The counters rely on map visiting events in order; any side other than HOME counts
            // toward away. Example: HOME, AWAY, HOME gives "1:0", "1:1", "2:1".
            var homeScore = 0
            var awayScore = 0
            matchEventList.map { event ->
                if (event.side == TeamSide.HOME) {
                    homeScore++
                } else {
                    awayScore++
                }
                LineupPlayer(
                    number = event.playerId,
                    id = event.teamId,
                    photo = "logo",
                    name = formatPlayerName(event.scorer, event.scorerFullName),
                    scoredGoal = null,
                    globalScore = "$homeScore:$awayScore",
                    minute = event.minute.toString(),
                    autogoal = event.isOwnGoal,
                )
            }
        } else {
            emptyList()
        }
    }

    private fun mapLineupPlayers(
        matchLineupList: List<TeamLineupEntry>,
        goalEvents: List<GoalMatchEvent>
    ): List<LineupPlayer> {
        // Output keeps lineup order; scoredGoal is filled only if a goal event of that side
        // matches the player's id.
        return matchLineupList.map { lineup ->
            LineupPlayer(
                number = lineup.number,
                id = lineup.id,
                photo = lineup.photo,
                name = formatPlayerName(lineup.firstName, lineup.lastName),
                scoredGoal = findPlayerModel(goalEvents, lineup.id),
                globalScore = "",
                minute = "",
                autogoal = false,
            )
        }
    }

    /**
     * One string per snapshot. Both sides can increment in the same snapshot. Example: home
     * scored, neither, then away scored gives "1:0", "1:0", "1:1".
     */
    private fun mapScoreProgress(list: List<ScoreSnapshot>): List<String> {
        return if (list.isNotEmpty()) {
            var homeScore = 0
            var awayScore = 0
            list.map { goal ->
                if (goal.home.scored()) {
                    homeScore++
                }
                if (goal.away.scored()) {
                    awayScore++
                }
                "$homeScore:$awayScore"
            }
        } else {
            emptyList()
        }
    }

    /**
     * Priority is the first/last of the first argument, then the first/last of the second, then
     * the first's nickname, then the second's. With only one part set, a space remains, as in "
     * Lee".
     */
    private fun formatPlayerName(
        playerName: PlayerName,
        playerNickname: PlayerName
    ): String {
        return when {
            playerName.firstName.isNotEmpty() || playerName.lastName.isNotEmpty() -> "${playerName.firstName} ${playerName.lastName}"
            playerNickname.firstName.isNotEmpty() || playerNickname.lastName.isNotEmpty() -> "${playerNickname.firstName} ${playerNickname.lastName}"
            playerName.nickname.isNotEmpty() -> playerName.nickname
            else -> playerNickname.nickname
        }
    }

    /**
     * Only the first matching goal is kept, so a player with several goals shows one. The match
     * uses player.id, but the returned fields come from scorer; the name is the scorer's first and
     * last name, falling back to scorer.name as a nickname.
     */
    private fun findPlayerModel(events: List<GoalMatchEvent>, playerId: String): LineupPlayer? {
        return events.firstOrNull { event ->
            event.player.id == playerId
        }?.let {
            LineupPlayer(
                number = it.scorer.number,
                id = it.scorer.id,
                photo = "logo",
                name = formatPlayerName(PlayerName(it.scorer.firstName, it.scorer.lastName), PlayerName(nickname = it.scorer.name)),
                scoredGoal = null,
                globalScore = "",
                autogoal = false,
                minute = it.minute.toString(),
            )
        }
    }
}
