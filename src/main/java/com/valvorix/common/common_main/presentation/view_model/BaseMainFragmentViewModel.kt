/*
 * Backs the main screen's bottom navigation and holds no real state, since its state is Unit and
 * the container only carries side effects. Context-menu picks and tab reselections become named
 * events on the shared EventMediator, which other screens observe to switch their tabs or modes.
 * Incoming "open_matches" events become a ShowMatchCenter side effect for the fragment. Mode
 * switches run inside Orbit intents, so their optional delays suspend only that intent and not the
 * caller.
 */
package com.valvorix.common.common_main.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.presentation.model.BottomNavContextMenuType
import com.valvorix.common.common_main.presentation.model.ContextMenuItem
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class BaseMainFragmentViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    private val eventMediator: EventMediator,
    private val navigator: NavigationRouter,
) : ViewModel(), ContainerHost<Unit, MainScreenEvent> {

    /**
     * onCreate starts the open_matches subscription once for this container's lifetime.
     */
    override val container: Container<Unit, MainScreenEvent> = container(
        initialState = Unit,
        onCreate = {
            collectOpenMatchEvents()
        },
    )

    private fun collectOpenMatchEvents() {
        intent {
            eventMediator
                .observe("open_matches")
                .collect {
                    postSideEffect(MainScreenEvent.ShowMatchCenter.INSTANCE)
                }
        }
    }

    private fun openClubFeed(itemModel: BottomNavContextMenuType) {
        // Menu types that belong to other tabs return early and publish nothing.
        val tab = when (itemModel) {
            BottomNavContextMenuType.CLUB_FEED -> ClubFeedTabs.MAIN
            BottomNavContextMenuType.POSTS -> ClubFeedTabs.POSTS
            BottomNavContextMenuType.FOOTBALL_NEWS -> ClubFeedTabs.NEWS
            else -> return
        }
        selectClubFeedMode(tab)
    }

    private fun openClubMatches(itemModel: BottomNavContextMenuType) {
        // MATCH_CENTER has no ClubMatchesMode value, so it goes through its own sub-tab event and
        // skips the mode mapping.
        if (itemModel == BottomNavContextMenuType.MATCH_CENTER) {
            selectMatchCenterSubTab()
            return
        }
        val tab = when (itemModel) {
            BottomNavContextMenuType.CALENDAR -> ClubMatchesMode.CALENDAR
            BottomNavContextMenuType.RESULTS -> ClubMatchesMode.RESULTS
            BottomNavContextMenuType.TABLE -> ClubMatchesMode.TABLE
            else -> return
        }
        selectClubMatchesMode(tab)
    }

    private fun openClubTeam(itemModel: BottomNavContextMenuType) {
        val tab = when (itemModel) {
            BottomNavContextMenuType.LINE_UP -> ClubAppTeamTabType.LINE_UP
            BottomNavContextMenuType.TRANSFERS -> ClubAppTeamTabType.TRANSFERS
            BottomNavContextMenuType.STATISTICS -> ClubAppTeamTabType.STATISTICS
            else -> return
        }
        selectTeamTab(tab)
    }

    private fun handleProfileMenu(itemModel: ContextMenuItem) {
        when(itemModel.menuType) {
            BottomNavContextMenuType.SETTINGS -> navigator.showSettingsScreen()
            else -> {}
        }
    }

    private fun selectMatchCenterSubTab() {
        intent {
            eventMediator.publish(AppEvent("show_match_center_sub_tab"))
        }
    }

    /**
     * Passes straight through to analytics and touches neither the container nor the mediator.
     */
    fun trackBottomTab(tab: BottomTabs) {
        analyticsInteractor.trackBottomTabClick(tab)
    }

    fun onBottomTabReselected(tab: BottomTabs) {
        // Publishes outside the Orbit container, carrying the reselected tab as the event payload.
        viewModelScope.launch {
            eventMediator.publish(BooleanEvent("bottom_tab_reselected", tab))
        }
    }

    fun onBottomNavItemSelected(itemModel: ContextMenuItem) {
        navigator.clearBackStack()
        // The item's tab picks the handler, and its type then picks the sub-screen. Tabs not
        // listed here do nothing.
        when (itemModel.tabType) {
            BottomTabs.MAIN -> openClubFeed(itemModel.menuType)
            BottomTabs.CLUB_MATCHES -> openClubMatches(itemModel.menuType)
            BottomTabs.TEAM -> openClubTeam(itemModel.menuType)
            BottomTabs.PROFILE -> handleProfileMenu(itemModel)
            else -> {}
        }
    }

    fun selectClubFeedMode(type: ClubFeedTabs, delayMs: Long = 0) {
        intent {
            // A zero or negative delayMs skips the wait and publishes at once.
            if (delayMs > 0) {
                delay(delayMs)
            }
            eventMediator.publish(BooleanEvent("select_club_feed_screen_mode", type))
        }
    }

    fun selectClubMatchesMode(tab: ClubMatchesMode, modeDelayMs: Long = 100) {
        // Always publishes two events in order: first the matches sub-tab event, then, after
        // modeDelayMs (100 ms by default), the mode event carrying the tab.
        intent {
            eventMediator.publish(AppEvent("show_club_matches_sub_tab"))
            delay(modeDelayMs)
            eventMediator.publish(BooleanEvent("select_club_matches_screen_mode", tab))
        }
    }

    fun selectTeamTab(tab: ClubAppTeamTabType, subTab: String? = null, delayMs: Long = 0) {
        intent {
            if (delayMs > 0) {
                delay(delayMs)
            }
            // The payload is a Pair of the tab and the sub-tab string, which is null when none is
            // given.
            eventMediator.publish(BooleanEvent("select_club_app_team_tab", tab to subTab))
        }
    }
}
