/*
 * Builds the penalty shootout summary for a match from its timeline events. Penalty events are
 * split into a "HOME" list and an "AWAY" list, and each kick becomes a PenaltyResult that carries
 * a running tally of goals scored. The two lists are then paired by kick index and wrapped with
 * both teams' names, logos and ids. The result is null when neither side has any penalty event.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.PenaltyResult
import com.valvorix.common.common_models.domain.match_new.PenaltyShootoutData
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTimelineFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus

class MatchEventsMapper {
    /**
     * Keeps the events whose penalty fragment names this side, in timeline order, and maps each
     * one to a PenaltyResult. Its score is the number of goals scored up to and including that
     * kick, so SCORED, MISSED, SCORED gives scores 1, 1, 2. A missing player yields empty tag id
     * and name. A null event list yields an empty list.
     */
    private fun mapSideGoalScorers(
        events: List<MatchTimelineFragment.Event?>?,
        side: String,
    ): List<PenaltyResult> {
        val sideEvents = events
            ?.filter { it?.value?.onStatPenaltyShootout?.penaltyFragment?.team == side }
            ?.mapNotNull { it?.value?.onStatPenaltyShootout?.penaltyFragment }

        // Mutated inside map, so the tally depends on map visiting the kicks in order.
        var scoreCounter = 0
        return sideEvents?.map { penaltyFragment ->
            if (penaltyFragment.status == StatPenaltyShootoutStatus.SCORED) scoreCounter++
            val player = penaltyFragment.player?.statPlayerFragment
            PenaltyResult(
                playerTagId = player?.tag?.id ?: "",
                playerName = player?.lastName ?: "",
                success = penaltyFragment.status == StatPenaltyShootoutStatus.SCORED,
                score = scoreCounter,
            )
        }
            ?: emptyList()
    }

    /**
     * Pads the shorter side with null so that every kick index gets a row: 5 home kicks and 4 away
     * kicks give 5 pairs, and the last is (home kick 5, null).
     */
    private fun zipPairs(
        homeGoals: List<PenaltyResult>,
        awayGoals: List<PenaltyResult>,
    ): List<Pair<PenaltyResult?, PenaltyResult?>> {
        val maxSize = maxOf(homeGoals.size, awayGoals.size)
        return (0 until maxSize).map { index ->
            Pair(homeGoals.getOrNull(index), awayGoals.getOrNull(index))
        }
    }

    /**
     * Declared on a nullable receiver, so a missing team or fragment still yields an empty string
     * instead of null.
     */
    private fun MatchTeamLiteFragment?.extractTeamName(): String {
        return this?.name ?: ""
    }

    private fun MatchTeamLiteFragment?.extractTeamLogo(): String {
        return this?.logo?.main ?: ""
    }

    fun mapMatchEvents(
        matchEvents: MatchEvents,
        matchTeams: MatchTeamsFragment?,
    ): PenaltyShootoutData? {
        val penaltyEvents = matchEvents.events?.toList()

        val homeGoals = mapSideGoalScorers(penaltyEvents, "HOME")
        val awayGoals = mapSideGoalScorers(penaltyEvents, "AWAY")

        // An empty pair list means neither side had a penalty event, so null is returned rather
        // than an empty shootout. Team ids prefer the tag id, fall back to the fragment's own id,
        // and become empty when the team is missing.
        return zipPairs(homeGoals, awayGoals)
            .takeIf { it.isNotEmpty() }
            ?.let { scores ->
                PenaltyShootoutData(
                    firstTeamName = matchTeams?.home?.matchTeamLiteFragment.extractTeamName(),
                    secondTeamName = matchTeams?.away?.matchTeamLiteFragment.extractTeamName(),
                    firstTeamLogo = matchTeams?.home?.matchTeamLiteFragment.extractTeamLogo(),
                    secondTeamLogo = matchTeams?.away?.matchTeamLiteFragment.extractTeamLogo(),
                    penalties = scores,
                    firstTeamId = matchTeams?.home?.matchTeamLiteFragment?.let { it.tag?.id ?: it.id }.orEmpty(),
                    secondTeamId = matchTeams?.away?.matchTeamLiteFragment?.let { it.tag?.id ?: it.id }.orEmpty(),
                )
            }
    }
}
