/*
 * Drives the post screen: it loads the post, its comments, best posts, ads and the current user
 * into one ContentScreenState, and turns user actions into server calls, state changes, navigation
 * and analytics. Every state change is built by PostContentReducer from the current state and
 * applied with reduce, while one-off effects such as errors, input text and scrolling go out as
 * PostSideEffect. The first use of the container starts the loads and three long-lived
 * subscriptions: comments added elsewhere, votes made elsewhere, and auth status changes, which
 * reload the content. The sessionId marks comments and votes made on this screen, so the
 * subscriptions do not count them a second time. Most public methods each launch a separate
 * intent, so calls made one after another may finish in any order.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_core.presentation.screen.DugoutAdState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Screen logic for a post: content, votes, comments, reactions, ads and admin actions, all held in
 * one ContentScreenState container; effects for the screen go out as PostSideEffect.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class PostViewModel(
    private val postId: String,
    private val langCode: String,
    private val postStateReducer: PostContentReducer,
    private val postInteractor: PostInteractor,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val subscribeInteractor: ContentSubscriptionManager,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val commentsCountNotificationInteractor: CommentCountNotificator,
    private val analyticsInteractor: PostAnalyticsInteractor,
    private val sendCommentInteractor: SendCommentInteractor,
    private val commentsAnalyticsInteractor: CommentsAnalyticsInteractor,
    private val shareAnalyticsInteractor: PairStateInteractor,
    private val matchWidgetAnalyticsInteractor: AnalyticsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val commentsFeedInteractor: CommentsInteractor,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val getDugoutContentInteractor: GetDugoutContentInteractor,
    private val deleteCommentInteractor: DeleteCommentInteractor,
    private val editCommentInteractor: EditCommentInteractor,
    private val dispatchers: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val appContentBlockerManager: ContentBlocker,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val deleteUserCommentInteractor: DeleteUserCommentInteractor,
    private val getCommentsFiltersInfoInteractor: GetCommentsFiltersInfoInteractor,
) : ViewModel(), ContainerHost<ContentScreenState, PostSideEffect> {

    // The first use of the container loads what the screen shows and starts the subscriptions that
    // keep it current; each call launches its own intent.
    override val container: Container<ContentScreenState, PostSideEffect> =
        container(ContentScreenState(contentId = postId)) {
            // User info loads in its own intent, so the avatar and roles may land before or after
            // the post content does.
            loadCurrentUserInfo()
            // Called with refresh false, so the first load also fetches the ads.
            reloadData()
            subscribeToVoteResultNotifications()
            subscribeToCommentAddedNotifications()
            // Auth changes restart the content load through cleanLoadDataSource, separately from
            // the reloadData call above.
            subscribeToAuthNotifications()
        }

    // Identifier created once, on first access
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { UUID.randomUUID().toString() }

    // True while a blog subscription request runs.
    private var isSubscribing = false

    // TEMPORARY_BAN_DAYS_PERIOD sets the length of every ban that onTemporaryBanClick passes on.
    companion object {
        private const val TEMPORARY_BAN_DAYS_PERIOD = 3
    }

    // Runs for the whole lifetime of the screen, so it must not block idling.
    private fun subscribeToAuthNotifications() = intent(registerIdling = false) {
        // flatMapLatest cancels a load still in flight whenever the authorized status changes.
        authorizedStatusInteractor.observeNotifications()
            .flatMapLatest { cleanLoadDataSource(this) }
            .flowOn(dispatchers.io)
            .collect { newState -> reduce { newState } }
    }

    // Each notice that passes the filter raises the counters by one through increaseCounters on
    // the current state; the new comment itself is not put into the list here. flowOn sits before
    // map, so the subscription and filter run on the io dispatcher while the reducer runs in the
    // intent's context. If the stream fails, the current state is emitted once and the stream
    // ends.
    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        // Comments sent from this screen are counted when they are sent, so their own notices
        // (tagged with sessionId) are skipped here.
        commentsCountNotificationInteractor.subscribeToCommentAddedNotifications(postId, ContentType.POST)
            .filter { it.parentId != sessionId }
            .flowOn(dispatchers.io)
            .map { postStateReducer.increaseCounters(state) }
            .catch { Logger.error(it); emit(state) }
            .collect { newState -> reduce { newState } }
    }

    // Votes on this post from other screens (this screen's own carry sessionId and are skipped).
    // If the vote stream fails, the current state is emitted once and the stream ends.
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        // Each change carries a vote, and updateVoteRating replaces the post's rating in state
        // with it; with no flowOn here, the whole stream runs in the intent's context.
        voteInteractor.subscribeToVoteChanges(postId, ContentType.POST, sessionId)
            .map { postStateReducer.updateVoteRating(state, it.vote) }
            .catch { Logger.error(it); emit(state) }
            .collect { newState -> reduce { newState } }
    }

    /**
     * Loads the post content, then the best posts, which go in right after the post's footer.
     * The loading state is emitted first; any failure ends in the error state.
     */
    private fun cleanLoadDataSource(
        intent: SimpleSyntax<ContentScreenState, PostSideEffect>
    ): Flow<ContentScreenState> =
        postInteractor.getPostContent(
            id = postId,
            preferredLanguagesString = langCode.ifEmpty { null },
            tagId = intent.state.selectedCommentTagFilter?.tagId ?: "ALL_COMMENT"
        )
            .map { data ->
                commentsFeedInteractor.restorePagination(data.commentsPagination)
                // The comments feed receives this load's pagination first; then the blocker status
                // is read again for each emitted result, so a change between emissions shows on
                // the next one.
                val isBlocked = appContentBlockerManager.isBlocked()
                // A failed best-posts request leaves the widget out; the post still shows. Club apps
                // get none (GetBestPostsInteractorImpl).
                val bestPosts = if (data.error == null) {
                    (getBestPostsInteractor.execute(intent.state.sportId) as? Result2.Success)?.data.orEmpty()
                        .filterNot { it is Post && it.id == postId }
                } else emptyList()
                // Each builder reads intent.state at the moment it runs, so every emission starts
                // from the container's current state, including the loading state and anything
                // reduced meanwhile. The current post is dropped from the best posts: a list of
                // posts A, B and this post leaves A and B.
                postStateReducer.applyContent(intent.state, data, bestPosts, isBlocked)
            }
            .onStart { emit(postStateReducer.setLoadingState(intent.state)) }
            .catch { exception ->
                Logger.error(exception)
                // A throw from the post request, the best-posts call or a reducer all lands here
                // and the flow completes. Since this catch is inside the flow, the auth
                // subscription's outer stream survives a failed load and loads again on the next
                // status change.
                emit(postStateReducer.setErrorState(intent.state))
            }

    // loadAds is its own intent, so the ads load beside the content rather than before it. With
    // refresh true, only the filters and the content load again.
    fun reloadData(refresh: Boolean = false) = intent {
        // A refresh skips ads, so banners and dugout already shown are kept.
        if (!refresh) loadAds()
        // A failed filter request leaves the filters as they were, and the content still loads.
        // The content request is built only after this step, so it uses the filter selection this
        // step leaves; with none selected it asks for the "ALL_COMMENT" tag.
        getCommentsFiltersInfoInteractor.execute(postId, ContentType.POST)
            .onSuccessSuspend { tags -> reduce { postStateReducer.applyCommentFilters(state, tags) } }
        // This intent keeps collecting for as long as getPostContent keeps emitting.
        cleanLoadDataSource(this).collect { newState -> reduce { newState } }
    }

    /**
     * The three ad requests run one after another in the same intent. A failed request only skips
     * its own slot.
     */
    private fun loadAds() = intent {
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { postStateReducer.withHeaderBanner(state, banner) } }
        // The footer banner goes into state through withAdsConfig, not through a footer-specific
        // reducer.
        getFooterBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { postStateReducer.withAdsConfig(state, banner) } }
        // The dugout is stored as showing; onDugoutCloseClick later hands the state to removeAds.
        getDugoutContentInteractor.getDugoutContent()
            .onSuccessSuspend { dugout ->
                reduce { state.copy(dugoutAdState = DugoutAdState(content = dugout, showing = true)) }
            }
    }

    private fun loadCurrentUserInfo() = intent {
        // A failed request leaves the avatar and roles as they were, with no effect posted.
        getCurrentUserInfoInteractor.execute()
            .onSuccessSuspend { userInfo ->
                reduce { state.copy(userAvatar = userInfo.image, currentUserRoles = userInfo.userRoles) }
            }
    }

    // For a comment, the post is sent as its parent with POST as the parent type; for a post, both
    // parent fields are null.
    private fun sendComplaint(id: String, contentType: ContentType, reason: String) = intent {
        // Success posts ShowReportSuccessful with the returned data; any error posts only the
        // generic ShowError.
        when (
            val res = complaintsInteractor.makeComplaint(
                contentId = id,
                contentType = contentType,
                parentId = if (contentType == ContentType.COMMENT) postId else null,
                commentParentContentType = if (contentType == ContentType.COMMENT) ContentType.POST else null,
                message = reason,
            )
        ) {
            is Result2.Success -> postSideEffect(PostSideEffect.ShowReportSuccessful(res.data))
            is Result2.Error -> postSideEffect(PostSideEffect.ShowError)
        }
    }

    fun reportComment(id: String, reason: String) = sendComplaint(id, ContentType.COMMENT, reason)

    // The post is reported by the screen's postId, not by state.contentId.
    fun reportPost(reason: String) = sendComplaint(postId, ContentType.POST, reason)

    // A null id means the dialog was opened for the post itself, so postId is tracked.
    fun reportDialogShown(id: String?) = intent { analyticsInteractor.trackShowReportDialog(id ?: postId) }

    fun screenShown() = intent {
        analyticsInteractor.trackPostScreenShown(postId)
    }

    // The chosen comment becomes state.commentToReply, which sendComment later passes as the
    // parent of the new comment.
    fun replyResponse(comment: CommentModel) = intent {
        commentsAnalyticsInteractor.trackReplyClick(comment.id)
        reduce { postStateReducer.setSelectedComment(comment, state) }
    }

    fun sendComment() = intent {
        // When canSend is false, nothing happens at all: the keyboard stays up and the state is
        // not touched.
        if (!sendCommentInteractor.canSend()) return@intent
        // Without a user the comment is not sent, authorization is opened instead
        if (state.authUserId.isEmpty()) {
            postSideEffect(PostSideEffect.HideKeyboard)
            reduce { postStateReducer.resetState(state) }
            appNavigator.showAuthScreen(true)
            return@intent
        }
        postSideEffect(PostSideEffect.HideKeyboard)
        // The edit path and the send path both start from sendingComment set to true.
        reduce { state.copy(sendingComment = true) }
        if (state.isEditMode) {
            // editComment launches a separate intent, so this one returns at once and the edit
            // finishes later.
            editComment()
            return@intent
        }
        // The comment goes to state.contentId, or to postId while that is empty; a reply target in
        // state makes it a reply.
        sendCommentInteractor.send(state.contentId.ifEmpty { postId }, ContentType.POST, state.commentToReply)
            .onSuccessSuspend { comment ->
                postSideEffect(PostSideEffect.SetInput(""))
                // This notice tells other listeners on this post about the comment, and its
                // sessionId tag lets this screen's own subscription skip it.
                commentsCountNotificationInteractor.notifyCommentAdded(postId, ContentType.POST, sessionId, comment)
                // The counters go up first, then the comment is inserted into that updated state.
                reduce { postStateReducer.insertComment(comment, postStateReducer.increaseCounters(state)) }
                // The list is searched after a 250 ms pause; a comment that is not listed scrolls nothing.
                delay(250)
                // For example, if the new comment sits at index 3 of state.data,
                // ScrollToPosition(3) is posted; if it is missing, indexOfFirst gives -1 and
                // nothing is posted.
                state.data.indexOfFirst { it.itemId == comment.id }.takeIf { it != -1 }
                    ?.let { postSideEffect(PostSideEffect.ScrollToPosition(it)) }
            }
            .onErrorSuspend {
                // On failure the comment state is reset, and no error effect is posted.
                reduce { postStateReducer.resetState(state) }
            }
    }

    // In reply mode closing only drops the reply target; in edit mode it also clears the input and
    // hides the keyboard.
    fun closeReplyComment() = intent {
        if (!state.isEditMode) {
            // With no reply target, an empty id is tracked.
            analyticsInteractor.trackCloseReplyInput(state.commentToReply?.id.orEmpty())
            reduce { postStateReducer.setSelectedComment(null, state) }
            return@intent
        }
        reduce { postStateReducer.cancelEditComment(state) }
        // The input is cleared only after the edit has been cancelled in state.
        postSideEffect(PostSideEffect.SetInput(""))
        postSideEffect(PostSideEffect.HideKeyboard)
    }

    fun commentInputTextChanged(newInput: String) = intent {
        // Every keystroke goes to sendCommentInteractor, and editComment later reads it back with
        // currentText().
        sendCommentInteractor.onTextChanged(newInput)
    }

    // Emits a loading state for the comment, then the state the vote request returns; a throw
    // becomes a non-loading state that carries the error.
    fun commentMakeVote(commentId: String, voteRatingModel: VoteRatingModel, vote: VoteResult) = intent {
        // The request runs inside the flow, so a throw from it reaches catch below.
        flow { emit(makeCommentVote(commentId, voteRatingModel, vote, this@intent)) }
            .onStart { emit(postStateReducer.setCommentLoading(state, true, null, commentId)) }
            .catch { error -> emit(postStateReducer.setCommentLoading(state, false, error, commentId)) }
            .collect { newState -> reduce { newState } }
    }

    // The state is read after the vote request returns, so changes made while it was in flight
    // are kept.
    private suspend fun makeCommentVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        voteResult: VoteResult,
        syntax: SimpleSyntax<ContentScreenState, PostSideEffect>,
    ): ContentScreenState =
        when (val result = voteInteractor.makeVote(commentId, ContentType.COMMENT, voteResult, voteRatingModel)) {
            is Result2.Success -> postStateReducer.setCommentVoteRating(commentId, syntax.state, result.data)
            is Result2.Error -> postStateReducer.setCommentLoading(syntax.state, false, result.error, commentId)
        }

    /**
     * A vote on the post: the footer shows loading while the request runs; the new rating comes
     * back from the server. A failure clears loading and keeps the old rating.
     */
    fun vote(footer: PostFooterModel, voteResult: VoteResult) = intent {
        analyticsInteractor.trackPostReaction(voteResult, postId)
        // The footer loading flag is set before the request; the error branch clears it, and on
        // success updateVoteRating builds the next state.
        reduce { postStateReducer.setFooterLoading(state, true) }
        // The vote targets footer.postId with the footer's current rating model, not the screen's
        // postId.
        when (val result = voteInteractor.makeVote(footer.postId, ContentType.POST, voteResult, footer.voteRatingModel, sessionId)) {
            is Result2.Success -> reduce { postStateReducer.updateVoteRating(state, result.data) }
            is Result2.Error -> {
                reduce { postStateReducer.setFooterLoading(state, false, result.error) }
                // ShowVoteFailed is posted after the state change, so the footer has stopped
                // loading by the time the message shows.
                postSideEffect(PostSideEffect.ShowVoteFailed)
            }
        }
    }

    fun expandParentComment(id: String) = intent {
        reduce { postStateReducer.setCommentFlag(id, state) }
    }

    // replaceParents is emitted first, and then each result of the load is applied under parentId.
    // Every emitted state with a non-null error also posts ShowError, once per such emission.
    fun loadMoreResponses(parentId: String) = intent {
        commentsAnalyticsInteractor.trackLoadMore(parentId)
        // Responses are loaded for state.contentId, or for postId while that is empty.
        commentsFeedInteractor.loadMoreCommentResponses(parentId, state.contentId.ifEmpty { postId }, ContentType.POST)
            .map { responses -> postStateReducer.applyCommentsResult(state, responses, parentId) }
            .onStart { emit(postStateReducer.replaceParents(state, parentId)) }
            .onEach { newState -> if (newState.error != null) postSideEffect(PostSideEffect.ShowError) }
            .collect { newState -> reduce { newState } }
    }

    // commentOwned chooses between the author's own delete and the user-comment delete; both get
    // the same content id, comment id and type.
    fun deleteComment(id: String, commentOwned: Boolean) = intent {
        val result = if (commentOwned) {
            deleteCommentInteractor.deleteComment(state.contentId.ifEmpty { postId }, id, ContentType.POST)
        } else {
            deleteUserCommentInteractor.deleteComment(state.contentId.ifEmpty { postId }, id, ContentType.POST)
        }
        // On success the comment is removed first, and the counters are then lowered on that
        // result.
        result
            .onSuccessSuspend { reduce { postStateReducer.decreaseCounters(postStateReducer.removeComment(state, id)) } }
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
    }

    fun editCommentClick(id: String, text: String) = intent {
        // The interactor's text is set before edit mode starts, so a send right after the click
        // finds the full text in currentText().
        sendCommentInteractor.onTextChanged(text)
        reduce { postStateReducer.startEditComment(state, id) }
        postSideEffect(PostSideEffect.SetInput(text))
    }

    // The edited text comes from sendCommentInteractor.currentText(), and the target comment is
    // state.editingCommentId.
    private fun editComment() = intent {
        // currentText() is read twice, once for the request and again for the state update after
        // the request returns. A failure resets the comment state and posts no error.
        editCommentInteractor.editComment(
            state.contentId.ifEmpty { postId },
            state.editingCommentId,
            ContentType.POST,
            sendCommentInteractor.currentText(),
        )
            .onSuccessSuspend { reduce { postStateReducer.updateCommentText(state, sendCommentInteractor.currentText()) } }
            .onErrorSuspend { reduce { postStateReducer.resetState(state) } }
    }

    fun subscribeBlog(blogId: String) = intent {
        // a subscription request is already running
        if (isSubscribing) return@intent
        isSubscribing = true
        // Only subscribing is requested here; success changes nothing in this screen's state.
        subscribeInteractor.updateSubscription(blogId, ContentType.BLOG, subscribe = true)
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
        isSubscribing = false
    }

    // Each handled branch starts its own intent; the payload is the user or comment id.
    fun onAdminCommentMenuClick(adminActionModel: AdminAction) = intent {
        // A missing payload becomes an empty id, which is still passed on to the chosen action.
        val id = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(id)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(id)
            // Likes from the comment menu go to the payload id as COMMENT content.
            AdminActionType.ADD_LIKES -> onAddReactionsClick(id, VoteResult.VOTE_UP, ContentType.COMMENT)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsClick(id, VoteResult.VOTE_DOWN, ContentType.COMMENT)
        }
    }

    // The post menu acts on the post itself: reactions go to the post, bans to its author.
    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        // authorId comes from the loaded post state, so a click before the content has loaded uses
        // whatever the initial state holds.
        val authorId = state.authorId
        when (adminActionModel.actionType) {
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(authorId)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(authorId)
            AdminActionType.ADD_LIKES -> onAddReactionsClick(postId, VoteResult.VOTE_UP, ContentType.POST)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsClick(postId, VoteResult.VOTE_DOWN, ContentType.POST)
        }
    }

    private fun onPermanentBanClick(userId: String) = intent {
        // A failure posts ShowError; success changes no state here.
        permanentlyBanUserInteractor.execute(userId)
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
    }

    private fun onTemporaryBanClick(userId: String) = intent {
        // The end of the ban in epoch seconds, 3 days from now.
        temporaryBanUserInteractor.execute(userId, DateFormatter.getEpochSecondsAfterDays(TEMPORARY_BAN_DAYS_PERIOD))
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
    }

    // Both admin menus share this method; contentType tells the interactor whether id is a comment
    // or a post.
    private fun onAddReactionsClick(id: String, reactionType: VoteResult, contentType: ContentType) = intent {
        addReactionsToContentInteractor.execute(id, reactionType, contentType)
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
    }

    fun onDeleteUserPostClick() = intent {
        // Success is followed by the event and then by leaving the screen; failure keeps the user
        // on the screen and shows an error.
        deleteUserPostInteractor.execute(postId)
            .onSuccessSuspend {
                // The feeds that list the post drop it when they hear of the deletion.
                eventMediator.send("delete_post", postId)
                // The event is sent before going back, so it goes out while this screen is still
                // active.
                appNavigator.goBack()
            }
            .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
    }

    fun onBestsPostWidgetShown() = intent {
        // Tracked once while this state lives; later calls change nothing.
        if (!state.bestPostShown) {
            analyticsInteractor.trackBestPostsShown()
            reduce { state.copy(bestPostShown = true) }
        }
    }

    fun onContentBlockerCloseClick(id: String) = intent {
        // Only the block with this id is changed, by updateStructuredBlock;
        // appContentBlockerManager is not called.
        reduce { postStateReducer.updateStructuredBlock(state, id) }
    }

    fun onDugoutCloseClick() = intent { reduce { postStateReducer.removeAds(state) } }

    fun onPostRelationClick(id: String, type: BestPostsItemUIRelationType) = intent {
        // A best post's relation opens its blog when it has one, else its author's profile.
        when (type) {
            BestPostsItemUIRelationType.BLOG -> appNavigator.showBlogStartChain(id)
            BestPostsItemUIRelationType.AUTHOR -> appNavigator.showUserScreen(id)
        }
    }

    fun onPremiumClick() = intent { appNavigator.showSubscriptionScreen() }

    fun onShowHiddenCommentClick(id: String) = intent {
        // Only the comment with this id is passed to showComment.
        reduce { postStateReducer.showComment(state, id) }
    }

    // Install links open in the in-app web screen; openBrowser is the method that calls
    // appNavigator.openUrl.
    fun onAppInstallClick(link: String) = intent { appNavigator.showWebScreen(link) }

    fun openAllComments() = intent {
        // Opens the comments screen with no tracking, unlike openComments, which opens the same
        // screen.
        appNavigator.showPostCommentsScreen(state.contentId.ifEmpty { postId })
    }

    fun openComments(top: Boolean) = intent {
        // The top flag is only tracked; both values open the same screen.
        analyticsInteractor.trackCommentsToggle(top)
        appNavigator.showPostCommentsScreen(state.contentId.ifEmpty { postId })
    }

    // The parameter shadows the class's postId, so both calls here use the best post's id.
    fun openBestPost(postId: String) = intent {
        analyticsInteractor.trackGoToBestPost(postId)
        appNavigator.showPostStartChain(postId)
    }

    fun openBlog(blogId: String) = intent {
        analyticsInteractor.trackBlogClick(blogId)
        appNavigator.showBlogStartChain(blogId)
    }

    fun openMorePostsClick() = intent {
        analyticsInteractor.trackGoToAllPosts()
        appNavigator.showPostsContainerScreen(version = false)
    }

    fun openProfile(userId: String) = intent {
        analyticsInteractor.trackUserClick(userId)
        appNavigator.showUserScreen(userId)
    }

    fun openBrowser(url: String) = intent { appNavigator.openUrl(url) }

    // Despite its name, this opens the gallery screen with the url; openBrowser is the method that
    // calls appNavigator.openUrl.
    fun openUrl(url: String) = intent { appNavigator.showGalleryScreen(url) }

    // This method does not navigate; the link goes out as an event through eventMediator, and the
    // listener for that event handles it.
    fun openTextLink(url: String) = intent {
        analyticsInteractor.trackContentUrlClick(url)
        eventMediator.send("open_deep_link_or_external_link", url)
    }

    // Each match action tracks first and then opens the match screen, here on its default tab.
    fun openMatchListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchOpened(matchId)
        appNavigator.showMatchScreen(matchId)
    }

    fun openMatchBroadcastListener(matchId: String) = intent {
        // Opening the broadcast tab is tracked with trackMatchShare.
        matchWidgetAnalyticsInteractor.trackMatchShare(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.BROADCAST)
    }

    fun openMatchStatisticsListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchDetails(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.STATISTICS)
    }

    // This runs directly, not inside an intent, so the tracking call happens at once on the
    // caller's thread.
    fun onMatchWidgetShown(matchId: String) {
        matchWidgetAnalyticsInteractor.trackMatchFirstView(matchId)
    }

    fun openPlayerListener(matchWidgetPlayerModel: LineupPlayer, matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackPlayerClick(matchId, matchWidgetPlayerModel.id)
        // The player opens as a tag looked up by id, with the category string "FOOTBALL_PERSON".
        appNavigator.showTagStartChain(
            TagIdModel(matchWidgetPlayerModel.id, TagIdModel.Type.ID),
            matchWidgetPlayerModel.name,
            "FOOTBALL_PERSON",
        )
    }

    // The match widget carries the stadium's name only, so the tag screen opens by that name.
    fun openStadiumListener(matchWidgetModel: MatchWidgetModel) = intent {
        // The two middle arguments are null, and the category string is "CUSTOM".
        appNavigator.showTagScreen(
            TagIdModel(matchWidgetModel.matchStadium, TagIdModel.Type.UNKNOWN),
            null,
            null,
            "CUSTOM",
            matchWidgetModel.matchStadium,
        )
    }

    fun openTag(tag: TagModel) = intent {
        // The name of the tag's category enum is passed as the category string.
        appNavigator.showTagStartChain(TagIdModel(tag.id, TagIdModel.Type.ID), tag.name, tag.tagCategory.name)
    }

    fun adClick(adUnitId: String) = intent { analyticsInteractor.trackProgrammaticAdClick(adUnitId) }

    fun adShown(adUnitId: String) = intent { analyticsInteractor.trackProgrammaticAdShown(adUnitId) }

    fun trackShare(hyper: Boolean, postTab: Boolean) {
        // This also runs outside any intent, so the share state is set at once on the calling
        // thread.
        shareAnalyticsInteractor.setState(hyper, postTab)
    }

    fun structuredElementShown(itemId: String) = intent {
        // The shown item's id goes out together with every StructuredBodyItem currently in
        // state.data.
        analyticsInteractor.trackItemShown(itemId, state.data.filterIsInstance<StructuredBodyItem>(), postId)
    }

    fun backPressed() = intent { appNavigator.goBack() }
}
