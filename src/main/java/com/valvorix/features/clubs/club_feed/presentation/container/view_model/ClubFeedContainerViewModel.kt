/*
 * Keeps the club home's top-level screen state in an Orbit container and routes the frame's
 * clicks. On creation two intents start. One collects counts published on the event mediator under
 * "unread_discussions"; the other asks once whether the premium button should show. screenShown
 * fetches a fresh count and publishes it under that same key, so the bell changes only through the
 * long-running subscription, never by a direct reduce. The remaining handlers report to the
 * analytics interactor and/or open screens through the navigation router. The side-effect type is
 * Nothing, so the view only ever reads state.
 */
package com.valvorix.features.clubs.club_feed.presentation.container.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs
import com.valvorix.features.clubs.club_feed.presentation.container.state.ClubFeedContainerScreenState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The club home's frame: the selected tab, the unread-discussions bell and the top bar's premium
 * button. The tab pages (main, posts, news) have their own view models.
 */
class ClubFeedContainerViewModel(
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val analyticsTracker: ClubFeedInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val screensCounter: ScreensCounter,
) : ViewModel(), ContainerHost<ClubFeedContainerScreenState, Nothing> {

    /**
     * The state starts from its defaults; onCreate is Orbit's one-time start hook for this
     * container, so the subscription and the premium check are each started once.
     */
    override val container = container<ClubFeedContainerScreenState, Nothing>(
        initialState = ClubFeedContainerScreenState(),
        onCreate = {
            subscribeToUnreadDiscussions()
            checkShouldShowPremiumButton()
        },
    )

    /**
     * The collect keeps this intent running for as long as the observed flow stays open, so every
     * later count sent under the key reaches the state, not just the first.
     */
    private fun subscribeToUnreadDiscussions() = intent {
        // Only presence matters: a count of 3 gives true, while 0 or any negative count gives
        // false.
        eventMediator.observe<Int>("unread_discussions").collect { count ->
            reduce { state.copy(unreadDiscussions = count > 0) }
        }
    }

    /**
     * Asked only at creation; on failure nothing is reduced, so showPremiumButton keeps its
     * initial value.
     */
    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend { show ->
            reduce { state.copy(showPremiumButton = show) }
        }
    }

    /**
     * On every resume: the screen view, the screens count and a fresh unread count (published
     * under "unread_discussions", which the subscription above turns into the bell).
     */
    fun screenShown() = intent {
        // Reported before the count request, so this event is sent on every call even when the
        // request fails.
        analyticsTracker.onBack()
        screensCounter.screenShown(true)
        // On failure nothing is published, so the bell keeps whatever it showed last.
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            eventMediator.send("unread_discussions", count)
        }
    }

    fun onTabChanged(tab: ClubFeedTabs) = intent {
        // Reselecting the current tab neither reports nor reduces, so selectTab is sent only for
        // real switches.
        if (state.selectedTab != tab) {
            analyticsTracker.selectTab(tab)
            reduce { state.copy(selectedTab = tab) }
        }
    }

    /**
     * Reports every click, including one on the already selected tab; the selection itself changes
     * only in onTabChanged.
     */
    fun onTabClick(tab: ClubFeedTabs) = intent {
        analyticsTracker.openTab(tab)
    }

    /**
     * The analytics call runs first, then the header subscription screen opens.
     */
    fun onPremiumButtonClick() = intent {
        analyticsTracker.refresh()
        navigator.showHeaderSubscriptionScreen()
    }

    /** Notifications need a signed-in user: without one the sign-in screen opens instead. */
    fun onNotificationsClick() = intent {
        // An empty id is read as signed out; if fetching the id fails, neither screen opens.
        getCurrentUserIdInteractor.execute().onSuccessSuspend { userId ->
            if (userId.isEmpty()) navigator.showProfileSignInScreen() else navigator.showNotificationsScreen()
        }
    }

    fun onSearchClick() = intent {
        navigator.showSearchScreen()
    }
}
