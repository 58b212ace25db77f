package ru.pelrorex.dinamokiev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModel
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
     * long-press menu switch between the calendar, the results and the table.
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

        val viewModel = ViewModelProvider(fragment(), fragment().viewModelFactory)[ClubMatchesViewModel::class.java]
        viewModel.categorySelected(buttons().single { it.category == ButtonCategory.TABLE })
        waitForMain { rows(fragment()).any { it is TablePositionItemUIModel } }
        assertTrue(rows(fragment()).count { it is TablePositionItemUIModel } > 3)

        // the tab's long-press menu: calendar, results, table, match center
        val bar = (activity as BottomNavigationControl).bottomNavigation
        assertTrue(bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.CLUB_MATCHES }).performLongClick())
        shadowOf(Looper.getMainLooper()).idle()
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val windows = WindowManagerGlobal.getInstance()
        val menu = windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== activity.window.decorView }.firstNotNullOf(::list)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(ClubMatchesMode.RESULTS, viewModel.container.stateFlow.value.matchFiltersState.selectedMode)
    }
}
