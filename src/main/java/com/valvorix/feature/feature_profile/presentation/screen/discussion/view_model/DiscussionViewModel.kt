/*
 * Drives one discussion thread through an Orbit container. Each public method runs as an intent
 * that reads the current DiscussionState, calls a domain interactor and writes the outcome back,
 * mostly through DiscussionStateReducer. One-off UI events go out as DiscussionSideEffect. Loading
 * takes two steps, the thread's main info and then a page of replies, and the page's end cursor is
 * kept in state for the next page. The methods that act on the thread's content return early while
 * parentContent is still null. The typed text is held by SendCommentInteractor rather than in
 * state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetCommentsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionPageInteractor
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.DiscussionCommentsSortUIType
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * One discussion thread: its first comment and the replies, page by page, in the chosen order; the
 * viewer replies, edits and deletes their comments, votes, reports, and a moderator uses the admin
 * menu. Comments read are reported back so the thread's unread count goes down.
 */
class DiscussionViewModel(
    private val threadId: String,
    private val getDiscussionMainInfoInteractor: LoadDiscussionInteractor,
    private val getDiscussionCommentsInteractor: GetCommentsInteractor,
    private val sendLastCommentReadInteractor: LoadDiscussionPageInteractor,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val stateReducer: DiscussionStateReducer,
    private val sendCommentInteractor: SendCommentInteractor,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val userThreadAnalyticsInteractor: AnalyticsInteractor,
    private val deleteCommentInteractor: DeleteCommentInteractor,
    private val editCommentInteractor: EditCommentInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val deleteUserCommentInteractor: DeleteUserCommentInteractor,
) : ViewModel(), ContainerHost<DiscussionState, DiscussionSideEffect> {

    /**
     * The container starts from a default DiscussionState, in which isLoading is true. Its create
     * block launches two separate intents, so the user's roles and avatar may arrive before or
     * after the comments.
     */
    override val container: Container<DiscussionState, DiscussionSideEffect> =
        container(DiscussionState()) {
            loadCurrentUserInfo()
            reloadData()
        }

    /**
     * On failure nothing is reduced, so the defaults stay: roles of just USER and an empty avatar.
     * An uploaded avatar takes priority over the profile image.
     */
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
            reduce { state.copy(currentUserRoles = user.userRoles, avatar = user.userUploadedAvatar ?: user.image) }
        }
    }

    /** The thread's first comment and content, then the first page of replies in the chosen order. */
    fun reloadData() = intent {
        // Clearing the error hides a previous failure while retrying. Clearing the cursor makes
        // the next loadMore start after this reload's first page rather than after an old one.
        reduce { state.copy(isLoading = true, error = null, cursor = null) }
        // Replies are requested only after the main info succeeds, because the request needs
        // info.parentContent. The empty cursor asks for the first page. A failure at either step
        // goes to setError.
        getDiscussionMainInfoInteractor.execute(threadId)
            .onSuccessSuspend { info ->
                getDiscussionCommentsInteractor.execute(threadId, info.parentContent, "", state.sortType)
                    .onSuccessSuspend { comments ->
                        reduce {
                            // The page's endCursor is stored so that loadMore asks for the page
                            // after this one.
                            stateReducer.applyCommentsPage(state, comments, info).copy(cursor = comments.paginationInfo.endCursor)
                        }
                    }
                    .onErrorSuspend { error -> reduce { stateReducer.setError(state, error) } }
            }
            .onErrorSuspend { error -> reduce { stateReducer.setError(state, error) } }
    }

    fun loadMore() = intent {
        val parent = state.parentContent ?: return@intent
        // This skips the call while a full load or a page load is running, or once the server has
        // reported no more pages. Repeated scroll triggers therefore do not request the same page
        // twice.
        if (state.isLoading || state.isPaginationLoading || !state.canLoadMore) return@intent
        // The error path below drops the last element of items, so the row this adds must end up
        // last.
        reduce { stateReducer.addLoadingItem(state) }
        // A null cursor becomes an empty string, which is the same request as the first page.
        getDiscussionCommentsInteractor.execute(threadId, parent, state.cursor.orEmpty(), state.sortType)
            .onSuccessSuspend { comments ->
                reduce { stateReducer.appendComments(state, comments).copy(cursor = comments.paginationInfo.endCursor) }
            }
            .onErrorSuspend {
                // The loading row is removed and the loaded comments stay. canLoadMore is
                // untouched, so scrolling can try again.
                reduce { state.copy(isPaginationLoading = false, items = state.items.dropLast(1)) }
                postSideEffect(DiscussionSideEffect.ShowErrorSnackbar)
            }
    }

    /** The selector reports the order's name; the replies are loaded again in that order. */
    fun sortComments(type: String) = intent {
        val parent = state.parentContent ?: return@intent
        // Only the exact name "NEWEST" selects SortType.NEW; "OLDEST" or any other string falls
        // back to AT_FIRST.
        val sort = if (type == DiscussionCommentsSortUIType.NEWEST.name) SortType.NEW else SortType.AT_FIRST
        // Choosing the order already shown makes no request.
        if (sort == state.sortType) return@intent
        // A new order restarts from the first page, with an empty cursor, and isLoading is not set
        // meanwhile.
        getDiscussionCommentsInteractor.execute(threadId, parent, "", sort)
            .onSuccessSuspend { comments ->
                reduce { stateReducer.sortComments(state, comments, sort).copy(cursor = comments.paginationInfo.endCursor) }
            }
            .onErrorSuspend { postSideEffect(DiscussionSideEffect.ErrorSideEffect) }
    }

    /**
     * This is not an intent: the text goes straight to SendCommentInteractor, which sendComment
     * later reads with currentText.
     */
    fun onCommentTextChanged(text: String) {
        sendCommentInteractor.onTextChanged(text)
    }

    /** Sends the input as a new reply, or as the new text of the comment being edited. */
    fun sendComment() = intent {
        val parent = state.parentContent ?: return@intent
        val text = sendCommentInteractor.currentText()
        // In this class, isEditing is set only by editCommentClick. It is cleared by
        // replyResponse, onPrimaryImageClick and a successful edit, so it decides whether the
        // input replaces a comment's text or posts a new reply. The edit branch returns before the
        // canSend check.
        if (state.isEditing) {
            // While editing, replyTargetId holds the edited comment's id, set by editCommentClick.
            val id = state.replyTargetId
            editCommentInteractor.editComment(parent.id, id, parent.contentType, text)
                .onSuccessSuspend {
                    // On a rejected edit, isEditing stays true and the text stays in the input, so
                    // sending again retries the edit.
                    reduce { stateReducer.updateCommentText(state, text).copy(isEditing = false, selectedComment = null) }
                    postSideEffect(DiscussionSideEffect.CommentEditFailed)
                    postSideEffect(DiscussionSideEffect.ClearCommentFocus)
                }
                .onErrorSuspend { postSideEffect(DiscussionSideEffect.CommentEditRejected) }
            return@intent
        }
        if (!sendCommentInteractor.canSend()) return@intent
        // The error path undoes this with clearProgress.
        reduce { state.copy(isAddingComment = true) }
        // This picks the same comment as DiscussionState.parentComment: the chosen comment, or
        // else the thread's first comment, or null when there is neither.
        val replyTo = state.selectedComment ?: state.mainInfo?.initialComment
        sendCommentInteractor.send(parent.id, parent.contentType, replyTo)
            .onSuccessSuspend { comment ->
                reduce { stateReducer.reset(stateReducer.addComment(comment, state)) }
                // A new reply ends with the same two effects as an edit, so the input is left in
                // the same condition either way.
                postSideEffect(DiscussionSideEffect.CommentEditFailed)
                postSideEffect(DiscussionSideEffect.ClearCommentFocus)
            }
            .onErrorSuspend { error ->
                reduce { stateReducer.clearProgress(state) }
                // A failure caused by not being signed in opens the login screen instead of
                // showing the error effect.
                if (error is NotAuthException) appNavigator.showAuthScreen(isLogin = true)
                else postSideEffect(DiscussionSideEffect.ErrorSideEffect)
            }
    }

    /** The comment to answer goes above the input. */
    fun replyResponse(comment: CommentModel) = intent {
        // The reply target is set first and the chosen comment is applied on top of that result.
        // isEditing is forced to false so that a following send posts a new reply.
        reduce { stateReducer.setSelectedComment(comment, stateReducer.setReplyTarget(state, comment.id)).copy(isEditing = false) }
    }

    /** Drops the reply or edit target above the input. */
    fun onPrimaryImageClick() = intent {
        // Leaving edit mode also posts this effect so the edited text, which was put into the
        // input by SetCommentText, does not stay there.
        if (state.isEditing) postSideEffect(DiscussionSideEffect.CommentEditFailed)
        reduce { stateReducer.setSelectedComment(null, stateReducer.reset(state)).copy(isEditing = false) }
    }

    fun editCommentClick(id: String, text: String) = intent {
        // The comment is looked up among the shown rows. If no CommentModel has this id,
        // selectedComment becomes null, but the edit target and the input text are still set.
        val comment = state.items.firstOrNull { it is CommentModel && it.id == id } as? CommentModel
        reduce { stateReducer.setSelectedComment(comment, stateReducer.setReplyTarget(state, id)).copy(isEditing = true) }
        postSideEffect(DiscussionSideEffect.SetCommentText(text))
    }

    /** The viewer deletes their own comment; a moderator deletes another user's. */
    fun deleteComment(id: String, selfComment: Boolean) = intent {
        val parent = state.parentContent ?: return@intent
        // Both interactors take the same arguments; selfComment alone chooses which one is called.
        val result = if (selfComment) {
            deleteCommentInteractor.deleteComment(parent.id, id, parent.contentType)
        } else {
            deleteUserCommentInteractor.deleteComment(parent.id, id, parent.contentType)
        }
        // The row is removed only after the server confirms the deletion; a failure posts the
        // comment's id so the UI can react to that one comment.
        result
            .onSuccessSuspend { reduce { stateReducer.removeComment(state, id) } }
            .onErrorSuspend { postSideEffect(DiscussionSideEffect.CommentDeleteFailed(id)) }
    }

    fun makeVote(commentId: String, rating: VoteRatingModel, vote: VoteResult) = intent {
        // setCommentError is called with true before the request. Only the failure path calls it
        // again with false; success replaces the rating through updateCommentRating.
        reduce { stateReducer.setCommentError(state, true, null, commentId) }
        voteInteractor.makeVote(commentId, ContentType.COMMENT, vote, rating)
            .onSuccessSuspend { newRating -> reduce { stateReducer.updateCommentRating(commentId, state, newRating) } }
            .onErrorSuspend { error ->
                reduce { stateReducer.setCommentError(state, false, null, commentId) }
                if (error is NotAuthException) appNavigator.showAuthScreen(isLogin = true)
                else postSideEffect(DiscussionSideEffect.VoteErrorSideEffect)
            }
    }

    fun expandParentComment(id: String) = intent {
        reduce { stateReducer.toggleCommentState(state, id) }
    }

    fun report(commentId: String, reason: String) = intent {
        // Without parentContent the complaint is still sent, with a null parent id and a null
        // parent type.
        val parent = state.parentContent
        complaintsInteractor.makeComplaint(
            contentId = commentId,
            contentType = ContentType.COMMENT,
            parentId = parent?.id,
            commentParentContentType = parent?.contentType,
            message = reason,
        ).onSuccessSuspend { status -> postSideEffect(DiscussionSideEffect.ReportStatusChanged(status)) }
            .onErrorSuspend { postSideEffect(DiscussionSideEffect.ReportFailed) }
    }

    fun reportDialogShown(id: String?) = intent {
        // Only the click is tracked; the complaint itself is sent by report.
        analyticsInteractor.trackReportClicked()
    }

    fun onAdminMenuClick(action: AdminAction) = intent {
        // A missing payload is passed on as an empty string.
        val payload = action.payload.orEmpty()
        when (action.actionType) {
            // Like and dislike additions update the list on success. The two ban actions only
            // report failures.
            AdminActionType.ADD_LIKES -> addReaction(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> addReaction(payload, VoteResult.VOTE_DOWN)
            // The temporary ban ends three days from now, given in epoch seconds by DateFormatter.
            AdminActionType.TEMPORARY_BAN -> temporaryBanUserInteractor.execute(payload, DateFormatter.getEpochSecondsAfterDays(3))
                .onErrorSuspend { postSideEffect(DiscussionSideEffect.ErrorSideEffect) }
            AdminActionType.PERMANENTLY_BAN -> permanentlyBanUserInteractor.execute(payload)
                .onErrorSuspend { postSideEffect(DiscussionSideEffect.ErrorSideEffect) }
        }
    }

    /**
     * This launches its own intent from inside the admin menu intent. On success it applies a
     * single reaction of the given kind to the comment's counts.
     */
    private fun addReaction(id: String, reaction: VoteResult) = intent {
        addReactionsToContentInteractor.execute(id, reaction, ContentType.COMMENT)
            .onSuccessSuspend { reduce { stateReducer.applyVote(state, ContentReactionsData(id, ContentType.COMMENT, reaction, 1)) } }
            .onErrorSuspend { postSideEffect(DiscussionSideEffect.ErrorSideEffect) }
    }

    fun onShowHiddenCommentClick(id: String) = intent {
        // This does the same reducer toggle as expandParentComment.
        reduce { stateReducer.toggleCommentState(state, id) }
    }

    /** A reply seen for the first time marks the thread read up to its time. */
    fun commentRead(time: Long, alreadyRead: Boolean?) = intent {
        // A read is sent only when alreadyRead is exactly false, so null skips it, and only when
        // the time is positive. Times arrive in milliseconds and are sent as seconds; for example,
        // 90500 becomes 90.
        if (time > 0 && alreadyRead == false) sendLastCommentReadInteractor.execute(threadId, time / 1000)
    }

    fun commentParentRead(alreadyRead: Boolean?, id: String) = intent {
        // The first comment is marked read up to the current time, not up to its own time.
        if (alreadyRead == false) sendLastCommentReadInteractor.execute(threadId, System.currentTimeMillis() / 1000)
    }

    fun openProfile(userId: String) = intent {
        appNavigator.showProfileScreen(userId)
    }

    /** The header opens the post or news the discussion belongs to. */
    fun openContent(id: String, type: String) = intent {
        userThreadAnalyticsInteractor.trackOpenContentFromThread(id)
        // Any type other than NEWS, including an unknown one, opens the post screen.
        if (type == ContentType.NEWS.name) appNavigator.showNewsContentScreen(id) else appNavigator.showPostContentScreen(id)
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    fun adShown(adUnitId: String) = intent {
        analyticsInteractor.trackItemClicked(adUnitId)
    }

    fun adClick(adUnitId: String) = intent {
        analyticsInteractor.trackButtonClicked(adUnitId)
    }

    fun onScreenResumed() = intent {
        // This runs on every resume, so each return to the screen is tracked again with the thread
        // id.
        userThreadAnalyticsInteractor.trackUserThreadScreen(threadId)
    }

    fun onBackClick() = intent {
        appNavigator.goBack()
    }
}
