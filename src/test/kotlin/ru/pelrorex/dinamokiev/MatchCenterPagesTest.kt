/*
 * Drives the app from its start screen into the match center and checks what its pages load and
 * what their actions open. openMatchCenter taps the club-matches bottom tab, idles the main
 * looper, finds that tab's container by tag and presses its match-center button, then hands back
 * the activity and the MatchCenterMainFragment. The tests read each page's view model state
 * through the helpers of MatchAppBase. state() re-reads the current Orbit state on every call, and
 * field() calls a getter by reflection. waitFor idles the main looper until the data arrives or 30
 * seconds pass. The tests cover the four pages' server data, the calendar, country and
 * tournament-group screens, and a notification grant after the activity is recreated.
 */
package ru.pelrorex.dinamokiev

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.ViewIds
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.language.getCurrentLocale
import com.valvorix.features.clubs.club_matches.databinding.FragmentClubMatchesContainerBinding
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageFragment
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel
import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.MatchStatisticsViewModel
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarBottomSheetDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model.MatchesByCountryViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model.MatchCenterCountriesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import contentserver.ContentServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model.TagTeamMatchesViewModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModel
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/**
 * Shared entry point for the match-center tests, so each one reaches the center by the same taps a
 * user makes.
 */
abstract class MatchCenterBase : MatchAppBase() {
    /**
     * The steps must run in this order, because each one needs the fragment the previous one
     * added. Without the idle after the tab click, the tag lookup returns null and the cast fails.
     */
    protected fun openMatchCenter(): Pair<MainActivity, MatchCenterMainFragment> {
        val activity = start()
        val main = activity.screen() as DynamoKyivFragment
        val bar = activity.getBottomNavigation()
        // The bar's child position is taken from the index of the CLUB_MATCHES item in getItems(),
        // so the items and the bar's children must stay in the same order.
        bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.CLUB_MATCHES }).performClick()
        // Runs the fragment transaction started by the click, so the container exists when it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The container is registered under the tab's id turned into a string, so the tag must
        // match that form exactly.
        val container = main.childFragmentManager.findFragmentByTag(BottomTabs.CLUB_MATCHES.id.toString()) as ClubMatchesContainerFragment
        FragmentClubMatchesContainerBinding.bind(container.requireView()).matchCenterButton.performClick()
        // child() waits up to 30 seconds for the center to be added below the container after the
        // button's click.
        return activity to container.child<MatchCenterMainFragment>()
    }
}

