/*
 * Reads timeline event fragments one at a time in toEvent, which picks the first event kind
 * present and turns it into a goal, card, injury, substitution, shootout kick, start, end or
 * period end event. Both mapMatchEvents overloads share that path. The short one keeps or drops
 * shootout kicks, and the page overload builds on it: it removes GoalMatchEvent items, marks the
 * final period end and adds team headers. mapTeamSide and mapPlayerName supply side and names for
 * the event kinds that name a team or player.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.InjuryMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.match.match_events.MatchEventMatchEnd
import com.valvorix.common.common_models.domain.match.match_events.MatchEventMatchStart
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPlayer
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPenaltyShootout
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodEnd
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.MatchTimelineFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.type.MatchStatus

/** Match timeline pieces: which side an event belongs to, and a player's name as the stats give it. */
class MatchTimelineEventsMapper {

    /** The timeline names the side "home" or "away"; anything but away counts as home. */
    fun mapTeamSide(team: String): TeamSide = if (team.equals("away", ignoreCase = true)) TeamSide.AWAY else TeamSide.HOME

    /**
     * Copies first, last and display name as they are. The goal scorer, the assist and card
     * players all go through here.
     */
    fun mapPlayerName(player: StatPlayerFragment): PlayerName =
        PlayerName(firstName = player.firstName, lastName = player.lastName, name = player.name)

    /**
     * The match's timeline in server order, with both teams' names and logos. Events the page has
     * no item for (substitutions, breaks without a period) are left out; once the match has ended
     * its last period end is the final one. With no events left there is no data.
     */
    fun mapMatchEvents(data: MatchEvents, matchTeams: MatchTeamsFragment, status: MatchStatus): MatchEventsData? {
        // The call passes hadPenalties = true, so shootout kicks stay whatever the status. The
        // filter then drops GoalMatchEvent items, which toEvent builds only from substitutions.
        // When nothing is left, ifEmpty returns null from the whole method.
        val events = mapMatchEvents(data, hadPenalties = true).events.filter { it !is GoalMatchEvent }.ifEmpty { return null }
        // Found before mapping so that the comparison below can use identity. With events [start,
        // break A, break B] and status ENDED, only B is copied with isFinal = true. With no break,
        // lastPeriodEnd is null and nothing changes.
        val lastPeriodEnd = events.lastOrNull { it is MatchEventPeriodEnd }
        // Either team may be missing; its name, logo and id then fall back to empty strings.
        val home = matchTeams.home?.matchTeamLiteFragment
        val away = matchTeams.away?.matchTeamLiteFragment
        return MatchEventsData(
            events = events.map {
                // The cast holds because lastPeriodEnd was picked by an is MatchEventPeriodEnd
                // check.
                if (it === lastPeriodEnd && status == MatchStatus.ENDED) (it as MatchEventPeriodEnd).copy(isFinal = true) else it
            },
            homeTeamName = home?.name.orEmpty(),
            awayTeamName = away?.name.orEmpty(),
            homeTeamLogoUrl = home?.logo?.main.orEmpty(),
            awayTeamLogoUrl = away?.logo?.main.orEmpty(),
            homeTeamId = home?.let { it.tag?.id ?: it.id }.orEmpty(),
            awayTeamId = away?.let { it.tag?.id ?: it.id }.orEmpty(),
        )
    }

    /** The timeline alone; shootout kicks are kept only for a match that had a penalty shootout. */
    fun mapMatchEvents(data: MatchEvents, hadPenalties: Boolean): MatchEventsData = MatchEventsData(
        events = data.events.orEmpty().filterNotNull().mapNotNull(::toEvent)
            .filter { hadPenalties || it !is MatchEventPenaltyShootout },
    )

