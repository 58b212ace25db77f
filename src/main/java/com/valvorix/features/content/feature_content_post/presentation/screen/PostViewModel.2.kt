package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostViewModel(
    private val postId: String,
    private val langCode: String,
    private val postInteractor: PostInteractor,
    private val analyticsInteractor: PostAnalyticsInteractor,
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val contentAnalytics: AnalyticsInteractor2,
    private val adsInteractor: GetFooterBannerAdInteractor,
    private val commentsInteractor: CommentsInteractor,
    private val bestPostsInteractor: GetBestPostsInteractor,
    private val dugoutContentInteractor: GetDugoutContentInteractor,
    private val commentActions: DeleteCommentInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val navigator: NavigationRouter,
    private val contentBlocker: ContentBlocker,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val adminInteractor2: TemporaryBanUserInteractor,
    private val commentsRepository: CommentsRepository2
) : ViewModel(), ContainerHost<ContentScreenState, PostSideEffect> {

    override val container: Container<ContentScreenState, PostSideEffect>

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
                    navigator.showCommentsScreen(data.deepLink)
                } else {
                    commentsInteractor.markCommentsLoaded(data.commentIds)
                    postStateReducer.applyContentData(intent.state, data)
                }
            }
            .flatMapLatest { data ->
                val isBlocked = contentBlocker.isBlocked()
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
                val res = complaintsInteractor.submitComplaint(
                    id = id,
                    itemType = contentType,
                    contentId = if (contentType == ContentType.COMMENT) postId else null,
                    contentType = if (contentType == ContentType.COMMENT) ContentType.POST else null,
                    reason = reason,
                )
            ) {
                is Result2.Success -> postSideEffect(PostSideEffect.ComplaintSent(res.data))
                is Result2.Error -> postSideEffect(PostSideEffect.ComplaintFailed)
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
                .onErrorSuspend { postSideEffect(PostSideEffect.DeleteCommentError) }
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
}