/**
 * Robolectric creates the Application lazily, on first use, rather than before the test starts.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchCenterFromBottomTabTest : MatchCenterBase() {

    @Test
    fun theMatchesTabOpensTheMatchCenterWithItsFourPagesFromTheServer() {
        val (activity, center) = openMatchCenter()
        val all = center.child<AllMatchesFragment>().state<AllMatchesViewModel>()
        // A non-null tournamentsMatches marks the end of the first load, before any rows are built
        // from it.
        assertTrue(waitFor { all().field("tournamentsMatches") != null })
        // A lambda rather than a value, because each state change replaces the state object and
        // every call must read the latest one.
        val rows = { (all().field("renderItems")!!.field("items") as List<*>).filterIsInstance<MatchItem>() }
        assertTrue(waitFor { rows().isNotEmpty() })
        // no match of the data set went to penalties: no row says "(0-0) pen."
        assertEquals(emptyList<String>(), rows().filter { it.matchHadPenalties }.map { it.matchResult })
        val live = center.child<LiveMatchesFragment>().state<LiveMatchesViewModel>()
        assertTrue(waitFor { live().field("tournamentsMatches") != null })
        @Suppress("UNCHECKED_CAST")
        val liveIds = (live().field("tournamentsMatches") as List<Any>).flatMap { block -> (block.field("matches") as List<Any>).map { it.field("id") } }
        assertEquals(listOf("4006", "4007"), liveIds)
        // a live match with no events yet opens on its home tab, built without the events widget's selection
        ViewModelProvider(center.child<LiveMatchesFragment>(), object : ViewModelProvider.Factory {})[LiveMatchesViewModel::class.java].openMatch("4007")
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchMainFragment })
        val home = (activity.screen() as MatchMainFragment).child<MatchHomeFragment>().state<MatchViewModel>()
        // Both data and a non-empty item list are needed, because the list is built only after the
        // data arrives.
        assertTrue("${home()}", waitFor { home().field("data") != null && home().field("renderItems")!!.field("items") != emptyList<Any>() })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the app's host screen, and the test goes on using center, so the match
        // center is expected to still be in place under it.
        assertTrue(waitFor { activity.screen() is DynamoKyivFragment })
        val tournaments = center.child<com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment>()
            .child<TournamentsPageFragment>().state<TournamentsPageViewModel>()
        // Unlike the other pages, this state's renderItems is itself the list, with no items
        // wrapper.
        assertTrue(waitFor { (tournaments().field("renderItems") as List<*>).isNotEmpty() })
        val countries = center.child<MatchCenterCountriesFragment>().state<MatchCenterCountriesViewModel>()
        assertTrue(waitFor { (countries().field("allCountries") as List<*>).isNotEmpty() })
    }

}

@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchCenterSubScreensTest : MatchCenterBase() {
    @Test
    fun aCountryATournamentGroupAndTheCalendarOpenFromTheMatchCenter() {
        val (activity, center) = openMatchCenter()
        // the date picker from the all-matches page
        val allPage = center.child<AllMatchesFragment>()
        // Here the typed view model is used instead of state(), since the test both reads its
        // state and calls its actions.
        val allModel = ViewModelProvider(allPage, object : ViewModelProvider.Factory {})[AllMatchesViewModel::class.java]
        assertTrue(waitFor { allModel.container.stateFlow.value.tournamentsMatches != null })
        allModel.onShowFullCalendar()
        // The latest dialog is shown only after the looper runs, so the test polls for it rather
        // than checking once.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(ShadowDialog.getLatestDialog() is CalendarBottomSheetDialog)
        // with no favourite match it opens on the selected date's month
        val selected = Date(allModel.container.stateFlow.value.horizontalCalendarState.selectedDate)
        // "LLLL" is the stand-alone month name and "yyyy" the year, both formatted in the app's
        // locale from the selected date in milliseconds.
        val (month, year) = listOf("LLLL", "yyyy").map { SimpleDateFormat(it, getCurrentLocale()).format(selected) }
        // The dialog's Compose root exists only once its content has been attached, so it is
        // awaited before its semantics are read.
        assertTrue(waitFor { ShadowDialog.getLatestDialog().window!!.decorView.composeRoot() != null })
        val calendar = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!
        // The unmerged tree is read, so every Text node is listed on its own and month and year
        // can be matched separately.
        val shown = calendar.semanticsOwner.getAllSemanticsNodes(false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The month is compared ignoring case, since the calendar may capitalise the name
        // differently from SimpleDateFormat. The message lists every text shown if the check
        // fails.
        assertTrue("$month $year in $shown", shown.any { it.equals(month, ignoreCase = true) } && year in shown)
        // Closes the calendar so the country click below acts on the match-center page and not on
        // an open dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // a country opens its matches screen
        val countriesPage = center.child<MatchCenterCountriesFragment>()
        val countries = ViewModelProvider(countriesPage, object : ViewModelProvider.Factory {})[MatchCenterCountriesViewModel::class.java]
        assertTrue(waitFor { countries.container.stateFlow.value.renderItems.items.any { it is CountryUIModel } })
        // first() throws NoSuchElementException if no country has the id "ua" in any case, so the
        // test fails there.
        countries.onCountryClick(countries.container.stateFlow.value.renderItems.items.filterIsInstance<CountryUIModel>().first { it.countryId.equals("ua", ignoreCase = true) })
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchesByCountryFragment })
        val byCountry = (activity.screen() as MatchesByCountryFragment).state<MatchesByCountryViewModel>()
        assertTrue(waitFor { byCountry().field("tournamentsMatches") != null })
        // The country screen's state carries the name shown in its title, loaded for the clicked
        // country.
        assertEquals("Україна", byCountry().field("countryName"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { activity.screen() is DynamoKyivFragment })

        // a tournament group opens its screen
        val tournamentsPage = activity.find<MatchCenterMainFragment>().child<com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment>().child<TournamentsPageFragment>()
        val tournaments = ViewModelProvider(tournamentsPage, object : ViewModelProvider.Factory {})[TournamentsPageViewModel::class.java]
        assertTrue(waitFor { tournaments.container.stateFlow.value.renderItems.any { it is TournamentGroupUIModel } })
        // Any group will do, so the first one listed is opened.
        tournaments.onGroupClick(tournaments.container.stateFlow.value.renderItems.filterIsInstance<TournamentGroupUIModel>().first())
        assertTrue("${activity.screen()}", waitFor { activity.screen() is SelectedTournamentsGroupFragment })
        val group = (activity.screen() as SelectedTournamentsGroupFragment).state<SelectedTournamentsGroupViewModel>()
        // The group screen counts as loaded once its tournaments list is non-empty.
        assertTrue("${group()}", waitFor { (group().field("tournaments") as List<*>).isNotEmpty() })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchCenterGrantAfterRecreationTest : MatchCenterBase() {
    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun aGrantAfterTheScreenIsRecreatedOpensNoSettings() {
        val (_, center) = openMatchCenter()
        val page = center.child<AllMatchesFragment>()
        val model = ViewModelProvider(page, object : ViewModelProvider.Factory {})[AllMatchesViewModel::class.java]
        // The compose list is searched for a row only after the state holds at least one match
        // item.
        assertTrue(waitFor { model.container.stateFlow.value.renderItems.items.any { it is MatchItem } })
        // The home team's name is the text used to find that match's row in the semantics tree.
        val team = model.container.stateFlow.value.renderItems.items.filterIsInstance<MatchItem>().first().homeTeam
        val root = page.requireView().composeRoot()!!
        // The merged tree is used, so a row's texts are merged into its clickable node and can be
        // matched against the team name.
        val clickables = { root.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config } }
        val rowOf = { clickables().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { team in it.text } } }
        // the loaded list is laid out on a layout pass (nothing draws here)
        assertTrue(waitFor { root.measureAndLayoutForTest(); rowOf() != null })
        // the user swipes the match's row to the left, uncovering its actions (more, the bell, maybe the calendar)
        val row = rowOf()!!.boundsInRoot
        // The swipe starts 10 pixels inside the row's right edge, at its vertical centre, at the
        // current uptime.
        val (x, y, t) = Triple(row.right - 10, row.center.y, SystemClock.uptimeMillis())
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 16 ms apart, each moving a further 1/20 of the row's width to the left. For a
        // 400-pixel row, step 1 is at x−20 and step 10 at x−200.
        for (step in 1..10) root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * step, MotionEvent.ACTION_MOVE, x - row.width * step / 20, y, 0))
        // The pointer is lifted 176 ms after the press, 16 ms after the last move, at half the
        // row's width from the start.
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.width / 2, y, 0))
        // The uncovered actions are clickables centred on the row's line that carry no text,
        // sorted from left to right.
        val actions = { clickables().filter { it.boundsInRoot.center.y == row.center.y && SemanticsProperties.Text !in it.config }.sortedBy { it.boundsInRoot.left } }
        // Each poll advances the clock by one 16 ms frame, so the swipe's settling animation can
        // finish and reveal at least two actions.
        assertTrue(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); actions().size >= 2 })
        // and taps the bell: the explanation, then the permission request
        actions()[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The explanation dialog's single button is what goes on to request the permission.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.singleButton)!!.performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Only POST_NOTIFICATIONS is requested, so the results below have one entry.
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // the screen is recreated (a rotation) while the system dialog is open, then the user grants
        controller!!.recreate()
        idle()
        shadowOf(app()).grantPermissions(POST_NOTIFICATIONS)
        // Clears the queue of started activities, so only an activity started by the result itself
        // can be seen below.
        shadowOf(app()).clearNextStartedActivities()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // No activity was started after the grant, so no settings screen opened.
        assertNull(shadowOf(app()).nextStartedActivity)
    }
}
