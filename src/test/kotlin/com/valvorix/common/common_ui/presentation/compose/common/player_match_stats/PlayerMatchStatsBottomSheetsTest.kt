/*
 * Renders the two player-match-stats sheets in a ComposeWindowsHost under Robolectric and checks
 * their texts, their callbacks and how they go away. Each test builds a ViewRenderItems list of UI
 * models and hands it to the sheet composable. The callbacks append labels to a calls list. The
 * test then taps by visible text and compares the recorded order. The match sheet's items live in
 * Compose state, so its dismiss callback can swap in an empty ViewRenderItems and the test can
 * check that the sheet leaves. The host is closed after every test.
 */
package com.valvorix.common.common_ui.presentation.compose.common.player_match_stats

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchPlayerStatsBottomSheetDialog
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTableUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonMatchStatsBottomSheetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PersonStatsBottomSheetPlayerItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PlayerMatchStatHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.SquadTeamSide
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import compose.ThemeColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One player's stats in a match, as a sheet: the match page's (the player opens) and the tag pages' (the match opens). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerMatchStatsBottomSheetsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host, and
     * tearDown closes it afterwards.
     */
    private val host = ComposeWindowsHost()

    @After
    fun tearDown() = host.close()

    // Job 16: the match squad/home tabs' sheet (match.MatchPlayerStatsBottomSheetDialog).
    @Test
    fun matchSheetShowsThePlayersStatsOpensThePlayerAndClosesWhenEmptied() {
        // Held in mutableStateOf so that assigning an empty ViewRenderItems in the dismiss lambda
        // recomposes the sheet. The header carries the player id p7, which the player callback
        // must report instead of the shown name.
        var items by mutableStateOf(
            ViewRenderItems(listOf(
                PlayerMatchStatHeaderUIModel("h", "p7", "", "Ann Lee", "25 years", "FW", "9", "", SquadTeamSide.HOME, "", "Ukraine"),
                VerticalSpaceUIModel("s", 16),
                MatchStatsTableUIModel("g", "", BorderDrawItemType.TOP),
                MatchStatsTitleUIModel("r", "Shots", "3", BorderDrawItemType.BOTTOM),
            )),
        )
        // Every callback event becomes a string here, so one assertEquals checks both which
        // callbacks fired and in what order.
        val calls = mutableListOf<String>()
        // As the match squad screen composes it; its view model empties the items on dismissal.
        host.show { MatchPlayerStatsBottomSheetDialog(items, { calls += "player $it" }, { calls += "dismiss"; items = ViewRenderItems() }) }
        // containsAll ignores order and any extra texts, so this holds however the sheet arranges
        // the header fields and the table row.
        assertTrue(host.texts().containsAll(listOf("Ann Lee", "FW", "9", "Ukraine", "25 years", "Shots", "3")))
        host.tap("Ann Lee")
        host.tap("Close")
        // A tap on the player's name reports the header's id p7, not the name. The Close tap then
        // records dismiss once, after the player event.
        assertEquals(listOf("player p7", "dismiss"), calls)
        // The dismiss lambda emptied the state, so the name is gone from every text the host
        // reports.
        assertFalse("Ann Lee" in host.texts())
    }

    // Job 16: the tag pages' sheet (player_match_stats, as the main feed and person statistics tabs compose it).
    @Test
    fun tagSheetShowsTheLiveMatchAndAnEmptyStatsRowAndOpensTheMatch() {
        // A header with status LIVE, home score 2 and away score 1. The remaining positional
        // arguments are passed as they stand.
        val header = PersonMatchStatsBottomSheetHeaderUIModel(
            "m", "m1", PersonMatchStatsBottomSheetHeaderUIModel.StatusType.LIVE, false, false, true, "12 May", "",
            "Dynamo", "Shakhtar", "", "", "2", "1", "", "", 0L,
            ThemeColors.matchLiveColor(), ThemeColors.matchLiveColor(), false, null, ThemeColors.liveIndicatorColor(),
        )
        val items = ViewRenderItems(listOf(
            header,
            PersonStatsBottomSheetPlayerItemUIModel("t", "Ann Lee: full stats"),
            VerticalSpaceUIModel("s", 8),
            EmptyPlayerStatsUIModel("e"),
        ))
        val calls = mutableListOf<String>()
        // The match callback records the header's match id m1, and the dismiss callback records a
        // fixed label. Unlike the first test, nothing here empties the items.
        host.show { PersonMatchStatsBottomSheet(renderItems = items, onBottomSheetDismiss = { calls += "dismiss" }, onBottomSheetMatchClick = { calls += "match $it" }) }
        // The empty-stats text is read from the activity's resources, so the check follows
        // whatever string the build supplies for that id.
        val empty = host.activity.getString(StringResourceIds.emptyStats)
        assertTrue(host.texts().containsAll(listOf("Dynamo", "Shakhtar", "2", "1", "12 May", "Ann Lee: full stats", empty)))
        // A live match has no dash between the team names: the away name still sits below the home name.
        val (home, away) = listOf("Dynamo", "Shakhtar").map { name -> host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true } }
        // Both nodes are found by exact text. The away node's top must be at or below the bottom
        // edge of the home node, in root coordinates.
        assertTrue(away.positionInRoot.y >= home.positionInRoot.y + home.size.height)
        // A tap on the away team's name must report the header's match id.
        host.tap("Shakhtar")
        host.tap("Close")
        // The match event comes before dismiss, matching the order of the two taps.
        assertEquals(listOf("match m1", "dismiss"), calls)
    }
}
