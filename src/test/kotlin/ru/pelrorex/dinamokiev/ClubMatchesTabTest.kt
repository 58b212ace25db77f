package ru.pelrorex.dinamokiev

import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubMatchesTabTest : ClubPages() {
    /** Jobs 114-115: the matches tab lists the club's matches from the server. */
    @Test
    fun theMatchesTabListsTheClubsMatches() {
        val matches = tab(start(), BottomTabs.CLUB_MATCHES)
        waitForMain { rows(page<ClubMatchesFragment>(matches)).size > 3 }
        val rows = rows(page<ClubMatchesFragment>(matches))
        assertTrue(rows.joinToString { it?.javaClass?.simpleName.toString() }, rows.size > 3)
    }
}

