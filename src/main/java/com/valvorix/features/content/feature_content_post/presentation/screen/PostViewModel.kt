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
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ShareAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Orbit host with ContentScreenState as state; the side-effect type is Nothing, so no side effects
 * can be posted, and navigation goes straight through appNavigator.
 */
class PostViewModel(
    postId: String,
    langCode: String,
    postStateReducer: PostContentReducer,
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
    private val dispatcherProvider: CoroutineDispatchers,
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
) : ViewModel(), ContainerHost<ContentScreenState, Nothing> {

    private val postId = postId
    private val langCode = langCode
    private val postStateReducer = postStateReducer

    private var isContentLoaded = false

    // Orbit runs onCreate once, when the container is first used rather than at construction, so
    // onStateCreated never runs twice for one view model.
    override val container: Container<ContentScreenState, Nothing> =
        container(
            initialState = ContentScreenState(),
            onCreate = { onStateCreated(it) }
        )

    // Identifier created once, on first access
    private val sessionId: String by lazy(LazyThreadSafetyMode.NONE) { generateUuid() }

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
}
