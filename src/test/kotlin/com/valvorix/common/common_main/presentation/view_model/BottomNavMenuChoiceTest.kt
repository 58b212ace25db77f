/*
 * Builds BaseMainFragmentViewModel through its factory with recording AnalyticsInteractor and
 * NavigationRouter implementations and the app component's real event mediator. It then checks the
 * events and navigation calls that follow menu choices. Collectors for three event names start on
 * a main-thread scope before any choice is made and run until the scope is cancelled at the end. A
 * club-matches results choice publishes a sub-tab event and later a mode event. A profile settings
 * choice only navigates.
 */
package com.valvorix.common.common_main.presentation.view_model

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.presentation.model.BottomNavContextMenuType
import com.valvorix.common.common_main.presentation.model.ContextMenuItem
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class BottomNavMenuChoiceTest {

    /** A menu choice returns to the tab root and publishes the sub-screen its tab and type name. */
    @Test
    fun aMatchesChoiceSwitchesTheSubTabThenTheModeAndSettingsOpensSettings() {
        val utils = buildAppComponent()
        val navigation = mutableListOf<String>()
        // recordCalls implements each interface by recording calls. The router's calls go into
        // navigation by method name, as the final assertion reads them.
        val factory = BaseMainFragmentViewModelFactory(
            Provider { recordCalls(AnalyticsInteractor::class.java, mutableListOf()) },
            Provider { utils.eventMediator },
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
        )
        // A fresh ViewModelStore gives a ViewModel tied to no screen.
        val viewModel = ViewModelProvider(ViewModelStore(), factory)[BaseMainFragmentViewModel::class.java]
        val events = mutableListOf<DomainEvent>()
        // Under Robolectric, Dispatchers.Main runs on the main looper, which the test steps with
        // waitForMain and idleFor.
        val scope = CoroutineScope(Dispatchers.Main)
        // The feed-mode name is watched as well, so the final count shows that neither choice
        // publishes a feed mode event.
        listOf("show_club_matches_sub_tab", "select_club_matches_screen_mode", "select_club_feed_screen_mode").forEach { name ->
            scope.launch { utils.eventMediator.observe(name).collect { events += it } }
        }
        // Gives the three collectors time to subscribe, because events sent before a collector
        // subscribes would not reach it.
        waitForMain(5) { false }

        viewModel.onBottomNavItemSelected(ContextMenuItem(BottomTabs.CLUB_MATCHES, BottomNavContextMenuType.RESULTS, "Results"))
        // The mode follows the sub-tab after a 100 ms delay on the main clock.
        waitForMain { events.size == 1 }
        // Advances the paused main clock by exactly the delay, so the pending mode event can be
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForMain { events.size == 2 }
        assertEquals(listOf("show_club_matches_sub_tab", "select_club_matches_screen_mode"), events.map { it.type })
        // The mode event's value is the ClubMatchesMode itself.
        assertEquals(ClubMatchesMode.RESULTS, events[1].value)

        viewModel.onBottomNavItemSelected(ContextMenuItem(BottomTabs.PROFILE, BottomNavContextMenuType.SETTINGS, "Settings"))
        waitForMain(20) { false }
        // Each choice first calls clearBackStack, one call per choice, and only then does settings
        // open.
        assertEquals(listOf("clearBackStack", "clearBackStack", "showSettingsScreen"), navigation)
        // The settings choice publishes nothing on any watched name.
        assertEquals(2, events.size)
        scope.cancel()
    }
}
