/*
 * Robolectric tests for four statistics-tab mappers: last five matches, summary stats, average
 * game stats and goals per quarter. Each mapper takes a selected team id or a selected period, and
 * the tests check which side or period is shown when the selection is empty, unknown or has no
 * data. They also check the derived values, such as bar shares, highlight flags, the latest-result
 * mark and chart maxima. Strings resolve through a ResourceManagerImpl over the Robolectric
 * application's resources.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.match_new.LastFiveMatch
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterItemModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterType
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfo
import com.valvorix.common.common_models.domain.match_new.MatchTeamsGoalsPerQuarterModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamsLastFiveModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamLastFiveResultsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterWidgetUIModel
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match statistics tab's widget mappers: which team, period and rows each widget shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchStatsWidgetMappersTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val resourceManager = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    private val home = MatchTeam("h", "home.png", "Home")
    private val away = MatchTeam("a", "away.png", "Away")

    /**
     * Every helper match is "h" 2 (4) against "x" 2 (3); only the id, date, result and penalties
     * flag vary.
     */
    private fun lastMatch(id: String, date: Long, result: MatchResultState?, penalties: Boolean = false) =
        LastFiveMatch(id, MatchTeamInfo("h", "Home", "", 2, 4), MatchTeamInfo("x", "X", "", 2, 3), result, penalties, date)

    @Test
    fun lastFiveShowsTheChosenTeamAndMarksOnlyTheLatestResult() {
        val mapper = LastFiveMatchesUIMapper(resourceManager, DateUtilsImpl())
        // The dates are 100, 300 and 200, so m2 is the latest even though it is second in the
        // list.
        val model = MatchTeamsLastFiveModel(
            homeTeamLastMatches = listOf(
                lastMatch("m1", 100, MatchResultState.WIN),
                lastMatch("m2", 300, MatchResultState.DRAW, penalties = true),
                lastMatch("m3", 200, null),
            ),
            awayTeamLastMatches = listOf(lastMatch("a1", 50, MatchResultState.LOSE)),
            homeTeam = home,
            awayTeam = away,
        )

        val block = mapper.mapLastFiveBlock(lastFiveMatches = model, teamName = "h")
            .filterIsInstance<MatchTeamLastFiveResultsUIModel>().single()
        // The match rows keep the input order and are not sorted by date.
        assertEquals(listOf("m1", "m2", "m3"), block.matches.map { it.id })
        // m3 has no result and is left out of the result row; m2 is the most recent one.
        assertEquals(listOf(MatchResultState.WIN to false, MatchResultState.DRAW to true), block.results.map { it.result to it.matchIsMostRecent })
        // A shootout shows both penalty numbers, 4 and 3; only their presence is checked because
        // the format comes from a resource.
        assertTrue(block.matches[1].penaltyScore.contains("4") && block.matches[1].penaltyScore.contains("3"))
        // Without a shootout the penalty text is empty.
        assertEquals("", block.matches[0].penaltyScore)

        // Any id but the home team's shows the away team's matches; no model, no widget.
        val awayBlock = mapper.mapLastFiveBlock(lastFiveMatches = model, teamName = "")
            .filterIsInstance<MatchTeamLastFiveResultsUIModel>().single()
        assertEquals(listOf("a1"), awayBlock.matches.map { it.id })
        assertTrue(mapper.mapLastFiveBlock(lastFiveMatches = null, teamName = "h").isEmpty())
    }

    @Test
    fun summaryStatsPickTheLongestPeriodAndSplitEachBarByShare() {
        val mapper = MatchSummaryStatsMapper(resourceManager)
        val stats = listOf(
            MatchSummaryStatsItemModel(MatchSummaryStatsItemType.WINS, 3.0, 1.0),
            MatchSummaryStatsItemModel(MatchSummaryStatsItemType.DRAWS, 0.0, 0.0),
        )
        // The same stats list fills all three periods, so only period choice and bar math differ.
        val all = MatchSummaryStatsModel(home, away, stats, stats, stats, "2025/26")

        // A null period means no button has been chosen yet.
        val items = mapper.map(data = all, isMatchNotStarted = null)
        // When ten-match stats exist, three buttons show and index 0 is selected; the row ids
        // below confirm that this is the ten-match period.
        assertEquals(0, items.filterIsInstance<MatchSummaryStatsThreeButtonsUIModel>().single().selectedButtonIndex)
        val rows = items.filterIsInstance<MatchStatisticsItemUIModel>()
        // homePercentage is home divided by total: 3 / (3 + 1) = 0.75; the 0 to 0 row gives 0.5
        // rather than dividing by zero.
        assertEquals(listOf(0.75f, 0.5f), rows.map { it.homePercentage })
        assertTrue(rows.all { it.id.endsWith("TEN_MATCHES") })

        // Without ten-match stats two buttons show and five matches is the default period.
        val noTen = all.copy(last10MatchesStats = null)
        // Without ten-match stats, two buttons show and FIVE_MATCHES is selected.
        val twoButtons = mapper.map(data = noTen, isMatchNotStarted = null)
        assertEquals(MatchSummaryStatsButtonType.FIVE_MATCHES, twoButtons.filterIsInstance<MatchSummaryStatsTwoButtonsUIModel>().single().selectedButtonType)
        // A chosen period without rows hides the whole block.
        assertTrue(mapper.map(data = noTen, isMatchNotStarted = MatchSummaryStatsButtonType.TEN_MATCHES).isEmpty())
    }

    @Test
    fun avgGameStatsMarkTheBetterTeamWithFewerCardsButMoreShots() {
        val mapper = MatchAvgGameStatsMapper(resourceManager)
        val season = listOf(
            MatchAvgGameStatsItemModel(MatchAvgGameStatsItemType.TOTAL_YELLOW_CARD, 1.5, 2.5, null, null),
            MatchAvgGameStatsItemModel(MatchAvgGameStatsItemType.TOTAL_SCORING_ATT, 12.0, 9.0, 8.0, 10.0),
        )
        // Only season stats are given (the other two are null), so every row id ends with SEASON.
        val items = mapper.map(data = MatchAvgGameStatsModel(home, away, null, null, season, "2025/26"), isMatchNotStarted = null)
            .filterIsInstance<MatchAvgGameStatsItemUIModel>()

        // The two rows come out in input order: yellow cards, then scoring attempts.
        val (cards, shots) = items
        // Yellow cards are 1.5 against 2.5, and the home team is marked as better because fewer
        // cards count as better.
        assertTrue(cards.overlayHomeValue)
        assertFalse(cards.overlayAwayValue)
        // This row's opponent values are null, so opponent values are hidden.
        assertFalse(cards.showOpponentValues)
        // Attempts are 12 against 9, so home is marked; the opponent values 8 and 10 make the away
        // opponent's value the greater one.
        assertTrue(shots.overlayHomeValue)
        assertTrue(shots.awayOpponentValueStatGreater)
        assertTrue(shots.showOpponentValues)
        assertTrue(items.all { it.id.endsWith(MatchAvgGameStatsButtonType.SEASON.name) })
        // The last row has no bottom separator.
        assertFalse(items.last().showBottomSeparator)
    }

    @Test
    fun goalsPerQuarterShowTheChosenTeamsScoredAndConcededCharts() {
        val mapper = MatchTeamGoalsPerQuarterUIMapper(resourceManager)
        val model = MatchTeamsGoalsPerQuarterModel(
            homeTeamInfo = home,
            awayTeamInfo = away,
            homeStats = listOf(MatchTeamGoalsPerQuarterItemModel(MatchTeamGoalsPerQuarterType.FIRST_QUARTER, 1, 0)),
            awayStats = listOf(
                MatchTeamGoalsPerQuarterItemModel(MatchTeamGoalsPerQuarterType.FIRST_QUARTER, 0, 2),
                MatchTeamGoalsPerQuarterItemModel(MatchTeamGoalsPerQuarterType.REMAINING_QUARTERS, 3, 0),
            ),
            teamSeasonName = "2025/26",
        )

        // "a" selects the away stats: scored 0 and 3, and conceded 2 and 0.
        val widget = mapper.mapTeamsGoalsPerQuarter(data = model, teamName = "a")
            .filterIsInstance<MatchTeamsGoalsPerQuarterWidgetUIModel>().single()
        assertEquals(listOf(0, 3), widget.scoredGoals.quarters.map { it.value })
        // maxValue is the largest scored value, 3.
        assertEquals(3, widget.scoredGoals.maxValue)
        // The bar shows for the quarter with 2 conceded and is hidden for the quarter with 0.
        assertEquals(listOf(true, false), widget.concededGoals.quarters.map { it.showBar })
        // The last quarter ends at "90+" and is flagged as the last.
        assertEquals("90+", widget.concededGoals.quarters.last().quarterEnd)
        assertTrue(widget.concededGoals.quarters.last().lastQuarter)

        // An unknown id falls back to the home team.
        val homeWidget = mapper.mapTeamsGoalsPerQuarter(data = model, teamName = "")
            .filterIsInstance<MatchTeamsGoalsPerQuarterWidgetUIModel>().single()
        // An unknown id falls back to home, which has one quarter with 1 goal scored.
        assertEquals(listOf(1), homeWidget.scoredGoals.quarters.map { it.value })
    }
}