    /**
     * Checks event kinds in a fixed order and returns at the first one present. An event with no
     * value or no known kind yields null, and mapNotNull drops it.
     */
    private fun toEvent(event: MatchTimelineFragment.Event): MatchEvent? {
        val value = event.value ?: return null
        // A goal without a scorer returns null from toEvent itself, so the event is dropped rather
        // than tried as another kind. The minute defaults to 0, a missing assist becomes an empty
        // PlayerName, and methodScore marks own goals and penalties.
        value.onStatScoreChange?.scoreChangeFragment?.let { goal ->
            val scorer = goal.goalScorer?.statPlayerFragment ?: return null
            val assist = goal.assist?.statPlayerFragment
            return MatchEventGoal(
                id = event.id, teamSide = mapTeamSide(goal.team.orEmpty()), minute = goal.matchTime ?: 0,
                extraMinute = goal.stoppageMin, playerId = scorer.id,
                scorer = mapPlayerName(scorer), assist = assist?.let(::mapPlayerName) ?: PlayerName(),
                scorerFullName = PlayerName(nickname = scorer.name), assistFullName = PlayerName(nickname = assist?.name.orEmpty()),
                isOwnGoal = goal.methodScore == "own_goal", isPenalty = goal.methodScore == "penalty",
            )
        }
        // The three card kinds share toCard and differ only in the PlayerCard value.
        value.onStatYellowCard?.yellowCardFragment?.let {
            return toCard(event.id, PlayerCard.YELLOW, it.player?.statPlayerFragment, it.team, it.matchTime, it.stoppageMin)
        }
        value.onStatRedCard?.redCardFragment?.let {
            return toCard(event.id, PlayerCard.RED, it.player?.statPlayerFragment, it.team, it.matchTime, it.stoppageMin)
        }
        value.onStatYellowRedCard?.yellowRedCardFragment?.let {
            return toCard(event.id, PlayerCard.RED_AFTER_YELLOW, it.player?.statPlayerFragment, it.team, it.matchTime, it.stoppageMin)
        }
        // Injuries carry only side and minute, with no player.
        value.onStatInjury?.let {
            return InjuryMatchEvent(event.id, mapTeamSide(it.team.orEmpty()), it.matchTime ?: 0, it.stoppageMin)
        }
        value.onStatSubstitution?.substitutionFragment?.let {
            // The line-up's substitution: the player coming on, the one going off as the related player (stat ids, as the line-up has them).
            val playerIn = it.playerIn?.statPlayerFragment ?: return null
            // A substitution missing either player is dropped as a whole.
            val playerOut = it.playerOut?.statPlayerFragment ?: return null
            return GoalMatchEvent(
                id = event.id, teamSide = mapTeamSide(it.team.orEmpty()), minute = it.matchTime ?: 0, extraMinute = it.stoppageMin,
                playerId = playerIn.id, relatedPlayer = MatchEventPlayer(id = playerOut.id, name = playerOut.name),
            )
        }
        // Shootout kicks get the same side and minute defaults. The hadPenalties filter in
        // mapMatchEvents decides whether they stay.
        value.onStatPenaltyShootout?.penaltyFragment?.let {
            return MatchEventPenaltyShootout(event.id, mapTeamSide(it.team.orEmpty()), it.matchTime ?: 0, it.stoppageMin)
        }
        // Start, end and break events carry no side or minute, so they get HOME and 0.
        return when {
            value.onStatMatchStarted != null -> MatchEventMatchStart(event.id, TeamSide.HOME, 0)
            value.onStatMatchEnded != null -> MatchEventMatchEnd(event.id, TeamSide.HOME, 0)
            value.onStatBreakStart != null -> MatchEventPeriodEnd(event.id, TeamSide.HOME, 0)
            else -> null
        }
    }

    /**
     * A missing player gives an empty playerId and an empty PlayerName. A missing team reaches
     * mapTeamSide as an empty string and so counts as HOME.
     */
    private fun toCard(id: String, card: PlayerCard, player: StatPlayerFragment?, team: String?, minute: Int?, extra: Int?) =
        CardMatchEvent(
            id = id, teamSide = mapTeamSide(team.orEmpty()), minute = minute ?: 0, extraMinute = extra,
            playerId = player?.id.orEmpty(), card = card,
            player = player?.let(::mapPlayerName) ?: PlayerName(), secondaryPlayer = PlayerName(nickname = player?.name.orEmpty()),
        )
}
