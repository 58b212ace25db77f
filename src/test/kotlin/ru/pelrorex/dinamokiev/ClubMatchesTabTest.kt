package ru.pelrorex.dinamokiev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.ImageRecyclerBinding
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubMatchesTabTest : ClubPages() {
    /**
     * Jobs 114-115: the matches tab lists the club's matches from the server; its switcher row and the tab's
     * long-press menu switch between the calendar, the results and the table (the menu also to the match center).
     */
    @Test
    fun theMatchesTabListsTheClubsMatches() {
        val matches = tab(start(), BottomTabs.CLUB_MATCHES)
        val fragment = { page<ClubMatchesFragment>(matches)!! }
        val buttons = { rows(fragment()).filterIsInstance<ButtonsSwitcherModel>().flatMap { it.buttons.filterIsInstance<ButtonModel>() } }
        waitForMain { buttons().isNotEmpty() }
        // the running season has matches played and to come: the calendar first, the results, the table
        assertEquals(listOf(ButtonCategory.CALENDAR, ButtonCategory.RESULTS, ButtonCategory.TABLE), buttons().map { it.category })
        assertEquals(ButtonCategory.CALENDAR, buttons().single { it.checked }.category)
        // the calendar lists the club's matches (the server finds the club by its stat id)
        waitForMain { rows(fragment()).any { it is MatchTeaserUIModel } }
        assertTrue(rows(fragment()).any { it is MatchTeaserUIModel })

        // each list is reached by its drawn switcher button, then by the tab's long-press menu (calendar, results,
        // table, match center)
        fun shows(category: ButtonCategory): Boolean = rows(fragment()).let { rows ->
            val teasers = rows.filterIsInstance<MatchTeaserUIModel>().map { it.statusType == MatchTeaserUIModel.StatusType.FINISHED }
            when (category) {
                ButtonCategory.TABLE -> rows.count { it is TablePositionItemUIModel } > 3
                ButtonCategory.RESULTS -> teasers.isNotEmpty() && teasers.all { it }
                else -> teasers.isNotEmpty() && teasers.none { it }
            }
        }
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        fun frames() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        for ((position, category) in listOf(1 to ButtonCategory.RESULTS, 2 to ButtonCategory.TABLE, 0 to ButtonCategory.CALENDAR)) {
            frames()
            val rowsList = list(fragment().requireView())!!
            val switcher = rowsList.findViewHolderForAdapterPosition(rows(fragment()).indexOfFirst { it is ButtonsSwitcherModel })!!.itemView
            ImageRecyclerBinding.bind(switcher).itemsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitForMain { shows(category) }
            assertTrue("$category by its button", shows(category))
        }
        val bar = (activity as BottomNavigationControl).bottomNavigation
        val windows = WindowManagerGlobal.getInstance()
        fun pick(position: Int) {
            assertTrue(bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.CLUB_MATCHES }).performLongClick())
            shadowOf(Looper.getMainLooper()).idle()
            val menu = windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== activity.window.decorView }.firstNotNullOf(::list)
            menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the mode follows in 100 ms; the bar takes long presses again after 500
        }
        pick(3)
        waitForMain { page<MatchCenterMainFragment>(matches) != null }
        assertTrue("the match center by its menu item", page<MatchCenterMainFragment>(matches) != null)
        for ((position, category) in listOf(1 to ButtonCategory.RESULTS, 2 to ButtonCategory.TABLE, 0 to ButtonCategory.CALENDAR)) {
            pick(position)
            waitForMain { page<ClubMatchesFragment>(matches) != null && shows(category) }
            assertTrue("$category by its menu item", shows(category))
        }
    }
}
