/*
 * A Robolectric test that composes the squad header, the team picker and two line-up rows in one
 * Column. It taps each of them through its semantics node and checks the ordered values that the
 * callbacks report. The taps call OnClick actions directly, and the looper is idled before and
 * after them.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The match squad widget's rows: the view type switch, the team picker and the player/coach rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchSquadViewsTest {
    /**
     * Each test instance builds its own resumed activity to host the ComposeView.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Matches a node by exact text or by a content description containing the text, climbs to the
     * nearest clickable ancestor, and calls it. It does not idle the looper.
     */
    private fun ComposeView.tap(text: String) {
        val root = (getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        var node: SemanticsNode? = all(root).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * tagId is the id prefixed with "tag", and the asserts expect the row callbacks to report this
     * tagId.
     */
    private fun player(id: String, name: String, isCoach: Boolean) = MatchLineUpPlayerUiModel(
        id = id, tagId = "tag$id", name = name, image = "", playersPosition = "", nationalityFlags = emptyList(),
        borderDrawItemType = BorderDrawItemType.MIDDLE, isCoach = isCoach, isCaptain = false,
    )

    @Test
    fun squadRowsReportTheViewTypeTheTeamAndWhetherAPlayerOrTheCoachWasTapped() {
        val taps = mutableListOf<Any>()
        val view = ComposeView(activity).apply {
            setContent {
                Column {
                    // The header starts on LINEUP. Tapping FIELD is expected to report
                    // MatchSquadViewType.FIELD to onViewTypeClick.
                    MatchSquadWidgetHeader(model = MatchSquadWidgetHeaderUIModel("h", MatchSquadViewType.LINEUP, "Squads", true), onViewTypeClick = { taps += it })
                    // Tapping the Away name is expected to report "a", the value that follows Away
                    // in the model.
                    MatchSquadTeam(MatchSquadTeamUIModel("t", "Home", "", "h", "Away", "", "a", "h")) { taps += "team $it" }
                    // The isCoach flag decides which callback fires. Ann Lee is not a coach, so
                    // she reports "player tag1".
                    MatchLineUpPlayer(player("1", "Ann Lee", false), { taps += "player $it" }, { taps += "coach $it" }, null)
                    // Bo Coach has isCoach set, so the tap reports "coach tag2" instead of going
                    // to the player callback.
                    MatchLineUpPlayer(player("2", "Bo Coach", true), { taps += "player $it" }, { taps += "coach $it" }, null)
                }
            }
        }
        activity.setContentView(view)
        // The rows ignore taps within half a second of the last one; start past that window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.tap("FIELD")
        view.tap("Away")
        view.tap("Ann Lee")
        view.tap("Bo Coach")
        // Run the frame the taps scheduled: Compose's main dispatcher is process-wide, and a dispatch left pending here
        // would be dropped with the looper at the end of the test and never rescheduled for the next Compose test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // All four taps are reported in order, each with the value that its row owns.
        assertEquals(listOf(MatchSquadViewType.FIELD, "team a", "player tag1", "coach tag2"), taps)
    }
}
