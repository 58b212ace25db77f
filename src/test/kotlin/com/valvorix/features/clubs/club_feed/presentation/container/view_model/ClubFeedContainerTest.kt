/*
 * Builds a ClubFeedContainerViewModel through its factory, with providers that answer a chosen
 * user id, unread count and premium flag, and checks what it shows and where it routes.
 * viewModel() is called once per test with those three values. navigation and analytics are lists
 * filled by recording proxies and read by the assertions. Each test calls screenShown first, then
 * the clicks, and waits on state or on the number of routes before asserting.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.view_model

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
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedAnalyticsTracker
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club home's frame as ClubFeedContainerViewModelFactory builds it: the bell, the premium
 * button and the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class ClubFeedContainerTest {
    /**
     * Shared app objects; the event mediator and screens counter go to the factory.
     */
    private val utils = buildAppComponent()
    private val navigation = mutableListOf<String>()
    private val analytics = mutableListOf<String>()

    /**
     * The three parameters are captured by the anonymous interactors, so each test picks what the
     * bell, user and premium checks answer.
     */
    private fun viewModel(userId: String, unread: Int, premium: Boolean) = ClubFeedContainerViewModelFactory(
        navigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        getUnreadDiscussionsCountInteractor = Provider {
            object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute(): Result2<Int> = Result2.Success(unread)
            }
        },
        checkShouldShowTopBarSubscriptionButtonInteractor = Provider {
            object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute(): Result2<Boolean> = Result2.Success(premium)
            }
        },
        getCurrentUserIdInteractor = Provider {
            object : GetCurrentUserIdInteractor {
                override suspend fun execute(): Result2<String> = Result2.Success(userId)
            }
        },
        clubFeedAnalyticsTracker = Provider { ClubFeedAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, analytics)) },
        eventMediator = Provider { utils.eventMediator },
        screensCounter = Provider { utils.screensCounter },
    ).create(ClubFeedContainerViewModel::class.java, MutableCreationExtras())

    @Test
    fun aSignedInUserWithUnreadDiscussionsGetsTheBellAndItsNotificationsAndTheTabsAreTracked() {
        // Signed-in user with two unread discussions and the premium button allowed.
        val vm = viewModel(userId = "u1", unread = 2, premium = true)
        vm.screenShown()
        // Both flags must be set before the clicks below are issued.
        waitForMain { vm.container.stateFlow.value.unreadDiscussions && vm.container.stateFlow.value.showPremiumButton }
        assertTrue(vm.container.stateFlow.value.unreadDiscussions)

        vm.onNotificationsClick()
        vm.onTabChanged(ClubFeedTabs.NEWS)
        // The route and the tab change land asynchronously, so the test waits for both.
        waitForMain { navigation.isNotEmpty() && vm.container.stateFlow.value.selectedTab == ClubFeedTabs.NEWS }
        assertEquals(listOf("showNotificationsScreen"), navigation.map { it.substringBefore(' ') })
        // Checked by prefix with any, so other entries and trailing fields don't matter.
        assertTrue(analytics.any { it.startsWith("event to_all_football_news open") })
    }

    @Test
    fun aSignedOutUserIsSentToSignInFromTheBellAndThePremiumButtonOpensThePaywall() {
        // With these values the bell is expected to route to sign-in and both flags to stay false.
        val vm = viewModel(userId = "", unread = 0, premium = false)
        vm.screenShown()
        vm.onNotificationsClick()
        vm.onPremiumButtonClick()
        // Both clicks are issued with no wait between them, so the routes are compared as a set,
        // not in order.
        waitForMain { navigation.size == 2 }
        assertEquals(setOf("showProfileSignInScreen", "showHeaderSubscriptionScreen"), navigation.map { it.substringBefore(" ") }.toSet())
        // Nothing set the bell or premium flags.
        assertEquals(false, vm.container.stateFlow.value.unreadDiscussions)
        assertEquals(false, vm.container.stateFlow.value.showPremiumButton)
    }
}
