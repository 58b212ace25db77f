/*
 * Drives a profile screen's list of posts with Orbit MVI. Each public method launches an intent
 * that calls an interactor or the router, and hands any result to PostsStateReducer, which builds
 * each new ProfilePostsState. The container's start block loads the viewer's roles, decides
 * whether drafts may be shown and loads the first page. It then opens long-lived subscriptions for
 * vote changes, added comments, deleted posts and authorization changes that keep the loaded list
 * current. Paging reads offset, limit and status from the current state, so a status change must
 * be reduced before the load that follows it.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByIdInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPageInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsByStatusInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.PostsStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * userId is the profile being shown. It is compared with the stored id of the signed-in user to
 * tell the user's own profile from another's, and it is also the fallback content id for
 * complaints and analytics.
 */
internal class ProfilePostsViewModel(
    private val userId: String,
    private val getCurrentUserHasPostsInteractor: GetUserPostsByStatusInteractor,
    private val getUserPostsInteractor: GetUserPostsInteractor,
    private val getUserPostsDraftsInteractor: GetUserPageInteractor,
    private val commentsCountNotificationInteractor: CommentCountNotificator,
    private val userDataLocalSource: UserDataLocalSource,
    private val stateReducer: PostsStateReducer,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val adsManager: AdsManager,
    private val navigator: NavigationRouter,
    private val dispatcherProvider: CoroutineDispatchers,
    private val screensCounter: ScreensCounter,
    private val deleteUserOwnPostInteractor: GetUserByIdInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val eventMediator: EventMediator,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
) : ViewModel(),
    ContainerHost<ProfilePostsState, ProfilePostsScreenSideEffect> {
    /**
     * The start block runs once when the container is created. Each call in it starts its own
     * intent, so the role load, the first load and the subscriptions run side by side rather than
     * one after another.
     */
    override val container: Container<ProfilePostsState, ProfilePostsScreenSideEffect> =
        container(ProfilePostsState()) {
            loadCurrentUserInfo()
            reloadData()
            subscribeToVoteResultNotifications()
            subscribeToCommentAddedNotifications()
            subscribeToPostDeleted()
            subscribeToUserAuthorizations()
        }

    /**
     * Only the success path updates roles here; on failure the state keeps whatever roles it
     * already held.
     */
    private fun loadCurrentUserInfo() {
        intent {
            getCurrentUserInfoInteractor.execute()
                .onSuccessSuspend { userData -> reduce { stateReducer.updateUserRoles(state, userData.userRoles) } }
        }
    }

    /**
     * Computed once on first use without synchronization, so the same random UUID goes with the
     * vote subscription for the life of this view model.
     */
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { createSessionId() }
    private fun createSessionId(): String = UUID.randomUUID().toString()

    /**
     * Shared by reloadData and onPostStatusClick. Unlike loadMore, it does not check whether a
     * load is already running, and its result goes to onPostsLoaded rather than onMorePostsLoaded.
     */
    private fun loadPosts() {
        intent {
            reduce { stateReducer.setLoading(state) }
            // The status is read after setLoading has been reduced, so a status chosen just before
            // in onPostStatusClick decides which source is queried. Published posts are fetched
            // for userId, while the drafts call takes only offset and limit.
            when (state.status) {
                PostStatus.PUBLISHED -> getUserPostsInteractor.execute(
                    userId,
                    state.offset,
                    state.limit,
                    state.status
                )

                PostStatus.UNPUBLISHED -> getUserPostsDraftsInteractor.execute(
                    state.offset,
                    state.limit
                )
            }
                .onSuccessSuspend { postsResult ->
                    reduce { stateReducer.onPostsLoaded(state, postsResult) }
                }
                .onErrorSuspend { error ->
                    reduce { stateReducer.onPostsLoadError(state, error) }
                }
        }
    }

    /**
     * Admin action that sends the chosen reaction for a post. On success it reduces a reaction
     * record with a count of 1, so each successful click adds one up or down vote to the shown
     * post.
     */
    private fun onAddReactionsToContentClick(
        id: String,
        reactionType: VoteResult,
    ) {
        intent {
            addReactionsToContentInteractor
                .execute(
                    id = id,
                    voteResult = reactionType,
                    contentType = ContentType.POST,
                ).onSuccessSuspend {
                    reduce { stateReducer.onReactionAdded(state, ContentReactionsData(id, ContentType.POST, reactionType, 1)) }
                }
                .onErrorSuspend { postSideEffect(ProfilePostsScreenSideEffect.ErrorSideEffect) }
        }
    }

    /**
     * A ban changes no state here; only a failure reaches the UI, as an ErrorSideEffect.
     */
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.execute(id)
                .onErrorSuspend { postSideEffect(ProfilePostsScreenSideEffect.ErrorSideEffect) }
        }
    }

    private fun onTemporaryBanClick(id: String) {
        intent {
            // The ban end passed on is the value DateFormatter.getEpochSecondsAfterDays returns
            // for 3.
            temporaryBanUserInteractor.execute(id,
                DateFormatter.getEpochSecondsAfterDays(3)
            )
                .onErrorSuspend { postSideEffect(ProfilePostsScreenSideEffect.ErrorSideEffect) }
        }
    }

    /**
     * refresh is not read, so every call recomputes draft visibility and then loads posts in the
     * same way.
     */
    fun reloadData(refresh: Boolean = false) {
        intent {
            // Drafts belong to the signed-in user's own profile only. A failed check is treated as
            // false, so drafts stay hidden when the check gives no result.
            val userType =
                if (userDataLocalSource.getUserId() == userId) UserType.CURRENT_USER else UserType.ANOTHER_USER
            val canSeeDrafts = userType == UserType.CURRENT_USER &&
                getCurrentUserHasPostsInteractor.execute(PostStatus.UNPUBLISHED).getOrNull() == true
            reduce { stateReducer.setCanViewDrafts(state, userType, canSeeDrafts) }
            // This is called inside the intent, so the load starts as a new intent after
            // setCanViewDrafts has been reduced.
            loadPosts()
        }
    }

    // Collected without registering as an idling resource, since the subscription never completes.
    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            // flowOn moves only the notification source to the io dispatcher, while map and reduce
            // run in the intent's context. The empty catch ends the collection silently on any
            // error, and after that comment counts stop updating for this view model.
            commentsCountNotificationInteractor
                .subscribeToCommentAddedNotifications(contentType = ContentType.POST)
                .flowOn(dispatcherProvider.io)
                .map { commentsAdded -> stateReducer.onCommentAdded(state, commentsAdded) }
                .catch { }
                .collect { newState -> reduce { newState } }
        }
    }

    private fun subscribeToPostDeleted() {
        // Posts deleted elsewhere are announced under the key "delete_post" with their id, and
        // each announced id is passed to removePost.
        intent {
            eventMediator
                .observe<String>("delete_post")
                .collect { postId -> reduce { stateReducer.removePost(state, postId) } }
        }
    }

    /**
     * Runs on every authorization notification, so roles follow sign-in changes while the screen
     * is open.
     */
    private fun subscribeToUserAuthorizations() {
        intent {
            authorizedStatusInteractor
                .observeNotifications()
                .collect {
                    // Without user info the user is treated as a regular user.
                    getCurrentUserInfoInteractor.execute()
                        .onSuccessSuspend { userInfo -> reduce { stateReducer.updateUserRoles(state, userInfo.userRoles) } }
                        .onErrorSuspend { reduce { stateReducer.updateUserRoles(state, setOf(UserRole.USER)) } }
                }
        }
    }

    // Collected without registering as an idling resource, since the subscription never completes.
    private fun subscribeToVoteResultNotifications() {
        intent(registerIdling = false) {
            // Each vote change is turned into a whole new state built from the state current at
            // that moment, and that state is then set as is. Any error ends the collection without
            // notice, and no later vote changes are applied. The sessionId is passed as the extra
            // argument.
            voteInteractor
                .subscribeToVoteChanges(contentType = ContentType.POST, extra = sessionId)
                .map { voteResult -> stateReducer.onVoteResult(state, voteResult) }
                .catch { }
                .collect { newState -> reduce { newState } }
        }
    }

    /**
     * Only forwards the ad unit id to the analytics tracker; no state changes.
     */
    fun adClick(adUnitId: String) {
        intent {
            analyticsInteractor.trackScreenOpened(adUnitId)
        }
    }

    /**
     * Only records analytics with the ad unit id; no state changes.
     */
    fun adShown(adUnitId: String) {
        intent {
            analyticsInteractor.trackButtonClicked(adUnitId)
        }
    }

    /**
     * Deletes through deleteUserOwnPostInteractor and removes the post from the list only after
     * the call succeeds. On failure the list stays as it was and an ErrorSideEffect is posted.
     */
    fun deletePost(id: String) {
        intent {
            deleteUserOwnPostInteractor
                .execute(id)
                .onSuccessSuspend {
                    reduce { stateReducer.removePost(state, id) }
                }
                .onErrorSuspend { postSideEffect(ProfilePostsScreenSideEffect.ErrorSideEffect) }
        }
    }

    /**
     * Only navigates to the editor; this list is not changed here.
     */
    fun editPost(id: String) {
        intent {
            navigator.showPostEditorScreen(id)
        }
    }

    /**
     * Loads the next page for the current status. It does nothing while state.isLoading is set or
     * when state.hasMore is false.
     */
    fun loadMore() {
        intent {
            if (state.isLoading || !state.hasMore) return@intent
            reduce { stateReducer.setLoadingMore(state) }
            // Both sources feed onMorePostsLoaded on success, and a failure goes to the same
            // onPostsLoadError as the first load.
            when (state.status) {
                PostStatus.PUBLISHED -> getUserPostsInteractor.execute(
                    userId,
                    state.offset,
                    state.limit,
                    state.status
                )

                PostStatus.UNPUBLISHED -> getUserPostsDraftsInteractor.execute(
                    state.offset,
                    state.limit
                )
            }
                .onSuccessSuspend { postsResult ->
                    reduce { stateReducer.onMorePostsLoaded(state, postsResult) }
                }
                .onErrorSuspend { error ->
                    reduce { stateReducer.onPostsLoadError(state, error) }
                }
        }
    }

    /**
     * Maps an admin menu action to its handler, and each handler starts its own intent. A null
     * payload is passed on as an empty string rather than stopping the action.
     */
    fun onAdminPostMenuClick(adminActionModel: AdminAction) {
        intent {
            val payload = adminActionModel.payload.orEmpty()
            when (adminActionModel.actionType) {
                // ADD_LIKES and SUBTRACT_LIKES share one path and differ only in sending VOTE_UP
                // or VOTE_DOWN.
                AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
                AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
                AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
                AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
            }
        }
    }

    /**
     * Uses DeleteUserPostInteractor rather than the interactor behind deletePost. The post leaves
     * the list only on success; otherwise an ErrorSideEffect is posted.
     */
    fun onDeleteUserPostClick(id: String) {
        intent {
            deleteUserPostInteractor
                .execute(id)
                .onSuccessSuspend { reduce { stateReducer.removePost(state, id) } }
                .onErrorSuspend { postSideEffect(ProfilePostsScreenSideEffect.ErrorSideEffect) }
        }
    }

    /**
     * The argument is cast to ButtonCategory without a type check here. The reducer records the
     * selection, and loadPosts then reads the status from the updated state.
     */
    fun onPostStatusClick(button: Any) {
        intent {
            reduce { stateReducer.selectPostStatus(state, button.unsafeCast<ButtonCategory>()) }
            loadPosts()
        }
    }

    /**
     * Only navigates; no state changes.
     */
    fun onPremiumClick() {
        intent { navigator.showSubscriptionScreen() }
    }

    /**
     * Only navigates to the comments for the given id.
     */
    fun openComments(id: String) {
        intent {
            navigator.showCommentsScreen(id)
        }
    }

    /**
     * Items that are neither a PostFeedModel nor a UserPost are ignored. Any status other than
     * UNPUBLISHED opens the post page.
     */
    fun openPost(item: Any) {
        intent {
            // Cards hold their post; a draft opens in the editor, a published post on its page.
            val post = (item as? PostFeedModel)?.post ?: item as? UserPost ?: return@intent
            when (post.status) {
                PostStatus.UNPUBLISHED -> navigator.showPostEditorScreen(post.id)
                else -> navigator.showPostContentScreen(post.id)
            }
        }
    }

    /**
     * The complaint runs on the io dispatcher. A null id falls back to userId while the content
     * type stays POST. On success the returned status reaches the UI in a ComplaintSideEffect, and
     * on failure a ComplaintDismissedSideEffect is posted instead.
     */
    fun report(
        id: String?,
        reason: String,
    ) {
        intent {
            withContext(dispatcherProvider.io) {
                complaintsInteractor.makeComplaint(contentId = id ?: userId, contentType = ContentType.POST, message = reason)
            }.onSuccessSuspend { status ->
                postSideEffect(ProfilePostsScreenSideEffect.ComplaintSideEffect(status))
            }.onErrorSuspend {
                postSideEffect(ProfilePostsScreenSideEffect.ComplaintDismissedSideEffect)
            }
        }
    }

    /**
     * Records that the report dialog opened, using the same fallback from a null id to userId as
     * report.
     */
    fun reportDialogShown(id: String?) {
        intent {
            analyticsInteractor.trackItemClicked(id ?: userId)
        }
    }

    /**
     * Reports the screen to ScreensCounter with the flag true; state is not touched.
     */
    fun screenShown() {
        intent {
            screensCounter.screenShown(true)
        }
    }
}
