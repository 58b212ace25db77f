/*
 * Robolectric tests for MatchSquadFormationView, hosted in ComposeWindowsHost, which runs its own
 * recomposer and a bounded idle. The first test only checks that a player's name is composed. The
 * second forces several measure and layout passes and then compares the on-screen centres of three
 * players to check the pitch's orientation. The host is closed after every test.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pitch of a match's line-ups composes before its field is measured (it threw then) and places its players. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalComposeUiApi::class)
class MatchSquadFormationViewTest {
    private val host = ComposeWindowsHost()

    @After
    fun close() = host.close()

    @Test
    fun thePitchShowsItsPlayers() {
        // Positional model arguments. The fifth and sixth are the values that the second test
        // varies as x and y.
        val player = MatchFormationPlayerUIModel("p1", "1050001", "Нещерет", "1", 0.5, 0.1, false, emptyList(), emptyList(), true, null, false)
        host.show { MatchSquadFormationView(model = MatchSquadFormationUIModel("f", "", "", "4-3-3", "4-4-2", listOf(player)), onMatchSquadPlayerClick = {}) }
        // The first argument is the failure message, so a failure prints every text that was
        // found.
        assertTrue(host.texts().toString(), "Нещерет" in host.texts())
    }

    @Test
    fun thePitchLiesAcrossTheScreenTheHomeSideOnTheLeft() {
        // Uses the name as the id, the tag and the displayed text, so each player can be found by
        // its name.
        fun player(name: String, x: Double, y: Double, home: Boolean) =
            MatchFormationPlayerUIModel(name, name, name, "1", x, y, false, emptyList(), emptyList(), home, null, false)
        // A and B are home players with the same y (95) and x values of 10 and 90. C is an away
        // player at x 50, y 5.
        val players = listOf(player("A", 10.0, 95.0, true), player("B", 90.0, 95.0, true), player("C", 50.0, 5.0, false))
        host.show { MatchSquadFormationView(model = MatchSquadFormationUIModel("f", "", "", "", "", players), onMatchSquadPlayerClick = {}) }
        // frames: the players are placed once the pitch and they are measured
        val root = ((host.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
        // Players are placed only after both the pitch and the players have been measured. Three
        // rounds of forced measure and layout, each followed by 100ms of looper time and a host
        // idle, let that happen.
        repeat(3) { root.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); host.idle() }
        val (a, b, c) = listOf("A", "B", "C").map { name ->
            host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }.boundsInRoot.center
        }
        // x runs across the pitch (down the screen, which the pitch fills a pitch's height of), y along it from the right
        assertEquals(a.x, b.x, 1f)
        // B's x of 90 against A's 10 must put B more than 100dp lower on the screen.
        assertTrue("$a $b", b.y - a.y > 100 * host.activity.resources.displayMetrics.density)
        // Home player A (y 95) must be to the left of away player C (y 5).
        assertTrue("$a $c", a.x < c.x)
    }
}
