/*
 * An Orbit container host with no side effects: every state change goes through
 * NotificationsReducer inside reduce. Loading starts in onCreate, and further pages come from
 * loadMore using the stored endCursor. openDiscussion records which discussion was opened, so that
 * onScreenResumed, called from the fragment's onResume, can then fetch that one discussion's
 * unread count.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.discussions.DeleteDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetDiscussionsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.NotificationsScreenState
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.reducer.NotificationsReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The signed-in user's discussions, page by page. Opening one goes to its discussion screen; when
 * the screen shows again, that discussion's unread count is fetched anew.
 */
internal class ProfileNotificationsViewModel(
    private val currentUserDiscussionsInteractor: GetDiscussionsInteractor,
    private val discussionUnreadCountInteractor: DeleteDiscussionInteractor,
    private val notificationsReducer: NotificationsReducer,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<NotificationsScreenState, Nothing> {

    /**
     * onCreate runs once for the container. The screen opening is therefore tracked, and the first
     * load started, once per view model rather than on each recreation of the view.
     */
    override val container = container<NotificationsScreenState, Nothing>(
        initialState = NotificationsScreenState(),
        onCreate = {
            analyticsInteractor.trackNotificationsOpened()
            reload()
        },
    )

    /** The discussion opened last, refreshed when the screen resumes. */
    private var openedDiscussionId: String? = null

    fun reload() = intent {
        reduce { notificationsReducer.loading(state) }
        // The result replaces any loaded list through firstPage. A failure swaps all rows for the
        // error row.
        currentUserDiscussionsInteractor.execute("")
            .onSuccessSuspend { page -> reduce { notificationsReducer.firstPage(state, page) } }
            .onErrorSuspend { reduce { notificationsReducer.error(state) } }
    }

    /** Called when the load-more row shows, or on its retry: loads the page after the last cursor. */
    fun loadMore() = intent {
        // Makes no request when no further page exists, a page is already being fetched or a full
        // load is running.
        if (!state.hasNextPage || state.isLoadingMore || state.isLoading) return@intent
        reduce { notificationsReducer.loadingMore(state) }
        // nextPage appends to the discussions in the state as it is when the result arrives.
        currentUserDiscussionsInteractor.execute(state.endCursor)
            .onSuccessSuspend { page -> reduce { notificationsReducer.nextPage(state, page) } }
            .onErrorSuspend { reduce { notificationsReducer.loadMoreError(state) } }
    }

    /**
     * Not an intent: the id is stored synchronously before navigating away.
     */
    fun openDiscussion(discussionId: String) {
        openedDiscussionId = discussionId
        appNavigator.showDiscussionScreen(discussionId)
    }

    fun onScreenResumed() = intent {
        val discussionId = openedDiscussionId ?: return@intent
        // The id is cleared before the request, so a later resume without a new discussion being
        // opened fetches nothing. A failed request leaves the old count in place.
        openedDiscussionId = null
        discussionUnreadCountInteractor.execute(discussionId)
            .onSuccessSuspend { count -> reduce { notificationsReducer.unreadCount(state, discussionId, count) } }
    }

    fun back() {
        appNavigator.goBack()
    }
}
