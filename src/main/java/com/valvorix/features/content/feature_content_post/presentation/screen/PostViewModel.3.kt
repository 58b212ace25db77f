package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import java.util.UUID
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostViewModel(
    private val adsInteractor: GetFooterBannerAdInteractor,
    private val bestPostsInteractor: GetBestPostsInteractor,
    private val commentActionInteractor: EditCommentInteractor,
    private val commentActions: DeleteCommentInteractor,
    private val userInteractor: GetCurrentUserInfoInteractor,
    private val eventMediator: EventMediator,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val adminInteractor2: TemporaryBanUserInteractor,
    private val navigator: NavigationRouter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val commentsInteractor: CommentsInteractor,
    private val analyticsInteractor: PostAnalyticsInteractor,
    private val contentAnalytics: AnalyticsInteractor2,
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val contentBlocker: ContentBlocker,
    private val complaintsInteractor: ComplaintsInteractor,
    private val authNotifications: AuthNotificationController,
    private val commentCountNotificator: CommentCountNotificator,
    private val commentsRepository: CommentsRepository2,
) : ViewModel(), ContainerHost<ContentScreenState, ContentSideEffect> {

    private var actionPending = false
    /**
     * lazy gives one random id per ViewModel instance, created on first use and reused afterwards.
     */
    private val generatedId: String by lazy { UUID.randomUUID().toString() }

    private fun deleteCurrentUserComment(id: String) {
        intent {
            commentActions
                .deleteComment(
                    // Falls back to the post id while the state has no content id yet.
                    state.contentId.ifEmpty { getPostId() },
                    id,
                    ContentType.POST,
                )
                .onSuccessSuspend { removeComment(id) }
                .onErrorSuspend { postSideEffect(ContentSideEffect.ShowError) }
        }
    }

    private suspend fun editComment() {
        intent {
            commentActionInteractor
                .editComment(
                    state.contentId.ifEmpty { getPostId() },
                    state.editingCommentId,
                    ContentType.POST,
                    commentInputHolder.getText(),
                )
                .onSuccessSuspend {
                    actionPending = false
                    // The id is cleared only on success; on error it stays set, so the edit is
                    // still targeted at the same comment.
                    reduce { state.copy(editingCommentId = "") }
                }
                .onErrorSuspend {
                    actionPending = false
                    postSideEffect(ContentSideEffect.ShowError)
                }
        }
    }

    private fun trackScreenOpened() {
        analyticsInteractor.trackScreenOpened()
    }

    private fun getBestPosts(sportId: String) =
        flow { emit(bestPostsInteractor.getBestPosts(sportId).getOrNull()) }
            .map { bestPosts -> mapBestPosts(bestPosts) }

    // Reports a failed action to the user (or asks to log in) and clears the error from the state.
    private suspend fun handleAction(
        newState: ContentScreenState,
        syntax: SimpleSyntax<ContentScreenState, ContentSideEffect>,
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
            authNotifications.observeAuthChanges()
                .flatMapLatest { loadPostState(state) }
                .flowOn(coroutineDispatchers.io)
                .collect { loadedState -> reduce { loadedState } }
        }
    }

    private fun subscribeToCommentAddedNotifications() {
        intent(registerIdling = false) {
            commentCountNotificator
                .observeCommentsCount(getPostId(), ContentType.POST)
                .map { addedCommentsCount -> updateCommentsCount(state, addedCommentsCount) }
                .catch { postSideEffect(ContentSideEffect.ShowError) }
                .collect { updatedState -> reduce { updatedState } }
        }
    }
}
