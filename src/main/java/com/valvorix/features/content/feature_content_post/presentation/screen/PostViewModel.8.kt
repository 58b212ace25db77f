package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ContentAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PostViewModel(
    private val postId: String,
    private val postStateReducer: PostStateReducer,
    private val sendCommentInteractor: SendCommentInteractor,
    private val postAnalyticsInteractor: PostAnalyticsInteractor,
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val navigator: NavigationRouter,
    private val contentAnalytics: ContentAnalyticsInteractor,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val contentBlocker: ContentBlocker,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val commentsRepository: CommentsRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel(), ContainerHost<ContentScreenState, PostScreenEvent> {

    /**
     * Screen state starts keyed to this post with POST as the content type.
     */
    override val container = container<ContentScreenState, PostScreenEvent>(
        initialState = ContentScreenState(id = postId, contentType = ContentType.POST),
    )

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
    fun reportDialogShown(id: String?) { intent { postAnalyticsInteractor.trackReportDialogShown(id ?: postId) } }

    fun deleteComment(id: String, isReply: Boolean) { intent { deleteCommentAction(isReply, id) } }
    fun reportPost(reason: String) { intent { sendComplaint(postId, ContentType.POST, reason) } }

    fun screenShown() {
        intent {
            postAnalyticsInteractor.trackScreenShown(postId)
            reduce { postStateReducer.refreshState(state) }
        }
    }

    fun editCommentClick(id: String, text: String) { intent { startCommentEditing(text, id) } }

    fun sendComment() {
        intent {
            // Without auth the intent ends with the keyboard and input left as they are.
            if (!sendCommentInteractor.checkAuth()) return@intent
            // Empty text sends nothing; it clears the input and calls launchMain(true).
            if (state.text.isEmpty()) {
                postSideEffect(PostScreenEvent.HideKeyBoard)
                reduce { postStateReducer.resetCommentInput(state) }
                navigator.launchMain(true)
            } else {
                postSideEffect(PostScreenEvent.HideKeyBoard)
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
        contentAnalytics.updateFlags(isFollowing, isAuthor)
    }
}
