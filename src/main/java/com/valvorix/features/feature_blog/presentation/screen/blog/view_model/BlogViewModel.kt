/*
 * Runs one blog screen on an Orbit MVI container. Each public method starts an intent that reads
 * or replaces BlogScreenState, may post a BlogScreenEffect, or navigates through NavigationRouter.
 * When the container starts, it loads the user's roles, makes the first post load, and opens
 * subscriptions to auth, vote, comment-count and post-deletion events. These subscriptions keep
 * updating the state while the ViewModel lives. Post results and moderator actions become new
 * states through BlogScreenStateReducer, which is called with the current state each time.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_blog.domain.interactor.analytics.BlogAnalyticsInteractor
import com.valvorix.features.feature_blog.domain.interactor.blogs.BlogInteractor
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The nullable blog fields prefill the loading state, so the header can show before any posts
 * arrive. A null blogId is sent to the interactors as an empty string.
 */
internal class BlogViewModel(
    private val userId: String?,
    private val blogId: String?,
    private val blogLogo: String?,
    private val blogName: String?,
    private val blogFounder: String?,
    private val blogDescription: String?,
    private val blogInteractor: BlogInteractor,
    private val stateReducer: BlogScreenStateReducer,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val analyticsInteractor: BlogAnalyticsInteractor,
    private val commentAddedNotificationInteractor: CommentCountNotificator,
    private val authNotificationController: AuthNotificationController,
    private val appNavigator: NavigationRouter,
    private val dispatcherProvider: CoroutineDispatchers,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val eventMediator: EventMediator,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
) : ViewModel(),
    ContainerHost<BlogScreenState, BlogScreenEffect> {

    /**
     * Created on first read, then reused for as long as this instance lives. The vote subscription
     * passes it as its extra, so vote changes are tied to this screen instance.
     */
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { createSessionId() }

    /**
     * This block runs when the container starts. Each call in it launches its own intent, so the
     * long-lived subscriptions keep collecting after the block returns.
     */
    override val container: Container<BlogScreenState, BlogScreenEffect> = container(
        BlogScreenState()
    ) {
        loadCurrentUserInfo()
        reloadData()
        subscribeToAuthNotifications()
        subscribeToVoteResultNotifications()
        subscribeToCommentAddedNotifications()
        subscribeToPostDeleted()
    }

    private fun createSessionId(): String = UUID.randomUUID().toString()

    /**
     * If the call fails, nothing happens, and currentUserRoles keeps the value from the initial
     * BlogScreenState.
     */
    private fun loadCurrentUserInfo() {
        intent {
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { userInfo ->
                reduce { state.copy(currentUserRoles = userInfo.userRoles) }
            }
        }
    }

    // Emits the loading state first, then the states built from the loaded blog posts
    private suspend fun cleanLoadSource(
        intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>
    ): Flow<BlogScreenState> =
        blogInteractor.getBlogPosts(blogId.orEmpty(), reload = true).map { result ->
            stateReducer.onRefreshSuccess(
                state = intent.state,
                result = result
            )
        }.onStart {
            // onStart emits before any page arrives. The collector reduces each emission before
            // the next one comes, so the later onRefreshSuccess call reads this loading state
            // through intent.state, not the state from before the load.
            emit(
                stateReducer.showLoadingState(
                    state = intent.state,
                    blogId = blogId,
                    logo = blogLogo,
                    name = blogName,
                    founderName = blogFounder,
                    description = blogDescription
                )
            )
        }

    /**
     * With the default reload = false, a call made while state.loading is true does nothing. The
     * container start uses the default, so the first load runs only if the initial BlogScreenState
     * is not loading. Pass true to restart a load that is running.
     */
    fun reloadData(reload: Boolean = false) {
        intent {
            // Skipped while loading unless forced. Each emitted state replaces the whole screen state.
            if (!state.loading || reload) {
                cleanLoadSource(this).collect { reduce { it } }
            }
        }
    }

    /**
     * Only records the event; screen state is left unchanged.
     */
    fun adClick(adUnitId: String) {
        intent {
            analyticsInteractor.onAdClick(adUnitId)
        }
    }

    fun adShown(adUnitId: String) {
        intent {
            analyticsInteractor.onAdShown(adUnitId)
        }
    }

    /**
     * Runs directly, not in an intent. A null blogId is tracked as an empty string.
     */
    fun trackScreenView() {
        analyticsInteractor.trackScreenView(blogId.orEmpty())
    }

    fun closeScreen() {
        intent {
            appNavigator.goBack()
        }
    }

    /**
     * Uses reload = false to ask for the next page, where cleanLoadSource uses reload = true. The
     * reducer's state comes from this intent, so each emission builds on the latest reduced state.
     */
    fun loadMore() {
        intent {
            // Any load in progress or a list with no more pages ends the intent here, so repeated
            // calls while scrolling start no overlapping requests.
            if (state.loading || !state.hasMore) return@intent
            blogInteractor.getBlogPosts(blogId.orEmpty(), reload = false).map { result ->
                stateReducer.onLoadMoreSuccess(state, result)
            }.onStart {
                // The onLoadMore state is reduced before the page request's first result is
                // mapped.
                emit(stateReducer.onLoadMore(state))
            }.collect { newState ->
                // A failed page is reported once, and the stored state keeps no error.
                if (newState.error != null) postSideEffect(BlogScreenEffect.ShowLoadMoreError)
                reduce { newState.copy(error = null) }
            }
        }
    }

    /**
     * The payload is passed unchanged to each handler. It serves as the content id for reactions
     * and as the target id for bans. Each handler launches a nested intent of its own.
     */
    fun onAdminPostMenuClick(adminActionModel: AdminAction) {
        intent {
            // Both like actions differ only in direction: ADD_LIKES sends VOTE_UP and
            // SUBTRACT_LIKES sends VOTE_DOWN.
            val payload = adminActionModel.payload.requireValue()
            when (adminActionModel.actionType) {
                AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
                AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
                AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
                AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
            }
        }
    }

    fun onBackClick() {
        // This navigates immediately, outside any intent, the same way as closeScreen.
        appNavigator.goBack()
    }

    /**
     * The post leaves the list only after the server delete succeeds. On failure a NoOp effect is
     * posted and the list stays as it was.
     */
    fun onDeleteUserPostClick(id: String) {
        intent {
            deleteUserPostInteractor.execute(id)
                .onSuccessSuspend { reduce { stateReducer.removePost(state, id) } }
                .onErrorSuspend { postSideEffect(BlogScreenEffect.NoOp) }
        }
    }

    fun onPremiumClick() {
        intent {
            appNavigator.showSubscriptionScreen()
        }
    }

    fun openComments(id: String) {
        intent {
            appNavigator.showCommentsScreen(id)
        }
    }

    /**
     * Only the post's id goes to navigation; the rest of the UserPost is not used.
     */
    fun openPost(post: UserPost) {
        intent {
            appNavigator.showPostContentScreen(post.id)
        }
    }

    fun openUserProfile() {
        intent {
            // The founder id from the loaded blog wins. If it is missing, userId is used, and
            // if both are null the screen opens with an empty id.
            val profileId = state.blogInfoModel?.founderId ?: userId.orEmpty()
            appNavigator.showProfileScreen(profileId)
        }
    }

    /**
     * Reports are always filed as ContentType.POST. On success the effect carries the complaint
     * result data; on failure it carries nothing.
     */
    fun report(id: String, reason: String) {
        intent {
            when (val result = complaintsInteractor
                .makeComplaint(contentId = id, contentType = ContentType.POST, message = reason)) {
                is Result2.Success -> postSideEffect(BlogScreenEffect.ShowReportSuccessful(result.data))
                is Result2.Error -> postSideEffect(BlogScreenEffect.ShowReportFailure)
            }
        }
    }

    /**
     * The local count changes only after the interactor succeeds, so a failed admin call leaves
     * the displayed reactions untouched. For example, ADD_LIKES on post p1 applies
     * ContentReactionsData(p1, POST, VOTE_UP, 1).
     */
    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) {
        intent {
            addReactionsToContentInteractor
                .execute(
                    id = id,
                    voteResult = reactionType,
                    contentType = ContentType.POST
                )
                .onSuccessSuspend {
                    // One reaction is added per moderator action.
                    reduce { stateReducer.applyVote(state, ContentReactionsData(id, ContentType.POST, reactionType, 1)) }
                }
                .onErrorSuspend { postSideEffect(BlogScreenEffect.NoOp) }
        }
    }

    /**
     * Success changes no screen state; only failure is signalled, through a NoOp effect.
     */
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.execute(id)
                .onErrorSuspend { postSideEffect(BlogScreenEffect.NoOp) }
        }
    }

    /**
     * As with the permanent ban, screen state is not updated on success.
     */
    private fun onTemporaryBanClick(id: String) {
        intent {
            // The ban lasts 3 days: it ends at the epoch second 3 days from now.
            temporaryBanUserInteractor.execute(id, DateFormatter.getEpochSecondsAfterDays(3))
                .onErrorSuspend { postSideEffect(BlogScreenEffect.NoOp) }
        }
    }

    /**
     * Each auth notification replaces the whole screen state with a fresh reload. flatMapLatest
     * cancels a reload still running when a newer notification arrives. flowOn(io) moves only the
     * notification upstream to the io dispatcher, not the reload. registerIdling = false keeps
     * this endless intent from being counted as pending work by Orbit's idling support.
     */
    private fun subscribeToAuthNotifications() {
        intent(registerIdling = false) {
            authNotificationController.observeNotifications()
                .flowOn(dispatcherProvider.io)
                .flatMapLatest { cleanLoadSource(this@intent) }
                .collect { reduce { it } }
        }
    }

    /**
     * Each update is passed to the reducer with its contentId, and the whole result replaces the
     * state.
     */
    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            // An upstream error is logged and replaced by one emission of the current state. The
            // subscription then ends instead of failing the intent.
            commentAddedNotificationInteractor.subscribeToCommentAddedNotifications(contentType = ContentType.POST)
                .flowOn(dispatcherProvider.io)
                .map { update ->
                    stateReducer.onCommentAdded(state, update.contentId)
                }
                .catch { error ->
                    Logger.logError(error)
                    emit(state)
                }
                .collect { reduce { it } }
        }
    }

    /**
     * A plain intent, unlike the other subscriptions, so it keeps the default idling registration.
     * It collects "delete_post" events for as long as the container lives. It removes the post
     * whose id is in the event payload, using the same reducer call as onDeleteUserPostClick.
     */
    private fun subscribeToPostDeleted() {
        intent {
            eventMediator.observe("delete_post").collect { event ->
                // Other event types are skipped; a payload that is not a String gives an empty id.
                if (event is BooleanEvent) {
                    reduce { stateReducer.removePost(state, event.payload as? String ?: "") }
                }
            }
        }
    }

    /**
     * Only POST vote changes carrying this instance's sessionId are requested. Each one is turned
     * into a successful vote result for voteResult.id, so the reducer updates that post's rating.
     * An error is logged and replaced by one emission of the current state, which ends the
     * subscription for this ViewModel.
     */
    private fun subscribeToVoteResultNotifications() {
        intent(registerIdling = false) {
            voteInteractor
                .subscribeToVoteChanges(
                    contentType = ContentType.POST,
                    extra = sessionId
                )
                .map { voteResult ->
                    stateReducer.onVoteRatingResult(state, Result2.Success(voteResult.vote), voteResult.id)
                }
                .catch { error ->
                    Logger.error(error)
                    emit(state)
                }
                .collect { reduce { it } }
        }
    }
}
