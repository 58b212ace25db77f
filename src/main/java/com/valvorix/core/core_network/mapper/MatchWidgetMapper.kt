/*
 * Maps each linked match in one pass. toMatch reads both team detail fragments and first derives a
 * side-to-team-id map, which it hands to toEvents so goal and card events carry their side's team
 * id. The flat event list then feeds the score snapshots. toTeam and toLineup build the team
 * headers and starting players from the same fragments. Match state comes from a MatchHelperMapper
 * the class creates itself.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.ScoreSnapshot
import com.valvorix.common.common_models.domain.match.TeamLineupEntry
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPlayer
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.ImageQueries
import com.valvorix.core.core_network.fragment.MatchWidgetTeamDetailFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.models.MatchResponse

/**
 * The matches a news item or post links (MatchContentDataFragment), as the content match widget
 * reads them: both sides with score and starting line-up, the goals and cards, the running score.
 */
class MatchWidgetMapper {
    /**
     * Created with its own NetworkMapper rather than passed in; only mapMatchState is used from
     * it.
     */
    private val helper = MatchHelperMapper(NetworkMapper())
    /**
     * A null list gives an empty result. Each match yields exactly one MatchResponse, in input
     * order.
     */
    fun mapMatchWidgets(matches: List<ImageQueries>?): List<MatchResponse> = matches.orEmpty().map(::toMatch)

    private fun toMatch(match: ImageQueries): MatchResponse {
        val home = match.home?.matchWidgetTeamDetailFragment
        val away = match.away?.matchWidgetTeamDetailFragment
        // Built before the events, since toEvents looks up a goal's or card's team id by its side.
        val teamIds = mapOf(TeamSide.HOME to teamId(home), TeamSide.AWAY to teamId(away))
        // flatMap is used because one goal yields two events, and kinds other than goals and cards
        // yield none.
        val events = match.events.orEmpty().filterNotNull().flatMap { toEvents(it, teamIds) }
        // startTime turns the seconds stamp into milliseconds, so 1_700_000_000 becomes
        // 1_700_000_000_000. Details fill only the stadium and are null when there is no venue.
        return MatchResponse(
            id = match.id,
            startTime = match.scheduledAtStamp * 1000L,
            state = helper.mapMatchState(match.matchStatus),
            isTracked = match.existsBroadcast,
            homeTeam = toTeam(home),
            awayTeam = toTeam(away),
            events = events,
            // One snapshot per goal, in the order of the events.
            scoreSnapshots = events.filterIsInstance<MatchEventGoal>().map {
                // Each snapshot counts just that goal: 1 for the scoring side and 0 for the other.
                // So a home goal at 12 and an away goal at 40 give (12, 1, 0) and (40, 0, 1).
                ScoreSnapshot(
                    minute = it.minute,
                    home = ScoreSnapshot.SideGoals(if (it.side == TeamSide.HOME) 1 else 0),
                    away = ScoreSnapshot.SideGoals(if (it.side == TeamSide.AWAY) 1 else 0),
                )
            },
            homeLineup = toLineup(home, TeamSide.HOME),
            awayLineup = toLineup(away, TeamSide.AWAY),
            details = match.venue?.let { MatchResponse.Details(stadium = it.name, city = null, referee = null, attendance = null) },
        )
    }

    /**
     * Tag id first, then the raw id. A missing side or team gives an empty string, which is also
     * the teamId that events of that side get.
     */
    private fun teamId(side: MatchWidgetTeamDetailFragment?): String =
        side?.matchTeamFragment?.team?.let { it.tag?.id ?: it.id }.orEmpty()

    /**
     * A missing side still gives a Team, with empty id, logo and name and a score of 0.
     */
    private fun toTeam(side: MatchWidgetTeamDetailFragment?): MatchResponse.Team {
        val team = side?.matchTeamFragment?.team
        return MatchResponse.Team(
            info = MatchTeam(id = teamId(side), logoUrl = team?.logo?.main.orEmpty(), name = team?.name.orEmpty()),
            score = side?.matchTeamFragment?.score ?: 0,
        )
    }

