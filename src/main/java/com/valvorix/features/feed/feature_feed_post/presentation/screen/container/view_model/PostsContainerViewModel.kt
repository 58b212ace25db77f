/*
 * Drives the top part of the posts hub through an Orbit container. onCreate starts the premium
 * button check and the unread discussions request. The hosting screen then calls loadSports, the
 * sport methods, the navigation methods and the avatar subscription. State changes go through
 * PostsContainerReducer inside reduce, one-off UI signals leave as PostsContainerEvent side
 * effects, and navigation calls NavigationRouter directly. The avatar refresh runs outside the
 * container on mainDispatchers.main, and avatarUpdateJob tracks it so that a repeat call or
 * onCleared cancels the earlier one.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.container.PostsContainerInteractor
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerEvent
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerReducer
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The posts hub's toolbar and sports: the sports list with the selected sport, the premium button,
 * the notifications badge and the user's picture; a picked sport is saved and relayed to the pages.
 */
internal class PostsContainerViewModel(
    private val initialSportId: String?,
    private val postsContainerInteractor: PostsContainerInteractor,
    private val mainDispatchers: MainDispatchers,
    private val postsContainerReducer: PostsContainerReducer,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val eventMediator: EventMediator,
    private val userDataLocalSource: UserDataLocalSource,
    private val navigator: NavigationRouter,
) : ViewModel(), ContainerHost<PostsContainerScreenState, PostsContainerEvent> {

    /**
     * onCreate starts two separate intents, so neither waits for the other. Both begin from a
     * default PostsContainerScreenState.
     */
    override val container = container<PostsContainerScreenState, PostsContainerEvent>(
        initialState = PostsContainerScreenState(),
        onCreate = {
            checkShouldShowPremiumButton()
            loadUnreadDiscussions()
        },
    )

    /** The running avatar refresh, dropped by clearAvatarUpdateSubscription. */
    private var avatarUpdateJob: Job? = null

    /**
     * Only the interactor's success value reaches the reducer. On any other outcome, the premium
     * button flag keeps its current value.
     */
    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend {
            reduce { postsContainerReducer.setShowPremiumButton(state, it) }
        }
    }

    /** Unread discussions light the notifications badge. */
    private fun loadUnreadDiscussions() = intent {
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend {
            postSideEffect(PostsContainerEvent.ShowPremiumButton(it > 0))
        }
    }

    /** The sports load once per call; with no requested sport the saved one is selected. */
    fun loadSports() = intent {
        // Loading is shown before collecting, so the picker stays in its loading state until the
        // first emission. The intent stays suspended until the flow completes.
        reduce { postsContainerReducer.showLoading(state) }
        // Each emission from the flow is reduced again against the same initialSportId. A flow
        // that emits twice therefore reselects twice.
        postsContainerInteractor.reloadData(initialSportId).collect {
            reduce { postsContainerReducer.selectSportByName(state, it, initialSportId) }
        }
    }

    /**
     * Until the sports have loaded and one is selected, this does nothing: no analytics and no
     * event.
     */
    fun openSportSelection() = intent {
        state.selectedSport?.let {
            analyticsInteractor.trackOpensSportsSelector()
            postSideEffect(PostsContainerEvent.SportsLoaded(it, state.sports))
        }
    }

    /** The choice is saved for the next start, then relayed to the pages through the fragment. */
    fun sportSelected(sport: Category) = intent {
        // Order matters here. The save is awaited before SportSelected goes out, so the pages only
        // hear of a sport after the save returns. If the save throws, no event is sent.
        analyticsInteractor.trackSportSelected(sport.id)
        postsContainerInteractor.saveSelectedSport(sport)
        postSideEffect(PostsContainerEvent.SportSelected(sport))
    }

    /**
     * This only moves the local selection. It neither saves nor relays the sport, and an id that
     * is not in state.sports leaves the state unchanged.
     */
    fun updateSelectedSport(sportId: String) = intent {
        state.sports.find { it.id == sportId }?.let { sport ->
            reduce { postsContainerReducer.selectSport(state, sport) }
        }
    }

    /** Reloads the user's picture for the toolbar; a later call replaces the running one. */
    fun subscribeToAvatarUpdateEvent() {
        // The previous job is cancelled first, so only one refresh at a time can post a user icon.
        avatarUpdateJob?.cancel()
        avatarUpdateJob = mainDispatchers.main.launch {
            // This runs outside any intent, so the side effect is wrapped in its own intent, which
            // postSideEffect needs.
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
                intent { postSideEffect(PostsContainerEvent.ShowUserIcon(user.image)) }
            }
        }
    }

    /**
     * Cancelling a null job is skipped by the safe call, so this can run when no refresh is
     * active.
     */
    fun clearAvatarUpdateSubscription() {
        avatarUpdateJob?.cancel()
        avatarUpdateJob = null
    }

    fun navigateBack() = intent {
        navigator.goBack()
    }

    fun openProfile() = intent {
        navigator.showProfileScreen(userDataLocalSource.getUserId())
    }

    /** Signed-out users are sent to sign in first. */
    fun openNotification() = intent {
        // An empty stored user id counts as signed out.
        if (userDataLocalSource.getUserId().isEmpty()) {
            navigator.showAuthScreen()
        } else {
            navigator.showNotificationsScreen()
        }
    }

    fun openSearch() = intent {
        navigator.showSearchScreen()
    }

    fun openPremium() = intent {
        // The click is tracked before navigating, as openSportSelection does.
        analyticsInteractor.trackPremiumPromoClick()
        navigator.showHeaderSubscriptionScreen()
    }

    /**
     * The avatar job is launched on mainDispatchers.main rather than through the container, so it
     * is cancelled here explicitly.
     */
    override fun onCleared() {
        clearAvatarUpdateSubscription()
        super.onCleared()
    }
}
