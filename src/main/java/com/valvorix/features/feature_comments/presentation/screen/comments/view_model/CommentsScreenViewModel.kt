/*
 * Drives the comments screen for one piece of content, named by config.contentId and
 * config.contentType, as an Orbit container. Each public handler the UI calls launches an intent
 * that calls an interactor, folds the result into CommentsScreenState through
 * CommentsStateReducer, and posts one-off CommentsSideEffect values such as keyboard hiding,
 * scrolling and error messages. On creation it loads the user's roles and the first page of
 * comments, then keeps three long-lived subscriptions open: auth changes, vote changes and
 * comments added elsewhere. The sessionId ties sending and the added-comment subscription
 * together. The comment draft is held by sendCommentInteractor, not in the state, and the edit
 * flow reads it back from there.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Content identity and the default sort come from ViewModelArgs, and every collaborator is
 * injected. The view model keeps no mutable fields of its own, so all screen data lives in the
 * container state and changes only through reduce calls.
 */
internal class CommentsScreenViewModel(
    private val config: ViewModelArgs,
    private val commentsFeedInteractor: CommentsInteractor,
    private val sendCommentInteractor: SendCommentInteractor,
    private val getAABannerAdInteractor: GetAABannerAdInteractor,
    private val getNativeBannerAdInteractor: GetAdsDetailsUseCase,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val commentsCountNotificationInteractor: CommentCountNotificator,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val stateReducer: CommentsStateReducer,
    private val analyticsInteractor: CommentsAnalyticsInteractor,
    private val deleteCommentInteractor: DeleteCommentInteractor,
    private val editCommentInteractor: EditCommentInteractor,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
    private val appContentBlockerManager: ContentBlocker,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val deleteUserCommentInteractor: DeleteUserCommentInteractor,
    private val getCommentsFiltersInfoInteractor: GetCommentsFiltersInfoInteractor
) : ContainerHost<CommentsScreenState, CommentsSideEffect>,
    ViewModel() {

    // One random id per view model instance. The same value is passed as sendId when a sent
    // comment is announced, and as sessionId to both notification observers below.
    // LazyThreadSafetyMode.SYNCHRONIZED makes concurrent first reads share one value.
    private val sessionId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UUID.randomUUID().toString() }

    // The container starts from a default CommentsScreenState, and Orbit runs onCreate once, on
    // the container's first use. Each call below launches its own intent, so the user-info load,
    // the reload and the three subscriptions run concurrently. Their order fixes only launch
    // order, not completion order.
    override val container =
        container<CommentsScreenState, CommentsSideEffect>(CommentsScreenState(), onCreate = {
            loadCurrentUserInfo()
            reloadData()
            subscribeToAuthNotifications()
            subscribeToVoteResultNotifications()
            subscribeToCommentAddedNotifications()
        })

    private fun loadCurrentUserInfo() {
        intent {
            // Only success updates the state. On error the roles stay as in the initial state and
            // nothing is shown.
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { userModel ->
                reduce { state.copy(currentUserRoles = userModel.userRoles) }
            }
        }
    }

    // Loads the comments from scratch; the flow starts with the given state.
    private fun cleanLoadDataSource(
        syntax: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
        newState: CommentsScreenState = stateReducer.showLoadingItem(syntax.state)
    ): Flow<CommentsScreenState> =
        commentsFeedInteractor.reloadData(
            config.contentId,
            config.contentType,
            newState.sortType,
            newState.selectedCommentTagFilter.tagId
        ).map { result ->
            stateReducer.updateCommentsWithAds(
                state = syntax.state,
                commentsResult = result,
                updatedAaBanner = getAABannerAdInteractor.execute().getOrNull(),
                updatedNativeBanner = getNativeBannerAdInteractor.execute().getOrNull(),
                isLoadMore = true,
                updatedAdsFooterBannerModel = getFooterBannerAdInteractor.execute().getOrNull(),
            )
        }.onStart {
            // Emitting newState first shows it before the reload returns; by default that is the
            // reducer's loading item added to the current state. Each later reload result is
            // merged with freshly fetched AA, native and footer banners, and a failed ad fetch
            // passes null for that banner through getOrNull.
            emit(newState)
        }

    // handlers
    fun openProfile(userId: String) {
        // The analytics call and the navigation run in one intent, so the profile event is
        // recorded before the user screen is requested.
        intent {
            analyticsInteractor.onProfileOpened(userId)
            appNavigator.showUserScreen(userId)
        }
    }

    fun replyResponse(comment: CommentModel) {
        intent {
            // The click is tracked with the comment's id, then the reducer records the comment as
            // the reply target. sendComment later passes state.commentToReply to the send call.
            analyticsInteractor.trackReplyClick(comment.id)
            reduce {
                stateReducer.setSelectedComment(
                    comment = comment,
                    state = state
                )
            }
        }
    }

    fun closeReplyComment() {
        intent {
            // In edit mode, closing cancels the edit. The input is reset, Dismiss and then
            // HideKeyboard are posted, and the reply-closed analytics and reply reset below are
            // skipped.
            if (state.isEditMode) {
                reduce { stateReducer.resetCommentInput(state) }
                postSideEffect(CommentsSideEffect.Dismiss)
                postSideEffect(CommentsSideEffect.HideKeyboard)
                return@intent
            }
            // With no reply target the analytics event still fires, with an empty id.
            analyticsInteractor.onReplyClosed(state.commentToReply?.id ?: "")
            reduce {
                stateReducer.setSelectedComment(
                    comment = null,
                    state = state
                )
            }
        }
    }

    fun loadMore() {
        intent {
            // Skips while a load is running or when the last page reported no more. The next page
            // is requested from state.endCursor with the current sort.
            if (state.loading.not() && state.hasMore) {
                commentsFeedInteractor.loadMoreComments(
                    contentId = config.contentId,
                    contentType = config.contentType,
                    sortType = state.sortType,
                    endCursor = state.endCursor
                ).map { result ->
                    stateReducer.applyCommentsResult(
                        state = state,
                        commentsResult = result
                    )
                }.onStart {
                    // sortComments runs on the current state before the page arrives. Each result
                    // is then applied to the state as it is when the result arrives, not as it was
                    // when the request started.
                    reduce { stateReducer.sortComments(state) }
                }.collect { newState ->
                    reduce { newState }
                }
            }
        }
    }

    fun loadMoreResponses(parentId: String) {
        intent {
            analyticsInteractor.trackLoadMore(parentId)

            // Further replies of one parent are requested with the selected tag filter's id, and
            // no sort is passed.
            commentsFeedInteractor.loadMoreCommentResponses(
                parentId = parentId,
                contentId = config.contentId,
                contentType = config.contentType,
                superTagFilter = state.selectedCommentTagFilter.tagId
            ).map { newComments ->
                stateReducer.setReplyCommentsResponse(
                    parentId = parentId,
                    commentsResult = newComments,
                    state = state
                )
            }.onStart {
                // insertReplies runs before the request result comes back. Each result is then
                // applied by setReplyCommentsResponse to the latest state for the same parentId.
                reduce { stateReducer.insertReplies(state, parentId) }
            }.collect { newState ->
                reduce { newState }
            }
        }
    }

    fun expandParentComment(id: String) {
        intent {
            reduce {
                stateReducer.expandComment(
                    state = state,
                    id = id
                )
            }
        }
    }

    fun sendComment() {
        intent {
            // When the interactor says sending is not allowed, the intent returns without posting
            // anything or changing state.
            if (sendCommentInteractor.canSend().not()) return@intent
            if (sendCommentInteractor.currentText().isEmpty()) {
                postSideEffect(CommentsSideEffect.HideKeyboard)
                reduce { state.copy(sendingComment = false) }
                appNavigator.showAuthScreen(true)
                return@intent
            }
            // The keyboard is hidden first. From here sendingComment is true until an outcome
            // below resets it or the reducer changes it.
            postSideEffect(CommentsSideEffect.HideKeyboard)
            reduce { state.copy(sendingComment = true) }
            // An edit reuses the send action: editComment submits the draft for
            // state.editingCommentId instead of creating a new comment.
            if (state.isEditMode) {
                editComment()
                return@intent
            }
            when (
                val result = sendCommentInteractor.send(
                    contentId = config.contentId,
                    contentType = config.contentType,
                    replyComment = state.commentToReply
                )
            ) {
                is Result2.Success -> {
                    // On success the comment is announced three ways: analytics, the feed
                    // interactor's onCommentAdded, and the count notificator. The notificator's
                    // parentId carries this instance's sessionId, which lets
                    // subscribeToCommentAddedNotifications here drop the echo.
                    val sentComment: CommentModel = result.data
                    analyticsInteractor.trackCommentClick(sentComment.id)
                    commentsFeedInteractor.onCommentAdded(sentComment)
                    commentsCountNotificationInteractor.notifyCommentAdded(
                        contentId = config.contentId,
                        contentType = config.contentType,
                        parentId = sessionId,
                        commentModel = sentComment
                    )
                    postSideEffect(CommentsSideEffect.Dismiss)
                    // The reducer inserts the returned comment into the local list directly,
                    // without a reload.
                    reduce {
                        stateReducer.insertComment(
                            comment = sentComment,
                            state = state
                        )
                    }
                    // Waits 250 ms before looking the comment up in state.data and posting the
                    // scroll.
                    delay(250L)

                    // indexOfFirst gives -1 when the comment is not in state.data, and takeIf
                    // turns that into null, so no scroll is posted. If the reducer placed the
                    // comment third, ScrollToPosition(2) is posted.
                    val position = state.data.indexOfFirst { it.id == sentComment.id }.takeIf { it != -1 }
                    if (position != null) {
                        postSideEffect(CommentsSideEffect.ScrollToPosition(position))
                    }
                }

                is Result2.Error -> {
                    // A failed send posts ErrorLoad and clears sendingComment, so the send action
                    // is no longer shown as busy.
                    postSideEffect(CommentsSideEffect.ErrorLoad)
                    reduce { state.copy(sendingComment = false) }
                }
            }
        }
    }

    fun editCommentClick(id: String, text: String) {
        intent {
            reduce {
                // Records which comment is being edited, then posts SetInput with its current text
                // so the UI can fill the input. sendComment checks state.isEditMode to route the
                // next send to editComment.
                stateReducer.setPendingCommentId(
                    id = id,
                    state = state
                )
            }
            postSideEffect(CommentsSideEffect.SetInput(text))
        }
    }

    fun makeVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult
    ) {
        intent {
            flow {
                // The private overload does the network call inside flow { }. That way onStart
                // marks the comment as loading first, and catch resets its loading flag if the
                // call throws.
                emit(makeVote(commentId, voteRatingModel, vote, this@intent))
            }.onStart {
                reduce { stateReducer.updateCommentState(state, loading = true, commentId = commentId) }
            }.catch {
                reduce { stateReducer.updateCommentState(state, loading = false, commentId = commentId) }
            }.collect { newState ->
                // A signed-out user is sent to sign in; any other vote error is shown once and
                // not kept in the state.
                if (newState.error is NotAuthException) {
                    appNavigator.showAuthScreen(true)
                } else if (newState.error != null) {
                    postSideEffect(CommentsSideEffect.ErrorDeleted)
                }
                // The error is set to null before storing, so a vote error is acted on once and
                // never kept in the state.
                reduce { newState.copy(error = null) }
            }
        }
    }

    // Reads syntax.state only after voteInteractor returns, so the new rating or the error is
    // applied to the state current at that time. The comment id is passed as the content id with
    // ContentType.COMMENT.
    private suspend fun makeVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult,
        syntax: SimpleSyntax<CommentsScreenState, CommentsSideEffect>
    ): CommentsScreenState =
        when (
            val result = voteInteractor.makeVote(
                contentId = commentId,
                contentType = ContentType.COMMENT,
                voteResult = vote,
                voteRatingModel = voteRatingModel
            )
        ) {
            is Result2.Success -> stateReducer.updateCommentVote(
                commentId = commentId,
                state = syntax.state,
                voteRatingModel = result.data
            )

            is Result2.Error -> stateReducer.updateCommentState(
                state = syntax.state,
                loading = false,
                error = result.error,
                commentId = commentId
            )
        }

    fun commentInputTextChanged(newInput: String) {
        intent {
            // The draft is held by sendCommentInteractor. editComment reads it back from there
            // with currentText().
            sendCommentInteractor.onTextChanged(newInput)
        }
    }

    fun onAdminMenuClick(adminActionModel: AdminAction) {
        intent {
            // A missing payload becomes an empty string, which is passed on unchanged as the
            // target id.
            val id = adminActionModel.payload.orEmpty()
            // Each admin action launches its own intent through a private handler. ADD_LIKES maps
            // to VOTE_UP and SUBTRACT_LIKES to VOTE_DOWN.
            when (adminActionModel.actionType) {
                AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(id, VoteResult.VOTE_UP)

                AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(id, VoteResult.VOTE_DOWN)

                AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(id)

                AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(id)
            }
        }
    }

    // Sends the draft from sendCommentInteractor as the new text of state.editingCommentId. On
    // success the reducer chain runs from the inside out: markCommentEdited, then sendingComment =
    // false, then updateCommentText with the draft, and resetCommentInput last. Dismiss is posted
    // after that. On failure the input is reset as well, sendingComment is cleared and ErrorLoad
    // is posted.
    private suspend fun editComment() {
        intent {
            editCommentInteractor.editComment(
                contentId = config.contentId,
                commentId = state.editingCommentId,
                contentType = config.contentType,
                text = sendCommentInteractor.currentText()
            ).onSuccessSuspend {
                reduce {
                    stateReducer.resetCommentInput(
                        stateReducer.updateCommentText(
                            stateReducer.markCommentEdited(state.editingCommentId, state).copy(sendingComment = false),
                            sendCommentInteractor.currentText()
                        )
                    )
                }
                postSideEffect(CommentsSideEffect.Dismiss)
            }.onErrorSuspend {
                reduce { stateReducer.resetCommentInput(state).copy(sendingComment = false) }
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    fun deleteComment(
        id: String,
        isCurrentUser: Boolean
    ) {
        intent {
            // isCurrentUser picks the interactor. The user's own comment goes through
            // deleteCommentInteractor, anyone else's through deleteUserCommentInteractor. Both
            // remove the comment from the state only on success and post ErrorLoad on failure.
            if (isCurrentUser) {
                deleteCurrentUserComment(id)
            } else {
                deleteAnotherUserComment(id)
            }
        }
    }

    fun onCommentsFilterClick(filter: CommentTagFilterUIModel) {
        intent {
            // selectFilter builds the new state with the chosen filter, and that state seeds
            // cleanLoadDataSource. The reload therefore uses its sortType and tag id, and that
            // state is emitted first.
            cleanLoadDataSource(
                this,
                stateReducer.selectFilter(
                    state = state,
                    selectedFilter = filter
                )
            ).collect { newState ->
                reduce { newState }
            }
        }
    }

    fun onLoadMoreRetryClick(id: String) {
        intent {
            // The error item is removed before loadMore starts, so the list stops showing it while
            // the retry runs. loadMore still applies its loading and hasMore guard and may skip
            // the request.
            reduce { stateReducer.removeErrorItem(state) }
            loadMore()
        }
    }

    fun onShowHiddenCommentClick(id: String) {
        intent {
            reduce {
                // Only the state changes here; nothing is fetched.
                stateReducer.showHiddenComment(
                    state = state,
                    commentId = id
                )
            }
        }
    }

    // Ad click and ad shown handlers record analytics only; the state is not changed.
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

    fun onAppInstallClick(link: String) {
        intent {
            appNavigator.showWebScreen(link)
        }
    }

    fun onPremiumClick() {
        intent {
            appNavigator.showSubscriptionScreen()
        }
    }

    fun screenShown() {
        intent {
            // Tracks the screen open with the content id. This is not tied to onCreate, so the
            // caller decides when it fires.
            analyticsInteractor.trackScreenOpened(config.contentId)
        }
    }

    fun onBackClick() {
        // Unlike the other handlers this runs outside an intent, directly in the caller's context.
        appNavigator.goBack()
    }

    private fun onPermanentBanClick(id: String) {
        intent {
            // Only failure is reported. A successful ban changes no state on this screen.
            permanentlyBanUserInteractor.execute(id).onErrorSuspend {
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    private fun onTemporaryBanClick(id: String) {
        intent {
            // The ban end is the value DateFormatter.getEpochSecondsAfterDays(3) returns.
            temporaryBanUserInteractor.execute(
                id = id,
                until = DateFormatter.getEpochSecondsAfterDays(3)
            ).onErrorSuspend {
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    fun reportComment(id: String, reason: String) {
        intent {
            // The report targets the comment as content of type COMMENT, with the screen's content
            // and type as its parent. Success posts ShowReportSuccessful carrying the returned
            // data, and any error posts NetworkError.
            when (
                val result = complaintsInteractor.makeComplaint(
                    contentId = id,
                    contentType = ContentType.COMMENT,
                    parentId = config.contentId,
                    commentParentContentType = config.contentType,
                    message = reason
                )
            ) {
                is Result2.Success -> postSideEffect(CommentsSideEffect.ShowReportSuccessful(result.data))
                is Result2.Error -> postSideEffect(CommentsSideEffect.NetworkError)
            }
        }
    }

    fun reportDialogShown(commentId: String?) {
        intent {
            // A null comment id is tracked as an empty string.
            analyticsInteractor.trackReport(commentId.orEmpty())
        }
    }

    fun reloadData() {
        intent {
            // Skips while a load is already running. The sort tracked is config.sortType from the
            // args, not the state's current sort.
            if (state.loading) return@intent
            analyticsInteractor.trackSortChanged(config.sortType, config.contentId)
            // The tag filters are fetched first. Only if that succeeds are they stored and a clean
            // load started; a failed tag request shows the reducer's error state and loads no
            // comments.
            getCommentsFiltersInfoInteractor.execute(config.contentId, config.contentType).onSuccessSuspend {
                reduce {
                    stateReducer.setCommentTags(
                        state = state,
                        tags = it
                    )
                }
                cleanLoadDataSource(this).collect { newState -> reduce { newState } }
            }.onErrorSuspend {
                reduce {
                    stateReducer.showError(
                        state = state,
                        e = it
                    )
                }
            }
        }
    }

    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) {
        intent {
            // Adds reactions to a comment as an admin action. Only failure is shown, through
            // ErrorLoad.
            addReactionsToContentInteractor.execute(
                id = id,
                voteResult = reactionType,
                contentType = ContentType.COMMENT
            ).onErrorSuspend {
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    private fun deleteAnotherUserComment(
        id: String
    ) {
        intent {
            deleteUserCommentInteractor.deleteComment(
                contentId = config.contentId,
                commentId = id,
                contentType = config.contentType
            ).onSuccessSuspend {
                // В случае успешного удаления
                reduce {
                    stateReducer.removeComment(
                        state = state,
                        id = id
                    )
                }
            }.onErrorSuspend {
                // В случае ошибки удаления
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    private fun deleteCurrentUserComment(
        id: String
    ) {
        intent {
            deleteCommentInteractor.deleteComment(
                contentId = config.contentId,
                commentId = id,
                contentType = config.contentType
            ).onSuccessSuspend {
                // В случае успешного удаления
                reduce {
                    stateReducer.removeComment(
                        state = state,
                        id = id
                    )
                }
            }.onErrorSuspend {
                // В случае ошибки удаления
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }
        }
    }

    // subscriptions
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun subscribeToAuthNotifications() {
        // registerIdling = false keeps this endless collection from counting as pending work in
        // Orbit's idling tracking. Each auth notification starts a clean reload, and flatMapLatest
        // cancels a reload still running when the next notification arrives. flowOn moves only the
        // upstream observation to the io dispatcher.
        intent(registerIdling = false) {
            authorizedStatusInteractor.observeNotifications()
                .flowOn(dispatcherProvider.io)
                .flatMapLatest { cleanLoadDataSource(this@intent) }
                .collect { newState ->
                    reduce { newState }
                }
        }
    }

    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            // Filtering on sessionId drops the notifications this instance sent itself in
            // sendComment, which already inserted that comment. The remaining comments are
            // inserted into the latest state.
            commentsCountNotificationInteractor.subscribeToCommentAddedNotifications(
                contentId = config.contentId,
                contentType = config.contentType
            ).filter { it.parentId != sessionId }
                .flowOn(dispatcherProvider.io)
                .map { update ->
                    stateReducer.insertComment(
                        comment = update.commentModel,
                        state = state
                    )
                }.catch {
                    // catch posts ErrorLoad and completes the flow, so no later notifications are
                    // received by this subscription.
                    postSideEffect(CommentsSideEffect.ErrorLoad)
                }.collect { newState ->
                    reduce { newState }
                }
        }
    }

    private fun subscribeToVoteResultNotifications() {
        intent(registerIdling = false) {
            // Vote changes for comments are applied by id to the latest state, with sessionId
            // passed as extra. As with the added-comment subscription, an error posts ErrorLoad
            // and ends this subscription.
            voteInteractor.subscribeToVoteChanges(
                contentType = ContentType.COMMENT,
                extra = sessionId
            ).map { vote ->
                stateReducer.updateCommentVote(
                    commentId = vote.id,
                    state = state,
                    voteRatingModel = vote.vote
                )
            }.catch {
                postSideEffect(CommentsSideEffect.ErrorLoad)
            }.collect { newState ->
                reduce { newState }
            }
        }
    }
}
