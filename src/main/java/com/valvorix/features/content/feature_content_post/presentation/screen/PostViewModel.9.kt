package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Orbit container whose side-effect type is Nothing, so the screen reacts only to
 * ContentScreenState changes.
 */
class PostViewModel(
    private val onScreenOpenedAnalyticsInteractor: AnalyticsInteractor,
    private val contentAnalyticsInteractor: AnalyticsInteractor2,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val adsInteractor: GetFooterBannerAdInteractor,
    private val navigator: NavigationRouter,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val commentsRepository: CommentsRepository2,
    private val commentsAnalytics: CommentsAnalyticsInteractor,
) : ViewModel(), ContainerHost<ContentScreenState, Nothing> {

    fun structuredElementShown(itemId: String) = intent {
        // Only StructuredBodyItem entries of structuredBody reach the tracker.
        postAnalytics.trackStructuredElementShown(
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
        flow { emit(contentSubscriptionsInteractor.subscribe(blogId)) }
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

    fun openUrl(url: String) = navigator.showGalleryScreen(url)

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
        commentsAnalytics.trackLoadMoreResponses(parentId)
        getCommentsInteractor(
            parentId,
            state.cancelResponsePaggingState,
            ContentType.POST,
        )
            .map { pagingState -> state.copy(cancelResponsePaggingState = pagingState) }
            .onStart { reduce { state.copy(loadingResponsesParentId = parentId) } }
            .collect { newState -> reduce { newState.copy(loadingResponsesParentId = null) } }
    }

    fun onMatchClicked(matchId: String) {
        contentAnalyticsInteractor.trackMatchClick(matchId)
    }
}
