package com.valvorix.common.common_ui.presentation.compose.common.match

import android.app.Application
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionToursUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The team's tour-by-tour place graph: it opens on the last tour with a place, and a tap picks a tour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamTournamentPromotionLineGraphTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun ComposeView.texts(): List<String> {
        val root = (getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun ComposeView.tapAt(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Snapshot.sendApplyNotifications() // the tap's state writes: Compose's shared applier of them may be stuck too
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    @Test
    fun graphSelectsTheLastTourWithAPlaceAndATappedTour() {
        val tours = listOf(
            TeamTournamentPromotionTourUIModel(place = 1, placeText = "1st", tourName = "1", index = 0),
            TeamTournamentPromotionTourUIModel(place = 2, placeText = "2nd", tourName = "2", index = 1),
            TeamTournamentPromotionTourUIModel(place = 3, placeText = "3rd", tourName = "3", index = 2),
            TeamTournamentPromotionTourUIModel(isShowPlace = false, place = 0, tourName = "4", index = 3),
        )
        val model = TeamTournamentPromotionToursUIModel("graph", 20, 5, tours, emptyList())
        val selected = mutableListOf<String>()
        // Its own recomposer on the main looper: Compose's JVM-wide AndroidUiDispatcher.Main can be left stuck by an earlier test.
        val context = Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())
        val recomposer = Recomposer(context).also { CoroutineScope(context).launch { it.runRecomposeAndApplyChanges() } }
        val view = ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent { TeamTournamentPromotionLineGraph(model) { selected += it.tourName } }
        }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Tour 4 has no place: the graph opens on tour 3 and shows its place.
        assertEquals(listOf("3"), selected)
        assertEquals(true, "3rd" in view.texts())
        // A tap 5dp right of the first tour's grid line (16dp padding, 8dp + 1dp above the chart) picks tour 1.
        val density = activity.resources.displayMetrics.density
        view.tapAt((16 + 5) * density, (9 + 100) * density)
        assertEquals(listOf("3", "1"), selected)
        assertEquals(true, "1st" in view.texts())
        // A tap on tour 4 (no place) clears the selection and reports nothing.
        view.tapAt((16 + 60) * density, (9 + 100) * density)
        assertEquals(listOf("3", "1"), selected)
        assertEquals(false, "1st" in view.texts())
        recomposer.cancel()
    }
}