    /** The players who started, each under its stat player id (the id the goal events name). */
    private fun toLineup(side: MatchWidgetTeamDetailFragment?, teamSide: TeamSide): List<TeamLineupEntry> =
        side?.lineup.orEmpty().filterNotNull().filter { it.lineupStarting }.mapNotNull { it.player }.map { player ->
            TeamLineupEntry(
                id = player.id,
                playerId = player.tag?.id ?: player.id,
                name = player.name,
                teamSide = teamSide,
                photo = player.avatar.main,
                firstName = PlayerName(firstName = player.firstName, lastName = player.lastName),
                lastName = PlayerName(nickname = player.name),
            )
        }

    /** A goal gives the scorer event (widget bombers) and the goal event (line-up marks); a card gives a card event. */
    private fun toEvents(event: ImageQueries.Event, teamIds: Map<TeamSide, String>): List<MatchEvent> {
        // An event without a value yields no events.
        val value = event.value ?: return emptyList()
        // A goal without a scorer returns an empty list at once, so it is never tried as a card.
        // The minute defaults to 0.
        value.scoreChangeEvent?.scoreChangeFragment?.let { goal ->
            val scorer = goal.goalScorer?.statPlayerFragment ?: return emptyList()
            val side = toSide(goal.team)
            val minute = goal.matchTime ?: 0
            return listOf(
                MatchEventGoal(
                    id = event.id, teamSide = side, minute = minute, extraMinute = goal.stoppageMin,
                    playerId = scorer.id, teamId = teamIds[side].orEmpty(),
                    scorer = PlayerName(firstName = scorer.firstName, lastName = scorer.lastName),
                    scorerFullName = PlayerName(nickname = scorer.name),
                    isOwnGoal = goal.methodScore == "own_goal", isPenalty = goal.methodScore == "penalty",
                ),
                GoalMatchEvent(
                    id = event.id, teamSide = side, minute = minute, extraMinute = goal.stoppageMin,
                    playerId = scorer.id, player = toPlayer(scorer), scorer = toPlayer(scorer),
                ),
            )
        }
        // The elvis chain takes the first card kind present: yellow, then red, then yellow-red. It
        // packs team, minute and stoppage time into an inner Triple, and when no card is present
        // the event yields nothing.
        val card = value.yellowCardEvent?.playerEvent?.let { Triple(PlayerCard.YELLOW, it.player?.statPlayerFragment, Triple(it.team, it.matchTime, it.stoppageMin)) }
            ?: value.redCardEvent?.event?.let { Triple(PlayerCard.RED, it.player?.statPlayerFragment, Triple(it.team, it.matchTime, it.stoppageMin)) }
            ?: value.yellowRedCardEvent?.yellowRedCardFragment?.let {
                Triple(PlayerCard.RED_AFTER_YELLOW, it.player?.statPlayerFragment, Triple(it.team, it.matchTime, it.stoppageMin))
            }
            ?: return emptyList()
        val (type, player, at) = card
        val side = toSide(at.first)
        // A missing player leaves playerId and both names empty, and a side absent from teamIds
        // gives an empty teamId.
        return listOf(
            CardMatchEvent(
                id = event.id, teamSide = side, minute = at.second ?: 0, extraMinute = at.third,
                playerId = player?.id.orEmpty(), teamId = teamIds[side].orEmpty(), card = type,
                player = PlayerName(firstName = player?.firstName.orEmpty(), lastName = player?.lastName.orEmpty()),
                secondaryPlayer = PlayerName(nickname = player?.name.orEmpty()),
            ),
        )
    }

    /**
     * Used twice per goal, for both the player and the scorer of the GoalMatchEvent.
     */
    private fun toPlayer(player: StatPlayerFragment) =
        MatchEventPlayer(id = player.id, name = player.name, firstName = player.firstName, lastName = player.lastName)

    /**
     * Case is ignored, so "Away" counts as away. Null and any other text count as HOME.
     */
    private fun toSide(team: String?): TeamSide = if (team.equals("away", ignoreCase = true)) TeamSide.AWAY else TeamSide.HOME
}
