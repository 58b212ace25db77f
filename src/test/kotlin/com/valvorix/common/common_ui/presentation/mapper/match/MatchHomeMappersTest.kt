/*
 * Robolectric tests for five match-home mappers: events, about-the-match, teams information,
 * tournament promotion and penalty shootout. Each test builds domain data by hand, runs one mapper
 * and checks the list or widget it returns. Expected strings are fetched through the same
 * ResourceManagerImpl that the mappers use, so the checks compare resolved text, not copies
 * written into the test. The shared home and away teams have ids "h" and "a", and these are the
 * ids passed as the selected team.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.match.match_events.MatchEventMatchStart
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodEnd
import com.valvorix.common.common_models.domain.match_new.AboutMatchWidgetData
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_models.domain.match_new.MatchReferee
import com.valvorix.common.common_models.domain.match_new.MatchRefereeType
import com.valvorix.common.common_models.domain.match_new.MatchStadiumShortModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfoWidgetModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamNextMatchModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionData
import com.valvorix.common.common_models.domain.match_new.MatchTeamsPromotionTours
import com.valvorix.common.common_models.domain.match_new.PenaltyResult
import com.valvorix.common.common_models.domain.match_new.PenaltyShootoutData
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInfoWidgetComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionCurrentTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match home tab's widget mappers: events, about-the-match, teams information, promotion, penalties. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchHomeMappersTest {
    /**
     * This is the Robolectric application, so real string resources and format placeholders
     * resolve.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The ViewContext gives a null context; lookups go through the Application's resources
     * instead.
     */
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    /**
     * These ids match homeTeamId, awayTeamId and the selected-team ids used below.
     */
    private val home = MatchTeam("h", "home.png", "Home")
    private val away = MatchTeam("a", "away.png", "Away")

    @Test
    fun eventsWidgetPreselectsTheTopRowAndDropsEventsWithoutAMark() {
        // The events are listed by minute, oldest first: start 0, goal 12, ELSE card 30, period
        // end 45, and red card 90+3.
        val events = MatchEventsData(
            events = listOf(
                MatchEventMatchStart("start", TeamSide.HOME, 0),
                MatchEventGoal("goal", TeamSide.HOME, 12, scorer = PlayerName("Ann", "Lee"), isOwnGoal = true, isPenalty = true),
                CardMatchEvent("card", TeamSide.AWAY, 30, card = PlayerCard.ELSE),
                MatchEventPeriodEnd("half", TeamSide.HOME, 45),
                CardMatchEvent("red", TeamSide.AWAY, 90, extraMinute = 3, card = PlayerCard.RED, player = PlayerName(name = "Bo")),
            ),
            homeTeamLogoUrl = "home.png", homeTeamId = "h", awayTeamId = "a",
        )
        val mapper = MatchEventsWidgetMapper(resources)
        // An empty selected id means no event is chosen.
        val widget = mapper.buildWidget(events, "") as MatchEventsWidgetUIModel
        // Rows come newest first; the ELSE card and the period end get none; with no selection the
        // newest event is the selected one and its card shows below.
        assertEquals(listOf("red", "goal", "start"), widget.allEvents.map { it.id })
        // With nothing chosen, only the newest row, the red card, is selected.
        assertEquals(listOf(true, false, false), widget.allEvents.map { it.isSelected })
        // The goal is flagged as both an own goal and a penalty, and it maps to OWN_GOAL, so the
        // own-goal flag wins.
        assertEquals(listOf(MatchEventUIModel.Type.RED_CARD, MatchEventUIModel.Type.OWN_GOAL, MatchEventUIModel.Type.MATCH_START), widget.allEvents.map { it.type })
        // The minute and the extra minute are joined as "90 +3" and put into the extra-minute
        // placeholder string.
        assertEquals(resources.getString(com.valvorix.common.common_strings.R.string.common_minute_extra_placeholder, "90 +3"), widget.allEvents[0].time)
        // TeamSide.AWAY gives isHomeTeam false.
        assertEquals(false, widget.allEvents[0].isHomeTeam)
        assertEquals("h", widget.homeTeamTagId)
        val card = widget.selectedEvent as MatchEventDetailedUIModel.Card
        // A player with only a first name, "Bo", gives playerName "Bo".
        assertEquals("Bo" to MatchEventDetailedUIModel.Card.Type.RED, card.playerName to card.type)

        // A chosen goal shows the scorer's full name; reversed data keeps the server order.
        val goal = (mapper.buildWidget(events.copy(isReversed = true), "goal") as MatchEventsWidgetUIModel)
        assertEquals(listOf("start", "goal", "red"), goal.allEvents.map { it.id })
        // The detailed goal joins the scorer's first and last names with a space: "Ann" and "Lee"
        // become "Ann Lee".
        assertEquals("Ann Lee", (goal.selectedEvent as MatchEventDetailedUIModel.Goal).scoreInfo)
        // Null events data gives a null widget, not an empty one.
        assertNull(mapper.buildWidget(null, ""))
    }

    @Test
    fun aboutMatchShowsRefereesByRoleAndNextMatchesOnlyAfterTheEnd() {
        val mapper = MatchAboutUIMapper(resources, DateFormatter)
        // Each referee's tag id is "t" plus the name, so "tM" identifies which referee became the
        // main one.
        val referee = { type: MatchRefereeType, name: String -> MatchReferee("t$name", name, "$name.png", "flag", type) }
        // The match is MATCH_ENDED with no start time, and the stadium has capacity 45000 and 0
        // visitors.
        val data = AboutMatchWidgetData(
            startTime = null, matchState = MatchState.MATCH_ENDED,
            matchStadium = MatchStadiumShortModel("s", "Arena", 45000, 0, "Kyiv", ""),
            referees = listOf(referee(MatchRefereeType.VAR, "V"), referee(MatchRefereeType.MAIN, "M"), referee(MatchRefereeType.MAIN, "M2"), referee(MatchRefereeType.UNKNOWN, "U")),
            homeTeamNextMatch = MatchTeamNextMatchModel("n1", "Home", "h.png", "X", "x.png"),
            awayTeamNextMatch = MatchTeamNextMatchModel("n2", "Y", "y.png", "Away", "a.png"),
        )
        // Only the last item of the returned list, the about-match widget, is checked.
        val widget = mapper.createAboutMatchItems(data).last() as AboutMatchWidgetUIModel
        val status = widget.statusUIModel
        assertEquals(resources.getString(StringResourceIds.matchStateEnded), status.title)
        assertEquals(false, status.showTimer)
        // The stadium line is the prefix, then the name, ", " and the city.
        assertEquals(resources.getString(StringResourceIds.stadiumInfoPrefix) + "Arena, Kyiv", status.stadiumItem)
        // 0 visitors gives an empty visitors item, while capacity 45000 is formatted as "45 000"
        // in the capacity string.
        assertEquals("" to resources.getString(StringResourceIds.capacityInfo, "45 000"), status.stadiumVisitorsItem to status.stadiumCapacityItem)
        // The next-match block is present here because the match has ended.
        assertEquals("n2", status.teamsNextMatchUIModel?.awayTeamNextMatch?.id)
        val referees = widget.refereesUIModel!!
        // Of the two MAIN referees, "M" comes first in the list and is the one chosen, with title
        // and tag id from that entry.
        assertEquals(resources.getString(StringResourceIds.mainRefereeName, "M") to "tM", referees.main?.title to referees.main?.tagId)
        // The VAR referee goes into the assistants, and the UNKNOWN one appears in no slot.
        assertEquals(listOf(resources.getString(StringResourceIds.varRefereeName, "V")), referees.assistants.map { it.title })
        // No referee has a reserve role, so reserve stays null.
        assertNull(referees.reserve)

        // Before the end there is no next match; with no referee of a listed role the block is gone.
        val live = mapper.createAboutMatchItems(data.copy(matchState = MatchState.MATCH_LIVE, referees = listOf(referee(MatchRefereeType.UNKNOWN, "U")))).last() as AboutMatchWidgetUIModel
        assertNull(live.statusUIModel.teamsNextMatchUIModel)
        assertNull(live.refereesUIModel)
        // Null data gives an empty item list.
        assertTrue(mapper.createAboutMatchItems(null).isEmpty())
    }

    @Test
    fun teamsInformationFallsBackToTheTeamWithInfoAndRoundsTheSwitcherWithoutTags() {
        // The tag mapper and the teams mapper share one resource manager.
        val mapper = TeamsInformationUIMapper(TagTeamInformationUIMapper(resources), resources)
        // Only the away team gets a TeamInfo; the home side's info is null below.
        val club = TeamInfo(id = "a", type = TeamType.CLUB, city = "Lviv", stadium = "Arena")
        // With no selection ("") and no home info, the mapper selects the away team.
        val items = mapper.createTeamsInfoItems(MatchTeamInfoWidgetModel(home, away, homeTeamInfo = null, awayTeamInfo = club), "")
        val switcher = items.filterIsInstance<MatchTeamsInformationWidgetUIModel>().single()
        // FLAT holds because a components row follows the switcher.
        assertEquals("a" to BackgroundMainType.FLAT, switcher.selectedTeamId to switcher.backgroundMainType)
        // The components row, the last item, holds two entries for this TeamInfo.
        assertEquals(2, (items.last() as MatchTeamsInfoWidgetComponentsUIModel).components.size)

        // Home chosen but without info: no tag row, so the switcher closes the block.
        val homeItems = mapper.createTeamsInfoItems(MatchTeamInfoWidgetModel(home, away, null, club), "h")
        // With no rows after it, the switcher takes the BOTTOM_ROUNDED background.
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, homeItems.filterIsInstance<MatchTeamsInformationWidgetUIModel>().single().backgroundMainType)
        assertTrue(homeItems.none { it is MatchTeamsInfoWidgetComponentsUIModel })
    }

    @Test
    fun promotionPutsTheChosenTeamFirstAndNeedsToursOnBothSides() {
        val mapper = TournamentPromotionUIMapper(resources)
        // There are three season tour names, while each team has places for only two tours.
        val data = MatchTeamsPromotionData(
            numberOfTournamentParticipants = 16, allSeasonToursNames = listOf("1", "2", "3"), tournamentName = "UPL",
            homeTeamTours = listOf(MatchTeamsPromotionTours(3, "1"), MatchTeamsPromotionTours(1, "2")),
            awayTeamTours = listOf(MatchTeamsPromotionTours(9, "1"), MatchTeamsPromotionTours(7, "2")),
            homeTeamInfo = home, awayTeamInfo = away,
        )
        // Selecting "a" makes the away team the selected side.
        val items = mapper.mapTournamentPromotion(data, "a", null)
        val tours = items.filterIsInstance<TeamTournamentPromotionToursUIModel>().single()
        // The selected side holds the away places 9 and 7, and the unselected side holds the home
        // places 3 and 1, each in input order.
        assertEquals(listOf(9, 7) to listOf(3, 1), tours.selectedTeamTours.map { it.place } to tours.unselectedTeamTours.map { it.place })
        // numberOfTours is 3, matching the three season tour names, not the two tours each team
        // has.
        assertEquals(3, tours.numberOfTours)
        // The current tour text is the place format filled with 7, the selected team's last tour
        // place.
        assertEquals(resources.getString(StringResourceIds.tournamentPlaceFormat, 7), items.filterIsInstance<TeamTournamentPromotionCurrentTourUIModel>().single().tourName)
        // With the away side's tours empty, the mapper returns nothing at all.
        assertTrue(mapper.mapTournamentPromotion(data.copy(awayTeamTours = emptyList()), "a", null).isEmpty())
    }

    @Test
    fun penaltyLinesCarryTheLastScoreOverAMissingKick() {
        // Each kick has id "p" plus the name, a scored flag and the running score for its team.
        val kick = { name: String, scored: Boolean, score: Int -> PenaltyResult("p$name", name, scored, score) }
        // The second round has a home kick but no away kick.
        val data = PenaltyShootoutData(
            "Home", "Away", "h.png", "a.png",
            listOf(kick("A", true, 1) to kick("B", false, 0), kick("C", true, 2) to null),
            firstTeamId = "h", secondTeamId = "a",
        )
        val lines = PenaltyShootoutMapper().mapPenaltyShootout(data).filterIsInstance<PenaltyShootoutLineUIModel>()
        // The second line is "2 : 0": the home score comes from C, and the away side keeps B's
        // last score of 0.
        assertEquals(listOf("1 : 0", "2 : 0"), lines.map { it.lineScore })
        // A bottom line is drawn under every line except the last.
        assertEquals(listOf(true, false), lines.map { it.hasBottomLine })
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, lines.last().backgroundMainType)
        // A missing away kick gives awayDataAvailable false and no result icon.
        assertEquals(false to null, lines.last().awayDataAvailable to lines.last().awayResultIcon)
    }
}
