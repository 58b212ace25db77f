/*
 * Drives a user profile's comments tab with an Orbit container whose state is
 * ProfileCommentsScreenState and which emits no side effects. Creating the container triggers
 * reloadData, which looks up the current user id, resets state through the reducer and fetches the
 * first page of comments. loadMore then fetches further pages using the page and pageSize held in
 * state. An empty first page or a failed reload publishes an app event that hides the tab. Click
 * handlers navigate directly through the router, chosen by the parent object's content type.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.comments.domain.CommentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.comments.UserCommentModel
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectContentType
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentObjectUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsScreenState
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class ProfileCommentsViewModel(
    private val userId: String,
    private val getUserCommentsInteractor: CommentsInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val stateReducer: ProfileCommentsStateReducer,
    private val navigator: NavigationRouter,
    private val screensCounter: ScreensCounter,
    private val eventMediator: EventMediator,
    private val analyticsInteractor: ProfileAnalyticsTracker,
) : ViewModel(), ContainerHost<ProfileCommentsScreenState, Nothing> {

    /**
     * The lambda is the container's onCreate hook, so the first load starts when the container is
     * created, beginning from the reducer-free default state.
     */
    override val container = container<ProfileCommentsScreenState, Nothing>(ProfileCommentsScreenState()) {
        reloadData()
    }

    /**
     * hideTab is its own intent, so calling it from inside another intent launches a separate
     * intent rather than running inline.
     */
    private fun hideTab() = intent {
        eventMediator.publish(AppEvent("hide_profile_comments_tab"))
    }

    fun loadMore() = intent {
        // Nothing to do while a load is running or when no more pages are left
        if (state.loading || state.loadingMore || !state.hasMore) return@intent
        // This reduce runs before the request, so state.page and state.pageSize below are read
        // from the state that withLoadingMore returned.
        reduce {
            stateReducer.withLoadingMore(state)
        }

        getUserCommentsInteractor.getUserComments(userId, state.page, state.pageSize).onSuccessSuspend {
            reduce {
                // filterIsInstance drops any element that is not a UserCommentModel, while hasMore
                // is passed through unchanged.
                stateReducer.withComments(state, it.comments.filterIsInstance<UserCommentModel>(), it.hasMore)
            }
        }.onErrorSuspend { error ->
            reduce {
                stateReducer.withError(state, error)
            }
        }
    }

    fun onCommentClick(parentObject: ParentObjectUIModel) = intent {
        when(parentObject.type) {
            // Both content types open the same comments screen, keyed by the parent object's id.
            UserCommentParentObjectContentType.NEWS -> navigator.showCommentsScreen(parentObject.id)
            UserCommentParentObjectContentType.POST -> navigator.showCommentsScreen(parentObject.id)
        }
    }

    fun onParentContentTitleClick(parentObject: ParentObjectUIModel) = intent {
        when(parentObject.type) {
            UserCommentParentObjectContentType.NEWS -> {
                analyticsInteractor.trackMessageSent(parentObject.id, userId)
                navigator.showNewsContentScreen(parentObject.id)
            }
            UserCommentParentObjectContentType.POST -> {
                analyticsInteractor.trackCommentAdded(parentObject.id, userId)
                navigator.showPostContentScreen(parentObject.id)
            }
        }
    }

    fun reloadData(forceReload: Boolean = false) = intent {
        // Passing forceReload = true skips this guard, so a reload can start while an earlier load
        // is still marked as running.
        if (state.loading && !forceReload) return@intent
        getCurrentUserIdInteractor.execute().flatMapSuspend { currentUserId ->
            reduce {
                // This state is built from scratch from a single flag, for example currentUserId
                // "a" and userId "a" give true, so earlier comments and paging are replaced before
                // the request below reads state.page.
                stateReducer.loadingState(currentUserId == userId)
            }
            // The tab is hidden when the user has no comments or loading failed
            getUserCommentsInteractor.getUserComments(userId, state.page, state.pageSize)
                .onSuccessSuspend {
                    // The emptiness check looks at the unfiltered list, so a page holding only
                    // other comment types keeps the tab visible even though no comments are added.
                    if (it.comments.isEmpty()) hideTab()
                    reduce {
                        stateReducer.withComments(state, it.comments.filterIsInstance<UserCommentModel>(), it.hasMore)
                    }
                }
                .onErrorSuspend { error ->
                    hideTab()
                    reduce {
                        // Unlike loadMore, which hands its current state to withError, this builds
                        // the state from the error alone.
                        stateReducer.errorState(error)
                    }
                }
        }
    }

    fun screenShown() = intent {
        // The counter is notified before the analytics call on every screen show.
        screensCounter.screenShown(true)
        analyticsInteractor.trackLanguageChanged()
    }
}
