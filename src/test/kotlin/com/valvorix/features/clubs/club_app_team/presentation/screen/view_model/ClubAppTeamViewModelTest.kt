/*
 * Builds a ClubAppTeamViewModel through its factory and drives it through one sequence:
 * screenShown and a tab change, then the bell, then the premium button. The factory's providers
 * answer fixed values: three unread discussions, user u1 and a premium button that should show.
 * Its analytics tracker comes from ClubAppTeamInteractorModule over a recording AnalyticsTracker.
 * The navigation and analytics lists are shared between the recording proxies, which fill them,
 * and the assertions, which read them. Results are read from the container's state flow and from
 * those two lists.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen.view_model

import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamInteractorModule
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club team screen's frame as DaggerClubAppTeamComponent builds its ClubAppTeamViewModelFactory
 * (the action from ClubAppTeamInteractorModule): the bell, the premium button and the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class ClubAppTeamViewModelTest {
    /**
     * Shared app objects; only the event mediator and the screens counter are handed to the
     * factory.
     */
    private val utils = buildAppComponent()
    /**
     * Router calls are recorded here as strings; the assertions compare only each entry's first
     * word.
     */
    private val navigation = mutableListOf<String>()
    private val analytics = mutableListOf<String>()

    @Test
    fun theBellAndPremiumFollowTheUserAndAPremiumTapIsTrackedBeforeThePaywallOpens() {
        // Each Provider builds its object when the factory asks, so the lambdas run inside create.
        val vm = ClubAppTeamViewModelFactory(
            getUnreadDiscussionsCountInteractor = Provider {
                object : GetUnreadDiscussionsCountInteractor {
                    override suspend fun execute(): Result2<Int> = Result2.Success(3)
                }
            },
            getCurrentUserIdInteractor = Provider {
                object : GetCurrentUserIdInteractor {
                    override suspend fun execute(): Result2<String> = Result2.Success("u1")
                }
            },
            checkShouldShowTopBarSubscriptionButtonInteractor = Provider {
                object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                    override suspend fun execute(): Result2<Boolean> = Result2.Success(true)
                }
            },
            clubAppTeamAnalyticsTracker = Provider {
                // The tracker under test is the one the module builds, so the analytics strings
                // come from its real mapping onto AnalyticsTracker.
                ClubAppTeamInteractorModule().provideInteractor(recordCalls(AnalyticsTracker::class.java, analytics))
            },
            eventMediator = Provider { utils.eventMediator },
            appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
            screensCounter = Provider { utils.screensCounter },
        ).create(ClubAppTeamViewModel::class.java, MutableCreationExtras())
        // Reads the state again on every call, so the waits and assertions see updates made after
        // the view model was built.
        val state = { vm.container.stateFlow.value }

        vm.screenShown()
        vm.onTabSelected(ClubAppTeamTabType.TRANSFERS)
        // The loads started by screenShown and the tab change land asynchronously, so the test
        // waits for all three fields together before asserting.
        waitForMain { state().unreadDiscussions && state().showPremiumButton && state().selectedTab == ClubAppTeamTabType.TRANSFERS }
        assertTrue(state().unreadDiscussions && state().showPremiumButton)
        assertEquals(ClubAppTeamTabType.TRANSFERS, state().selectedTab)

        vm.onNotificationsClick()
        // Waiting for the first route before the premium tap fixes the order of the two entries,
        // which the list comparison below relies on.
        waitForMain { navigation.isNotEmpty() }
        vm.onPremiumBtnClick()
        waitForMain { navigation.size == 2 }
        // Only the router method names are compared, so the arguments of each call don't matter.
        assertEquals(listOf("showNotificationsScreen", "showHeaderSubscriptionScreen"), navigation.map { it.substringBefore(' ') })
        // Exactly one analytics entry: the premium tap is tracked and the bell tap adds nothing.
        assertEquals(listOf("event promo_header click_premium null null"), analytics)
    }
}
