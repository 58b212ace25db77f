/*
 * Checks the header's UI mapper on fixed MatchHeaderData values, with no fragment or view model.
 * The mapper comes from the real MatchHeaderModule provider, fed by the app component's resource
 * manager and date utilities. match builds one Dynamo Kyiv–Shakhtar fixture at 1:0 in which only
 * the state, the first leg and the goals vary. The single test walks the calendar button, the
 * first-leg score, the goal lines and the poll figures in turn.
 */
package com.valvorix.features.match.feature_match_header

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalEventModel
import com.valvorix.common.common_models.domain.match_new.MatchHeaderGoalPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollCounts
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_models.domain.match_new.MatchPollStatus
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.RelatedMatchModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.match.feature_match_header.di.MatchHeaderModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The header's display rules: the calendar button, the first leg's score, goals and the poll. */
@RunWith(RobolectricTestRunner::class)
class MatchHeaderRulesTest {

    /**
     * The module is created directly, so the poll mapper it passes in is the same one the module
     * itself provides.
     */
    private val mapper = buildAppComponent().let { utils ->
        MatchHeaderModule().run { provideMatchHeaderUIMapper(utils.resourceManager, utils.dateUtils, provideMatchPollUIMapper()) }
    }

    /**
     * Only the second PlayerName carries a name; the asserts below expect exactly that text as the
     * scorer name.
     */
    private fun player(name: String) = MatchHeaderGoalPlayerModel("t-$name", PlayerName(), PlayerName(name = name), "")

    /**
     * Score 1:0 at minute 10 of the first half is fixed; state, first leg and goals are the only
     * inputs that change.
     */
    private fun match(state: MatchState, related: RelatedMatchModel? = null, goals: List<MatchHeaderGoalEventModel> = emptyList()) =
        MatchHeaderData(
            id = "m1", homeTeam = MatchTeam("dk", "", "Dynamo Kyiv"), awayTeam = MatchTeam("sh", "", "Shakhtar"),
            homeTeamLastMatches = emptyList(), awayTeamLastMatches = emptyList(), isUserSubscribed = false,
            startTime = 2_000_000L, onlyDate = false, matchState = state, matchStage = MatchStage.FIRST_HALF,
            currentMinute = 10, currentMinuteMain = null, currentMinuteOver = null, tournamentId = "upl", tournamentTour = 3,
            tournamentTourName = "Round 3", tournamentName = "UPL", relatedMatch = related, goalEvents = goals,
            homeRedCardsNumber = 0, awayRedCardsNumber = 0, homeTeamScore = 1, awayTeamScore = 0,
            homeTeamPenaltyScore = null, awayTeamPenaltyScore = null, hadPenalties = false,
        )

    @Test
    fun calendarButtonFirstLegScoreGoalsAndPollFollowTheMatch() {
        val coming = match(MatchState.MATCH_NOT_STARTED)
        // No poll and hideTime false: a match that has not started shows the calendar button.
        assertTrue(mapper.mapToUIModel(coming, null, false, hideTime = false)!!.showSaveToDeviceCalendar)
        // once saved, and for a match under way, the button is gone
        assertFalse(mapper.mapToUIModel(coming, null, false, hideTime = true)!!.showSaveToDeviceCalendar)
        // A live match hides the button even with hideTime false.
        assertFalse(mapper.mapToUIModel(match(MatchState.MATCH_LIVE), null, false, hideTime = false)!!.showSaveToDeviceCalendar)

        // the first leg (sides swapped, ended 2:1 for Shakhtar at home) reads from this match's sides
        val firstLeg = RelatedMatchModel("m0", "sh", "dk", 2, 1, MatchState.MATCH_ENDED, 1_000_000L)
        // Worked example: the first leg had sh at home 2 and dk away 1. This match has dk at home,
        // so reading from its sides gives dk 1 : sh 2, which is "1 : 2".
        val secondLeg = mapper.mapToUIModel(match(MatchState.MATCH_LIVE, firstLeg), null, false, false)!!
        assertEquals("1 : 2", secondLeg.lastMatchScore)
        assertEquals("m0", secondLeg.lastMatchId)
        // a first leg still to be played shows no score
        val unplayed = firstLeg.copy(matchState = MatchState.MATCH_NOT_STARTED)
        // An unplayed first leg yields an empty string, not null.
        assertEquals("", mapper.mapToUIModel(match(MatchState.MATCH_LIVE, unplayed), null, false, false)!!.lastMatchScore)

        // The second goal is the own goal, the third argument being true.
        val goals = listOf(
            MatchHeaderGoalEventModel(12, null, false, player("Vanat"), player("Buyalskyi"), TeamSide.HOME),
            MatchHeaderGoalEventModel(40, null, true, player("Matviyenko"), player("Sudakov"), TeamSide.HOME),
        )
        val withGoals = mapper.mapToUIModel(match(MatchState.MATCH_ENDED, goals = goals), null, false, false)!!
        // The full-time score comes from the match's own 1:0, not from counting the two goal
        // events.
        assertEquals("1 : 0", withGoals.fullTimeScore)
        assertEquals(listOf("Vanat", "Matviyenko"), withGoals.homeTeamGoals.map { it.goalScorerName })
        // The own goal hides its assist even though an assisting player is set.
        assertEquals(listOf(true, false), withGoals.homeTeamGoals.map { it.showAssistName })
        assertEquals(listOf(false, true), withGoals.homeTeamGoals.map { it.showOwnGoal })

        // A NOT_STARTED poll maps to no poll widget at all.
        assertNull(mapper.mapToUIModel(coming, MatchPoll(MatchPollStatus.NOT_STARTED, null, null), false, false)!!.matchPoll)
        // The expected 75.0% and 0.75 are 3 / 4, the second and last counts passed; a vote is
        // already cast, so results show.
        val voted = mapper.mapToUIModel(coming, MatchPoll(MatchPollStatus.AVAILABLE, MatchPollCounts(1, 3, 0, 4), MatchPollOption.HOME_TEAM), false, false)!!.matchPoll!!
        assertTrue(voted.showResults)
        // Commas are replaced because the percentage is formatted with the locale's decimal
        // separator.
        assertEquals("75.0%", voted.homeResultText.replace(',', '.'))
        assertEquals(0.75f, voted.homeRatio, 0.001f)
    }
}
