/*
 * Builds penalty-shootout timeline events by hand and checks how MatchEventsMapper.mapMatchEvents
 * turns them into a shootout model. The model carries both teams' names and logos and a list of
 * home/away kick pairs. The kick helper sets every other Value branch to null, so only the penalty
 * shootout branch carries data. The first test runs five sided kicks, plus a kick with no team and
 * a null event. The second checks that a timeline with no kick gives null.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.PenaltyResult
import com.valvorix.core.core_network.fragment.Away
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.MatchTimelineFragment
import com.valvorix.core.core_network.fragment.PenaltyFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment
import com.valvorix.core.core_network.fragment.Value
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The penalty shootout of a match timeline: kicks paired by order, each side's running score. */
class MatchEventsMapperTest {

    private val mapper = MatchEventsMapper()

    /**
     * Names and logos come from these two fragments. The assertion on firstTeamName,
     * secondTeamName and the logos therefore checks that home maps to first and away to second.
     */
    private val teams = MatchTeamsFragment(
        home = MatchTeamsFragment.Home("statTeamMatch", MatchTeamLiteFragment("h", "Dynamo", MatchTeamLiteFragment.Logo("home.png"), null)),
        away = Away("statTeamMatch", MatchTeamLiteFragment("a", "Shakhtar", MatchTeamLiteFragment.Logo("away.png"), null)),
    )

    /**
     * The last name serves as the event id and fills the player's name fields. The team string is
     * the only input that places a kick on the home or away side, and every kick is at minute 120.
     */
    private fun kick(team: String?, lastName: String, status: StatPenaltyShootoutStatus) = MatchTimelineFragment.Event(
        id = lastName,
        type = StatEnumTypeTimeline.PENALTY_SHOOTOUT,
        outcome = null,
        value = Value(
            __typename = "statPenaltyShootout",
            onStatMatchStarted = null, onStatMatchEnded = null, onStatBreakStart = null, onStatYellowCard = null,
            onStatRedCard = null, onStatYellowRedCard = null, onStatScoreChange = null, onStatSubstitution = null,
            onStatPenaltyShootout = MatchEvents.OnStatPenaltyShootout(
                "statPenaltyShootout",
                PenaltyFragment(
                    player = PenaltyFragment.Player(
                        "statPlayer",
                        StatPlayerFragment(lastName, lastName, "", lastName, StatPlayerFragment.Avatar(""), null),
                    ),
                    status = status, team = team, matchTime = 120, stoppageMin = null,
                ),
            ),
            onStatInjury = null,
        ),
    )

    @Test
    fun kicksArePairedInOrderWithEachSidesRunningScoreAndTheShorterSidePadded() {
        // Home kicks three times and away twice. The kick with a null team and the null event must
        // not show up on either side.
        val events = MatchEvents(
            listOf(
                kick("HOME", "Yarmolenko", StatPenaltyShootoutStatus.SCORED),
                kick("AWAY", "Sudakov", StatPenaltyShootoutStatus.MISSED),
                kick("HOME", "Buyalskyi", StatPenaltyShootoutStatus.MISSED),
                kick("AWAY", "Zubkov", StatPenaltyShootoutStatus.SCORED),
                kick("HOME", "Shaparenko", StatPenaltyShootoutStatus.SCORED),
                kick(null, "Nobody", StatPenaltyShootoutStatus.SCORED),
                null,
            ),
        )

        // The result is non-null here because sided kicks are present, so !! does not throw.
        val shootout = mapper.mapMatchEvents(events, teams)!!

        assertEquals(listOf("Dynamo", "Shakhtar", "home.png", "away.png"), with(shootout) { listOf(firstTeamName, secondTeamName, firstTeamLogo, secondTeamLogo) })
        // Each PenaltyResult carries its side's running score after that kick: home goes 1, 1, 2
        // as it scores, misses and scores, and away goes 0 then 1. The third home kick has no away
        // kick to pair with, so its partner is null. The first field is expected empty, matching
        // the empty strings the helper puts in the player fragment.
        assertEquals(
            listOf(
                PenaltyResult("", "Yarmolenko", true, 1) to PenaltyResult("", "Sudakov", false, 0),
                PenaltyResult("", "Buyalskyi", false, 1) to PenaltyResult("", "Zubkov", true, 1),
                PenaltyResult("", "Shaparenko", true, 2) to null,
            ),
            shootout.penalties,
        )
    }

    @Test
    fun aMatchWithoutShootoutKicksHasNoShootout() {
        // A list holding only a null event and a null list both give null rather than an empty
        // shootout.
        assertNull(mapper.mapMatchEvents(MatchEvents(listOf(null)), teams))
        assertNull(mapper.mapMatchEvents(MatchEvents(null), teams))
    }
}
