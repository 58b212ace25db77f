/*
 * Drives the match page through an Orbit container. Every state change goes through
 * MatchMainScreenStateReducer inside reduce, and one-off actions leave as MatchMainAction side
 * effects. The create block starts the tab-event subscription, the match and user loads wait for
 * onViewReady, and the unread-chat check runs on each onResume.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainAction
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenState
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenStateReducer
import kotlinx.coroutines.flow.merge
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match page: loads the match (its tabs and state) and the user's picture, and turns the tabs'
 * requests (open the table, statistics or broadcast tab, share the match) into page actions.
 */
class MatchMainViewModel(
    private val matchId: String,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val screensCounter: ScreensCounter,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getMatchShortInfoInteractor: GetMatchShortInfoInteractor,
    private val screenStateReducer: MatchMainScreenStateReducer,
) : ViewModel(), ContainerHost<MatchMainScreenState, MatchMainAction> {

    /**
     * The initial state holds only matchId; everything else arrives through the reducer calls
     * below.
     */
    override val container: Container<MatchMainScreenState, MatchMainAction> =
        container(MatchMainScreenState(matchId = matchId)) {
            subscribeToTabEvents()
        }

    /**
     * Observes the four event types as one merged stream inside a single intent. Each type not
     * matched by name, "match_screen_share" included, reaches the else branch. That branch posts
     * Share only when event.value is a String; any other value posts nothing.
     */
    private fun subscribeToTabEvents() = intent {
        listOf("open_match_table", "open_match_statistics", "open_full_match_broadcast_tab", "match_screen_share").map { eventMediator.observe(it) }.merge()
            .collect { event ->
                when (event.type) {
                    "open_match_table" -> postSideEffect(MatchMainAction.OpenTableTab)
                    "open_match_statistics" -> postSideEffect(MatchMainAction.OpenStatisticsTab)
                    "open_full_match_broadcast_tab" -> postSideEffect(MatchMainAction.OpenBroadcastTab)
                    else -> (event.value as? String)?.let { link -> postSideEffect(MatchMainAction.Share(link)) }
                }
            }
    }

    private fun loadMatch() = intent {
        // Loading is set before the request, so a retry after an error shows loading again until
        // the new result lands.
        reduce { screenStateReducer.withLoading(state) }
        getMatchShortInfoInteractor.getMatchDetails(matchId)
            .onSuccessSuspend { match -> reduce { screenStateReducer.withMatchInfo(state, match) } }
            .onErrorSuspend { reduce { screenStateReducer.withError(state) } }
    }

    /** The picture is only asked for a signed-in user. */
    private fun loadUser() = intent {
        // The id result's value is ignored and its success only gates the info request. A failure
        // at either step leaves the state as it was.
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            getCurrentUserInfoInteractor.execute()
                .onSuccessSuspend { user -> reduce { screenStateReducer.withUserImage(state, user) } }
        }
    }

    private fun loadUnreadDiscussions() = intent {
        // A count of 3 posts OpenChat(true) and a count of 0 posts OpenChat(false); a failed count
        // posts no action.
        getUnreadDiscussionsCountInteractor.execute()
            .onSuccessSuspend { count -> postSideEffect(MatchMainAction.OpenChat(hasUnreadMessages = count > 0)) }
    }

    /**
     * The match and user loads start as separate intents. onRetry repeats only the match load.
     */
    fun onViewReady() {
        loadMatch()
        loadUser()
    }

    fun onResume() = intent {
        // Counts the screen on every resume, then starts the unread check as its own intent.
        screensCounter.screenShown()
        loadUnreadDiscussions()
    }

    fun onRetry() = loadMatch()

    fun onClose() = intent {
        appNavigator.goBack()
    }

    fun onSettings() = intent {
        appNavigator.showSettingsScreen()
    }

    fun onNotifications() = intent {
        appNavigator.showNotificationsScreen()
    }
}
