package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Screen logic for a post: votes, comments, reactions, ads and admin actions, all held in one
 * ContentScreenState container.
 */
internal class PostViewModel(
    private val postStateReducer: PostStateReducer,
    private val commentActions: DeleteCommentInteractor,
    private val commentActionInteractor: EditCommentInteractor,
    private val commentsRepository: CommentsRepository2,
    private val bestPostsInteractor: GetBestPostsInteractor,
    private val navigator: NavigationRouter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val eventMediator: EventMediator,
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val contentBlocker: ContentBlocker,
    private val getDugoutContentInteractor: GetDugoutContentInteractor,
    private val contentAnalytics: AnalyticsInteractor2,
    private val voteInteractor: VoteInteractor,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val adminInteractor2: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val deleteUserCommentInteractor: DeleteUserCommentInteractor,
) : ViewModel(), ContainerHost<ContentScreenState, Any> {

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
        voteInteractor.listenVote(postId, ContentType.POST, postLink)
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
        syntax: SimpleSyntax<ContentScreenState, Any>,
    ): ContentScreenState {
        // The new state is built from syntax.state read after the network call returns, so changes
        // made while the vote was in flight are kept. The caller must reduce the returned state.
        return when (val result = voteInteractor.vote(commentId, ContentType.COMMENT, voteResult, voteRatingModel)) {
            is Result2.Success -> postStateReducer.updateCommentVoteStatus(commentId, syntax.state, result.data)
            is Result2.Error -> postStateReducer.updateCommentVoteError(syntax.state, false, result.error, commentId)
        }
    }

    private suspend fun makeVote(
        postFooterModel: PostFooterModel,
        voteResult: VoteResult,
        syntax: SimpleSyntax<ContentScreenState, Any>,
    ): ContentScreenState {
        // Same order as the comment vote: the post state is read only after the call, and the
        // result is returned for the caller to reduce.
        return when (val result = voteInteractor.vote(postFooterModel.postId, ContentType.POST, voteResult, postFooterModel.voteRatingModel)) {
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
                reduce { commentsFeatureReducer.onReactionsAdded(it.voteRatingModel) }
                navigator.closeSuspend()
            }
            .onErrorSuspend { }
    }
}
