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
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.MatchTab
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
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ShareAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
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
    private val shareAnalyticsInteractor: ShareAnalyticsInteractor,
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

    private var isContentLoaded = false

    // Orbit runs onCreate once, when the container is first used rather than at construction, so
    // onStateCreated never runs twice for one view model. The state starts keyed to this post with
    // POST as the content type.
    override val container: Container<ContentScreenState, PostSideEffect> =
        container(
            initialState = ContentScreenState(id = postId, contentType = ContentType.POST),
            onCreate = { onStateCreated(it) }
        )

    // The first use of the container loads what the screen shows and starts the subscriptions that
    // keep it current.
    private fun onStateCreated(state: ContentScreenState) {
        loadCurrentUserInfo()
        loadAds()
        subscribeToVoteResultNotifications()
        resetAndReload(state)
    }

    // Identifier created once, on first access
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { UUID.randomUUID().toString() }

    // A failed permanent ban reduces the state to itself, so the screen stays as it was and the
    // error goes no further.
    private fun onPermanentBanClick(userId: String) {
        intent {
            permanentlyBanUserInteractor.banPermanently(userId = userId)
                .onErrorSuspend { reduce { state } }
        }
    }

    private fun onTemporaryBanClick(userId: String) {
        intent {
            // The result is passed as banTimeEpochSeconds, so it is the end of the ban in epoch
            // seconds; 3 days is 259,200 seconds after the moment it is computed.
            val endDate = DateFormatter.getEpochSecondsAfterDays(TEMPORARY_BAN_DAYS_PERIOD)
            // As with the permanent ban, a failure leaves the state unchanged.
            temporaryBanUserInteractor.banTemporarily(
                userId = userId,
                banTimeEpochSeconds = endDate
            ).onErrorSuspend { reduce { state } }
        }
    }

    // Runs as an intent, so the navigation call is made from the container's coroutine scope;
    // accountConfirmation is always true here.
    private fun openAuth() {
        intent {
            appNavigator.showAuthScreen(accountConfirmation = true)
        }
    }

    companion object {
        /**
         * Length of a temporary ban in days, used to compute its end time.
         */
        private const val TEMPORARY_BAN_DAYS_PERIOD = 3
    }

    /**
     * Loads the post content. When the content carries a deep link, the comments screen
     * is opened instead of showing the content.
     */
    private fun cleanLoadDataSource(
        intent: SimpleSyntax<ContentScreenState, PostSideEffect>
    ): Flow<ContentScreenState> {
        // An empty language code is passed as null rather than as an empty string.
        val preferredLanguages = langCode.ifEmpty { null }
        return postInteractor.getPostContent(
            id = postId,
            preferredLanguagesString = preferredLanguages,
            tagId = intent.state.selectedTagFilter?.tagId ?: "ALL_COMMENT"
        )
            .onEach { data ->
                if (data.deepLink.isNotEmpty()) {
                    // With a deep link, comments are not marked loaded and the content is not
                    // applied here, but the data still flows on to the best-posts step.
                    appNavigator.showCommentsScreen(data.deepLink)
                } else {
                    commentsFeedInteractor.markCommentsLoaded(data.commentIds)
                    postStateReducer.applyContentData(intent.state, data)
                }
            }
            .flatMapLatest { data ->
                val isBlocked = appContentBlockerManager.isBlocked()
                // flatMapLatest cancels the best-posts collection for the previous content
                // emission when new content arrives, so only the latest author's best posts reach
                // the state. The blocked flag is read once per content emission, not per
                // best-posts update.
                getBestPostsOf(data.authorId).map { bestPosts ->
                    postStateReducer.applyBestPosts(intent.state, data, bestPosts, isBlocked)
                }
            }
            .onStart {
                // The loading state is emitted before the post content is requested, so the screen
                // shows it first.
                emit(postStateReducer.setLoadingState(intent.state))
            }
            .catch { exception ->
                Logger.log(exception)
                // This also covers failures from the best-posts flow and the loading emission,
                // because all of them are upstream of catch. The flow completes after emitting the
                // error state.
                emit(postStateReducer.setErrorState(intent.state))
            }
    }

    private fun sendComplaint(id: String, contentType: ContentType, reason: String) {
        intent {
            // For a comment, the enclosing post is sent as the content it belongs to. For any
            // other type, both content fields are null.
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
    }

    /**
     * Deletes another user's comment; an error is reported as a side effect.
     */
    private fun deleteAnotherUserComment(id: String) {
        intent {
            // An empty contentPostId in the state falls back to the postId this screen was created
            // with.
            val postIdValue = if (state.contentPostId.isEmpty()) postId else state.contentPostId
            // The comment is removed from the state only after a successful delete. On failure the
            // state is left as it was.
            deleteUserCommentInteractor
                .deleteUserComment(postIdValue, id, ContentType.POST)
                .onSuccessSuspend { reduce { postStateReducer.removeComment(state, id) } }
                .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
        }
    }

    /**
     * Resets comment state and reloads comment data, subscribing to
     * deletions, new comments, and auth changes.
     */
    private fun resetAndReload(state: ContentScreenState) {
        resetCommentState()
        reloadData()
        subscribeToCommentDeletions()
        subscribeToCommentAddedNotifications()
        subscribeToAuthNotifications()
    }

    private var actionPending = false

    // True while a blog subscription request runs.
    private var isRefreshing = false

    private fun deleteCurrentUserComment(id: String) {
        intent {
            deleteCommentInteractor
                .deleteComment(
                    // Falls back to the post id while the state has no content id yet.
                    state.contentId.ifEmpty { postId },
                    id,
                    ContentType.POST,
                )
                .onSuccessSuspend { removeComment(id) }
                .onErrorSuspend { postSideEffect(PostSideEffect.ShowError) }
        }
    }

    private suspend fun editComment() {
        intent {
            editCommentInteractor
                .editComment(
                    state.contentId.ifEmpty { postId },
                    state.editingCommentId,
                    ContentType.POST,
                    sendCommentInteractor.currentText(),
                )
                .onSuccessSuspend {
                    actionPending = false
                    // The id is cleared only on success; on error it stays set, so the edit is
                    // still targeted at the same comment.
                    reduce { state.copy(editingCommentId = "") }
                }
                .onErrorSuspend {
                    actionPending = false
                    postSideEffect(PostSideEffect.ShowError)
                }
        }
    }

    private fun trackScreenOpened() {
        analyticsInteractor.trackScreenOpened()
    }

    private fun getBestPosts(sportId: String) =
        flow { emit(getBestPostsInteractor.getBestPosts(sportId).getOrNull()) }
            .map { bestPosts -> mapBestPosts(bestPosts) }

    // Reports a failed action to the user (or asks to log in) and clears the error from the state.
    private suspend fun handleAction(
        newState: ContentScreenState,
        syntax: SimpleSyntax<ContentScreenState, PostSideEffect>,
        sideEffect: ContentSideEffect,
    ) {
        // Checked before the generic branch because a NotAuthException is also a non-null error;
        // it opens auth instead of posting the side effect.
        if (newState.error is NotAuthException) {
            openAuthScreen()
        } else if (newState.error != null) {
            syntax.postSideEffect(sideEffect)
        }
        // Reset on every outcome so a new action can start after success or failure.
        actionPending = false
        // Clearing the error keeps the same failure from being reported again by a later
        // handleAction on this state.
        syntax.reduce { newState.copy(error = null) }
    }

    private fun subscribeToAuthNotifications() {
        // registerIdling = false keeps this never-ending collection out of Orbit's idling
        // tracking, so tests waiting for the container to go idle are not blocked forever.
        intent(registerIdling = false) {
            authorizedStatusInteractor.observeAuthChanges()
                .flatMapLatest { loadPostState(state) }
                .flowOn(dispatchers.io)
                .collect { loadedState -> reduce { loadedState } }
        }
    }

    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            commentsCountNotificationInteractor
                .observeCommentsCount(postId, ContentType.POST)
                .map { addedCommentsCount -> updateCommentsCount(state, addedCommentsCount) }
                .catch { postSideEffect(PostSideEffect.ShowError) }
                .collect { updatedState -> reduce { updatedState } }
        }
    }

    /**
     * The three ad requests run one after another in the same intent, so dugout content waits for
     * both banners. A failed request only skips its own slot.
     */
    private fun loadAds() = intent {
        getHeaderBannerAdInteractor().onSuccessSuspend { onHeaderAdsLoaded(it) }
        getFooterBannerAdInteractor().onSuccessSuspend { onFooterAdsLoaded(it) }
        getDugoutContentInteractor().onSuccessSuspend { onDugoutAdsLoaded(it) }
    }

    // Runs for the whole lifetime of the screen, so it must not block idling.
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        // If the vote stream fails, the current state is emitted once and the stream ends, so
        // later vote updates are no longer applied. Each update is reduced from the state current
        // at that moment.
        voteInteractor.subscribeToVoteChanges(postId, ContentType.POST, sessionId)
            .map { postStateReducer.updatePostVotesStatus(state, it) }
            .catch { emit(state) }
            .collect { newState -> reduce { newState } }
    }

    /**
     * Only a successful load changes state; a failure leaves the current user unchanged.
     */
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor().onSuccessSuspend { onCurrentUserLoaded(it) }
    }

    private suspend fun makeCommentVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        voteResult: VoteResult,
        syntax: SimpleSyntax<ContentScreenState, PostSideEffect>,
    ): ContentScreenState {
        // The new state is built from syntax.state read after the network call returns, so changes
        // made while the vote was in flight are kept. The caller must reduce the returned state.
        return when (val result = voteInteractor.makeVote(commentId, ContentType.COMMENT, voteResult, voteRatingModel)) {
            is Result2.Success -> postStateReducer.updateCommentVoteStatus(commentId, syntax.state, result.data)
            is Result2.Error -> postStateReducer.updateCommentVoteError(syntax.state, false, result.error, commentId)
        }
    }

    private suspend fun makeVote(
        postFooterModel: PostFooterModel,
        voteResult: VoteResult,
        syntax: SimpleSyntax<ContentScreenState, PostSideEffect>,
    ): ContentScreenState {
        // Same order as the comment vote: the post state is read only after the call, and the
        // result is returned for the caller to reduce.
        return when (val result = voteInteractor.makeVote(postFooterModel.postId, ContentType.POST, voteResult, postFooterModel.voteRatingModel)) {
            is Result2.Success -> postStateReducer.updatePostVotesStatus(syntax.state, result.data)
            is Result2.Error -> postStateReducer.updatePostVotesError(syntax.state, false, result.error)
        }
    }

    /**
     * The screen closes only after the new reactions are in state. On error nothing is reduced and
     * the screen stays open.
     */
    private fun onAddReactionsToCommentsClick(id: String, reactionType: VoteResult) = intent {
        addReactionsToContentInteractor(id, reactionType, ContentType.COMMENT)
            .onSuccessSuspend {
                reduce { postStateReducer.onReactionsAdded(it.voteRatingModel) }
                appNavigator.closeSuspend()
            }
            .onErrorSuspend { }
    }

    private fun onAddReactionsToPostClick(id: String, reactionType: VoteResult) =
        intent {
            addReactionsToContentInteractor(id, reactionType, ContentType.POST)
                .onSuccessSuspend {
                    addReactionToPostSuccess(
                        bestsReactions = it
                    )
                }
                .onErrorSuspend { addReactionToPostError() }
        }

    fun onAdminCommentMenuClick(adminActionModel: AdminAction) =
        intent {
            onAdminCommentMenuClick()
            // The id is looked up once, before branching, and may be null. Later calls turn null
            // into an empty string via orEmpty.
            val commentId = state.adminMenuComments.getCommentIdByAdminAction(adminActionModel)
            // Only the first ban case is an is-check; the other ban cases compare by equality.
            // Actions not listed fall to else and do nothing.
            when (adminActionModel) {
                is AdminAction.BanFifteenMinutes, AdminAction.BanThirtyMinutes, AdminAction.BanOneDay, AdminAction.BanOneWeek, AdminAction.BanOneMonth, AdminAction.BanPermanently -> {
                    // true marks a ban started from the comment menu. The post menu passes false
                    // for the same actions.
                    onBanningButtonClicked(adminActionModel, true)
                }
                AdminAction.ChangeHiddenStatus -> {

                    // A comment that is not found counts as not hidden, so this branch then asks
                    // to hide it.
                    val isHidden =
                        state.comments.find { it.data.commentData.id == commentId }?.data?.isHidden
                    // The flag is inverted to request the opposite of the current state. A
                    // top-level comment passes its own id as parentId.
                    onHiddenStatusChangeClicked(
                        isHidden = isHidden != true,
                        id = commentId.orEmpty(),
                        parentId = commentId.orEmpty()
                    )
                }
                AdminAction.DeleteComment -> {
                    onDeleteCommentByAdminMenuClick(commentId.orEmpty())
                }
                AdminAction.DeleteReply -> {

                    // The reply must sit inside a loaded CommentWithReply. Otherwise first throws
                    // NoSuchElementException.
                    val parentCommentId =
                        state.comments.filter { it is CommentWithReply }.first { comment ->
                            (comment as CommentWithReply).replies.any { it.commentData.id == commentId }
                        }.data.commentData.id
                    onDeleteReplyByAdminMenuClick(
                        replyId = commentId.orEmpty(),
                        parentCommentId = parentCommentId
                    )
                }
                else -> Unit
            }
        }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) =
        intent {
            onAdminMenuClick()
            when (adminActionModel) {
                is AdminAction.BanFifteenMinutes, AdminAction.BanThirtyMinutes, AdminAction.BanOneDay, AdminAction.BanOneWeek, AdminAction.BanOneMonth, AdminAction.BanPermanently -> {
                    onBanningButtonClicked(adminActionModel, false)
                }
                AdminAction.ChangeHiddenStatus -> {
                    // Missing post data counts as not hidden, so the request is to hide. Post
                    // hiding has no parent, hence null.
                    onHiddenStatusChangeClicked(
                        isHidden = state.data?.isHidden != true,
                        id = state.currentScreenId,
                        parentId = null
                    )
                }
                AdminAction.DeleteContent -> {
                    onDeleteContentByAdminMenuClick()
                }
                else -> Unit
            }
        }

    fun onAppInstallClick(link: String) = intent { appNavigator.showLeagueScreen(link) }

    fun onBestsPostWidgetShown() = intent {
        // The flag makes the shown event tracked only once while this state lives; later calls
        // change nothing.
        if (!state.isBestsPostsWidgetShown) {
            analyticsInteractor.trackWidgetShown()
            reduce { state.copy(isBestsPostsWidgetShown = true) }
        } else Unit
    }

    fun onContentBlockerCloseClick(id: String) = intent {
        reduce { postStateReducer.updateStructuredBlock(state, id) }
    }

    fun onDeleteUserPostClick() =
        intent {
            deleteUserPostInteractor(postId)
                .onSuccessSuspend { postDeleted() }
                .onErrorSuspend { deletePostError() }
        }

    fun onDugoutCloseClick() = intent { reduce { postStateReducer.closeDugout(state) } }

    fun onPostRelationClick(id: String, type: BestPostsItemUIRelationType) = intent {
        onRelativeContentClick(type, id)
    }

    fun onPremiumClick() = intent {
        appNavigator.showLeagueScreen()
    }

    fun onShowHiddenCommentClick(id: String) = intent {
        reduce { postStateReducer.showHiddenComment(state, id) }
    }

    /**
     * Refreshes the comments count first, while the state still marks the view active, and only
     * then sets isViewActive to false.
     */
    fun onViewDestroyed() = intent {
        refreshCommentsCount()
        reduce { state.copy(isViewActive = false) }
    }

    fun openAllComments() = intent {
        // Falls back to the post id when the state holds no comments id
        appNavigator.showPlayerScreen(
            state.commentsId.ifEmpty { postId }
        )
    }

    /**
     * Tracks the click before navigating, inside the same intent.
     */
    fun openBestPost(postId: String) = intent {
        analyticsInteractor.trackBestPostClick(postId)
        appNavigator.showBestPostScreen(postId)
    }

    /**
     * Passes the state's clubId together with the blog id.
     */
    fun openBlog(blogId: String) = intent {
        analyticsInteractor.trackBlogClick(blogId)
        appNavigator.showBlogScreen(blogId, state.clubId)
    }

    fun openBrowser(url: String) = intent { appNavigator.showLeagueScreen(url) }

    /**
     * Opens the same screen as openAllComments, with the post id as fallback when commentsId is
     * empty. It differs only in tracking `top`.
     */
    fun openComments(top: Boolean) = intent {
        analyticsInteractor.trackCommentsClick(top)
        appNavigator.showPlayerScreen(
            state.commentsId.ifEmpty { postId }
        )
    }

    /**
     * Opens the match screen on the broadcast tab; openMatchStatisticsListener opens the same
     * screen on the statistics tab.
     */
    fun openMatchBroadcastListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchBroadcastClick(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.BROADCAST)
    }

    fun openMatchListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchClick(matchId)
        appNavigator.showMatchStartChain(matchId)
    }

    fun openMatchStatisticsListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchStatisticsClick(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.STATISTICS)
    }

    fun openMorePostsClick() = intent {
        analyticsInteractor.trackMorePostsClick()
        appNavigator.showPostsContainerScreen(state.clubId)
    }

    fun openPlayerListener(matchWidgetPlayerModel: LineupPlayer, matchId: String) = intent {
        // The player's b() value is both the analytics id and the tag id, with type ID.
        matchWidgetAnalyticsInteractor.d(matchId, matchWidgetPlayerModel.b())
        appNavigator.showTagNewsScreen(
            companionTag = TagIdModel(matchWidgetPlayerModel.b(), TagIdModel.Type.ID),
            type = "FOOTBALL_PERSON",
            imageUrl = matchWidgetPlayerModel.e(),
            title = matchWidgetPlayerModel.c(),
            teamId = matchWidgetPlayerModel.h(),
        )
    }

    fun openProfile(userId: String) = intent {
        /* analytics */ analyticsInteractor.n(userId)
        appNavigator.showTeamScreen(userId = userId)
    }

    fun adClick(adUnitId: String) = intent {
        /* analytics */ analyticsInteractor.a(adUnitId)
    }

    fun openStadiumListener(matchWidgetModel: MatchWidgetModel) = intent {
        val matchId = matchWidgetModel.f()

        // The u() flag picks both the analytics action logged and the constant that fills time and
        // iconName of the event object below.
        val event = if (matchWidgetModel.u()) {
            matchWidgetAnalyticsInteractor.e(MatchWidgetAnalyticsActions.STADIUM_CLICK_LIVE, matchId)
            MatchwidgetAnalyticsMapper.AD_EVENT_SCHEDULED
        } else {
            matchWidgetAnalyticsInteractor.e(MatchWidgetAnalyticsActions.STADIUM_CLICK_SCHEDULE, matchId)
            MatchwidgetAnalyticsMapper.AD_EVENT_UPCOMING
        }
        val mev = MatchEventViewObject(
            time = event,
            id = matchWidgetModel.a(),
            iconName = event,
            action = matchWidgetModel.q(),
        )
        // openTag starts its own intent, so this tag still passes through the UNKNOWN check there.
        openTag(
            mev.h()
        )
    }

    fun adShown(adUnitId: String) = intent {
        /* analytics */ analyticsInteractor.b(adUnitId)
    }

    fun openTag(tag: TagModel) = intent {
        // Tags whose id type is UNKNOWN are dropped before analytics or navigation, so nothing is
        // logged or opened for them.
        if (tag.d().type == TagIdModel.Type.UNKNOWN) return@intent
        /* analytics */ analyticsInteractor.j(tag.d().lazy)
        appNavigator.showTagNewsScreen(
            companionTag = tag.d(),
            type = tag.i(),
            title = tag.g(),
            imageUrl = tag.f(),
        )
    }

    fun backPressed() = intent {
        appNavigator.showSearchScreen()
    }

    fun openTextLink(url: String) = intent {
        /* analytics */ analyticsInteractor.c(url)
        // Opening is left to the event mediator; this view model does no navigation for links.
        eventMediator.publish(event = BooleanEvent("open_deep_link_or_external_link", url))
    }


    fun reloadData(isSilent: Boolean) = intent {
        // A non-silent reload reduces the state first, so loadContent receives the reduced state;
        // a silent reload keeps the current state on screen.
        if (!isSilent) reduce { postStateReducer.i(state) }
        loadContent(state, isSilent)
    }

    fun closeReplyComment() = intent {
        if (!state.isReplyComment()) {
            /* analytics */ analyticsInteractor.e(state.replyToComment?.id ?: "")
            // Passing null clears the reply target that replyResponse sets.
            reduce { postStateReducer.v(null, state) }
        } else {
            reduce { postStateReducer.c(state) }
            // Both side effects are posted in this order, ClosePost before OnPostClosed, so
            // collectors see the close request first.
            postSideEffect(PostSideEffect.SetInput(""))
            postSideEffect(PostSideEffect.HideKeyboard)
        }
    }

    fun commentInputTextChanged(newInput: String) = intent {
        // Every text change is forwarded, not just the final text.
        sendCommentInteractor.onTextChanged(newInput)
    }

    fun replyResponse(comment: CommentModel) = intent {
        commentsAnalyticsInteractor.i(comment.id)
        // Setting a reply target is undone by closeReplyComment passing null to the same reducer
        // call.
        reduce { postStateReducer.v(comment, state) }
    }

    fun commentMakeVote(commentId: String, voteRatingModel: VoteRatingModel, vote: VoteResult) {
        intent {
            // The request runs inside the flow, so a throw from it reaches catch below, the same
            // as a throw from the success step.
            flow {
                emit(commentMakeVoteRequest(commentId, vote, voteRatingModel, this@intent))
            }.flatMapConcat {
                commentMakeVoteSuccess(commentId, this@intent)
            }.catch {
                commentMakeVoteFailure(commentId, it, this@intent)
            }.collect(VoteCollector(this))
        }
    }

    fun reportComment(id: String, reason: String) { intent { sendComplaint(id, ContentType.COMMENT, reason) } }
    /**
     * A null id means the dialog was opened for the post, so the post id is tracked.
     */
    fun reportDialogShown(id: String?) { intent { analyticsInteractor.trackReportDialogShown(id ?: postId) } }

    fun deleteComment(id: String, isReply: Boolean) { intent { deleteCommentAction(isReply, id) } }
    fun reportPost(reason: String) { intent { sendComplaint(postId, ContentType.POST, reason) } }

    fun screenShown() {
        intent {
            analyticsInteractor.trackScreenShown(postId)
            reduce { postStateReducer.refreshState(state) }
        }
    }

    fun editCommentClick(id: String, text: String) { intent { startCommentEditing(text, id) } }

    fun sendComment() {
        intent {
            // With nothing to send the intent ends with the keyboard and input left as they are.
            if (!sendCommentInteractor.canSend()) return@intent
            // Empty text sends nothing; it clears the input and calls launchMain(true).
            if (state.text.isEmpty()) {
                postSideEffect(PostSideEffect.HideKeyboard)
                reduce { postStateReducer.resetCommentInput(state) }
                appNavigator.launchMain(true)
            } else {
                postSideEffect(PostSideEffect.HideKeyboard)
                // The sending state is set before the network call, so the input shows progress
                // while send is suspended.
                reduce { postStateReducer.showCommentSending(state) }
                if (state.isEditingComment) {
                    refreshAfterCommentSent()
                } else {
                    // An empty contentId means the comment targets the post itself.
                    val id = state.contentId.ifEmpty { postId }
                    sendCommentInteractor.send(id, ContentType.POST, state.commentModel).onSuccessSuspend {
                        sendCommentSuccess(this@intent)
                    }.onErrorSuspend {
                        sendCommentFailure(it, this@intent)
                    }
                }
            }
        }
    }

    fun expandParentComment(id: String) {
        intent { reduce { postStateReducer.expandParent(id, state) } }
    }

    /**
     * This runs on the caller's thread outside any intent, so it does not touch screen state.
     */
    fun updateFlags(isFollowing: Boolean, isAuthor: Boolean) {
        matchWidgetAnalyticsInteractor.updateFlags(isFollowing, isAuthor)
    }

    fun structuredElementShown(itemId: String) = intent {
        // Only StructuredBodyItem entries of structuredBody reach the tracker.
        analyticsInteractor.trackStructuredElementShown(
            itemId,
            state.structuredBody.filterIsInstance<StructuredBodyItem>(),
            postId,
        )
    }

    fun subscribeBlog(blogId: String) = intent {
        // a subscription request is already running
        if (isRefreshing) return@intent
        // Set before the flow starts, so a call arriving while the request runs returns early.
        isRefreshing = true
        flow { emit(subscribeInteractor.subscribe(blogId)) }
            .map { state.copy(postHeaderModel = it) }
            .onStart { reduce { state.copy(isLoading = true) } }
            .catch {
                // Cleared on failure too, otherwise no later subscribeBlog call could run.
                isRefreshing = false
                reduce { state.copy(error = it, isLoading = false) }
            }
            .collect { postOverviewScreenState ->
                reduce { postOverviewScreenState }
                // Cleared only after the new state is reduced.
                isRefreshing = false
            }
    }

    fun openUrl(url: String) = appNavigator.showGalleryScreen(url)

    fun vote(footer: PostFooterModel, voteResult: VoteResult) = intent {
        flow {
            emit(
                voteInteractor(
                    voteResult = voteResult,
                    model = with(footer) {
                        // Voting the same value as the recorded one lowers the score by 1. A first
                        // vote (isLiked null) adds 1, and switching from the other recorded value
                        // adds 2, e.g. score 10 becomes 12.
                        if (footer.isLiked == voteResult) {
                            // isLiked here is the footer's previous value, not voteResult.
                            VoteModel(header = this, score = score - 1, isLiked = isLiked)
                        } else {
                            VoteModel(
                                header = this,
                                score = if (footer.isLiked == null) score + 1 else score + 2,
                                isLiked = isLiked,
                            )
                        }
                    },
                ),
            )
        }
            .onStart { reduce { state.copy(isLoading = true) } }
            .catch {
                reduce { state.copy(error = it, isLoading = false) }
            }
            .collect { newState -> reduce { newState } }
    }

    fun loadMoreResponses(parentId: String) = intent {
        commentsAnalyticsInteractor.trackLoadMoreResponses(parentId)
        commentsFeedInteractor.loadMoreCommentResponses(
            parentId,
            state.cancelResponsePaggingState,
            ContentType.POST,
        )
            .map { pagingState -> state.copy(cancelResponsePaggingState = pagingState) }
            .onStart { reduce { state.copy(loadingResponsesParentId = parentId) } }
            .collect { newState -> reduce { newState.copy(loadingResponsesParentId = null) } }
    }

    fun onMatchClicked(matchId: String) {
        matchWidgetAnalyticsInteractor.trackMatchClick(matchId)
    }
}
