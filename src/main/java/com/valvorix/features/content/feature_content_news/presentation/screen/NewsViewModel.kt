package com.valvorix.features.content.feature_content_news.presentation.screen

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
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminActionModel
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.event.CallbackEvent
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyElement
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DurationUtils
import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusInteractor
import com.valvorix.common.common_utils.coroutines.DispatcherProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onError
import com.valvorix.common.common_utils.result_api.onSuccess
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentsCountNotificationInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.MatchWidgetAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ShareAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetPlayerModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.NewsAnalyticsInteractor
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractor
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@OptIn(ExperimentalCoroutinesApi::class)
class NewsViewModel(
    private val newsId: String,
    private val langCode: String,
    private val contentStateReducer: NewsContentStateReducer,
    private val newsInteractor: NewsInteractor,
    private val commentsCountNotificationInteractor: CommentsCountNotificationInteractor,
    private val analyticsInteractor: NewsAnalyticsInteractor,
    private val sendCommentInteractor: SendCommentInteractor,
    private val commentsAnalyticsInteractor: CommentsAnalyticsInteractor,
    private val shareAnalyticsInteractor: ShareAnalyticsInteractor,
    private val matchWidgetAnalyticsInteractor: MatchWidgetAnalyticsInteractor,
    private val authorizedStatusInteractor: AuthorizedStatusInteractor,
    private val commentsFeedInteractor: CommentsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getDugoutContentInteractor: GetDugoutContentInteractor,
    private val dispatcherProvider: DispatcherProvider,
    private val appNavigator: AppNavigator,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val deleteCommentInteractor: DeleteCommentInteractor,
    private val editCommentInteractor: EditCommentInteractor,
    private val eventMediator: EventMediator,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserCommentInteractor: DeleteUserCommentInteractor,
    private val getCommentsFiltersInfoInteractor: GetCommentsFiltersInfoInteractor,
) : ViewModel(), ContainerHost<ContentState, NewsSideEffect> {

    // Each of these calls launches its own intent, so user info, news, ads and the two
    // subscriptions run side by side rather than one after another.
    override val container: Container<ContentState, NewsSideEffect> =
        container(ContentState()) {
            loadCurrentUserInfo()
            reloadData()
            subscribeToCommentAddedNotifications()
            subscribeToAuthNotifications()
        }

    // Generated once per screen instance
    private val sessionUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        UUID.randomUUID().toString()
    }

    // This intent collects for the screen's whole life and never completes. Leaving it out of
    // idling registration keeps test idling checks from waiting on it forever.
    private fun subscribeToAuthNotifications() = intent(registerIdling = false) {
        // flatMapLatest cancels a news load still in flight whenever the authorized status
        // changes, so a response fetched under the old status cannot overwrite state built for the
        // new one.
        authorizedStatusInteractor.observeAuthorizedStatus()
            .flatMapLatest { cleanLoadDataSource(this) }
            .flowOn(dispatcherProvider.io())
            .collect { newState -> reduce { newState } }
    }

    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        // The count is merged into whatever state exists when it arrives. On any upstream error
        // the current state is re-emitted once and the subscription ends, so count updates stop
        // after that.
        commentsCountNotificationInteractor.observeCommentsCount(newsId, ContentType.NEWS)
            .flowOn(dispatcherProvider.io())
            .map { count -> contentStateReducer.commentsCount(state, count) }
            .catch { emit(state) }
            .collect { newState -> reduce { newState } }
    }

    // Every reducer call reads intent.state at the moment it runs, so loading, content and error
    // are each built on the latest state, not a copy captured when the flow was created.
    private fun cleanLoadDataSource(intent: SimpleSyntax<ContentState, NewsSideEffect>): Flow<ContentState> =
        newsInteractor.getNews(
            newsId,
            langCode.ifEmpty { null },
            intent.state.commentsFilter?.type ?: "ALL_COMMENT",
        )
            .map { news -> contentStateReducer.content(intent.state, news) }
            .onStart { emit(contentStateReducer.loading(intent.state)) }
            .catch { error ->
                Logger.error(error)
                // After an error the flow completes with the error state, so a new load needs
                // another reloadData call or auth status change.
                emit(contentStateReducer.error(intent.state))
            }

    fun reloadData(refresh: Boolean = false) = intent {
        // A refresh skips ads, so banners and dugout already shown are kept. loadAds is a separate
        // intent and does not delay the news load.
        if (!refresh) loadAds()
        cleanLoadDataSource(this).collect { newState -> reduce { newState } }
    }

    fun replyResponse(comment: CommentModel) = intent {
        commentsAnalyticsInteractor.replyClick(comment.id)
        reduce { contentStateReducer.replyComment(comment, state) }
    }

    fun reportComment(id: String, reason: String) = intent {
        val result = complaintsInteractor.makeComplaint(
            id,
            ContentType.COMMENT,
            newsId,
            ContentType.NEWS,
            reason,
        )
        when (result) {
            is Result2.Success -> postSideEffect(NewsSideEffect.ShowComplaintStatus(result.data))
            is Result2.Error -> postSideEffect(NewsSideEffect.ShowError)
        }
    }

    fun reportDialogShown(id: String?) = intent {
        // A null id is reported as an empty string.
        commentsAnalyticsInteractor.reportDialogShown(id.orEmpty())
    }

    fun reportNews(reason: String) = intent {
    }

    fun reportNewsDialogShow() = intent {
        commentsAnalyticsInteractor.reportDialogShown(newsId)
    }

    fun screenShown() = intent {
        analyticsInteractor.screenShown(newsId)
        reduce { contentStateReducer.screenShown(state) }
    }

    fun sendComment() = intent {
        if (!sendCommentInteractor.canSend()) return@intent
        // Without a user the comment is not sent, authorization is opened instead
        if (state.userId.isEmpty()) {
            postSideEffect(NewsSideEffect.HideKeyboard)
            reduce { contentStateReducer.clearCommentSending(state) }
            appNavigator.openAuth(true)
            return@intent
        }
        postSideEffect(NewsSideEffect.HideKeyboard)
        // The sending state is set before branching, so both edit and new-comment paths show
        // progress. Each path clears it on failure.
        reduce { contentStateReducer.commentSending(state) }
        // editComment launches its own intent, so this return happens before the edit request
        // finishes.
        if (state.isEditComment) {
            editComment()
            return@intent
        }

        // Comments may be stored under a content id other than the news id. The news id is used
        // until the state provides one, and the same fallback is used for every comment call
        // below.
        sendCommentInteractor.send(
            state.commentsContentId.ifEmpty { newsId },
            ContentType.NEWS,
            state.replyComment,
        )
            .onSuccess { comment ->
                postSideEffect(NewsSideEffect.ClearCommentInput)
                // sessionUuid is created on the first send and stays the same for every comment
                // sent from this ViewModel.
                reduce { contentStateReducer.commentSent(state, comment, sessionUuid) }
            }
            .onError {
                reduce { contentStateReducer.clearCommentSending(state) }
            }
    }

    // The same close action serves two modes. In reply mode it only drops the reply target and
    // logs analytics. In edit mode it also clears the input and hides the keyboard.
    fun closeReplyComment() = intent {
        if (!state.isEditComment) {
            analyticsInteractor.closeReplyClick(state.replyComment?.id.orEmpty())
            reduce { contentStateReducer.replyComment(null, state) }
            return@intent
        }
        reduce { contentStateReducer.clearEditComment(state) }
        postSideEffect(NewsSideEffect.ClearCommentInput)
        postSideEffect(NewsSideEffect.HideKeyboard)
    }

    fun commentInputTextChanged(newInput: String) = intent {
        sendCommentInteractor.onTextChanged(newInput)
    }

    fun commentMakeVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult,
    ) = intent {
        // The loading state is emitted before the request. A thrown exception and an Error result
        // both end in commentVoteError for the same comment id.
        flow { emit(makeCommentVote(commentId, voteRatingModel, vote, this@intent)) }
            .onStart { emit(contentStateReducer.commentVoteLoading(commentId, state)) }
            .catch { error -> emit(contentStateReducer.commentVoteError(state, false, error, commentId)) }
            .collect { newState -> reduce { newState } }
    }

    fun expandParentComment(id: String) = intent {
        reduce { contentStateReducer.expandParentComment(id, state) }
    }

    fun loadMoreResponses(parentId: String) = intent {
        commentsAnalyticsInteractor.loadMoreResponsesClick(parentId)
        commentsFeedInteractor.getResponses(parentId, state.commentsContentId, ContentType.NEWS)
            .map { responses -> contentStateReducer.responsesLoaded(parentId, state, responses) }
            .onStart { emit(contentStateReducer.responsesLoading(parentId, state)) }
            .collect { newState -> reduce { newState } }
    }

    // Unlike most actions here, this is not an intent and runs on the caller's thread.
    fun openUrl(url: String) {
        appNavigator.openUrl(url)
    }

    fun openExternalUrl(url: String) {
        appNavigator.openBrowser(url)
    }

    fun openBrowser(url: String) = intent {
        appNavigator.openBrowser(url)
    }

    fun openProfile(userId: String) = intent {
        appNavigator.openProfile(userId)
    }

    fun openAllComments() = intent {
        appNavigator.openComments(state.commentsContentId.ifEmpty { newsId })
    }

    fun openComments(top: Boolean) = intent {
        analyticsInteractor.openCommentsClick(top)
        appNavigator.openComments(state.commentsContentId.ifEmpty { newsId })
    }

    fun openMatchListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.matchClick(matchId)
        appNavigator.openMatch(matchId)
    }

    fun openMatchBroadcastListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.broadcastClick(matchId)
        appNavigator.openMatchTab(matchId, MatchTab.BROADCAST)
    }

    fun openMatchStatisticsListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.statisticsClick(matchId)
        appNavigator.openMatchTab(matchId, MatchTab.STATISTICS)
    }

    fun openPlayerListener(
        matchWidgetPlayerModel: MatchWidgetPlayerModel,
        matchId: String,
    ) = intent {
        matchWidgetAnalyticsInteractor.playerClick(matchId, matchWidgetPlayerModel.id)
        // Players from the match widget open as a tag screen of type "FOOTBALL_PERSON", with name,
        // image and position passed along.
        appNavigator.openTagScreen(
            TagIdModel(matchWidgetPlayerModel.id, TagIdModel.Type.ID),
            "FOOTBALL_PERSON",
            matchWidgetPlayerModel.name,
            matchWidgetPlayerModel.imageUrl,
            matchWidgetPlayerModel.position,
        )
    }

    fun openTextLink(url: String) = intent {
        analyticsInteractor.textLinkClick(url)
        // The link goes out as an event rather than through the navigator. The receiver of
        // "open_deep_link_or_external_link" decides how it opens.
        eventMediator.send(CallbackEvent("open_deep_link_or_external_link", url))
    }

    fun openStadiumListener(matchWidgetModel: MatchWidgetModel) = intent {
        appNavigator.openStadium(matchWidgetModel)
    }

    fun openTag(tag: TagModel) = intent {
        appNavigator.openTag(tag)
    }

    fun onMatchWidgetClick(matchId: String) {
        matchWidgetAnalyticsInteractor.matchWidgetClick(matchId)
    }

    // Admin actions not matched here are ignored. Each handled branch starts its own intent.
    fun onAdminMenuClick(adminActionModel: AdminActionModel) = intent {
        when (adminActionModel) {
            is AdminActionModel.PermanentBan -> onPermanentBanClick(adminActionModel.userId)
            is AdminActionModel.TemporaryBan -> onTemporaryBanClick(adminActionModel.userId)
            is AdminActionModel.AddReaction ->
                onAddReactionsToContentClick(adminActionModel.id, adminActionModel.reactionType)
            else -> Unit
        }
    }

    fun onAppInstallClick(link: String) = intent {
        appNavigator.openBrowser(link)
    }

    fun onDugoutCloseClick() = intent {
        reduce { contentStateReducer.hideDugout(state) }
    }

    fun onPremiumClick() = intent {
        appNavigator.openPremium()
    }

    fun onShowHiddenCommentClick(id: String) = intent {
        reduce { contentStateReducer.showHiddenComment(state, id) }
    }

    private fun onPermanentBanClick(id: String) = intent {
        permanentlyBanUserInteractor.ban(id)
            .onError {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun onTemporaryBanClick(id: String) = intent {
        // A temporary ban always lasts 3 days.
        temporaryBanUserInteractor.ban(id, DurationUtils.fromDays(3))
            .onError {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun onAddReactionsToContentClick(
        id: String,
        reactionType: VoteResult,
    ) = intent {
        // Admin reactions are applied with the COMMENT content type. The reducer gets the
        // reactions the server returns.
        addReactionsToContentInteractor.addReaction(id, reactionType, ContentType.COMMENT)
            .onSuccess { reactions ->
                reduce { contentStateReducer.reactionAdded(state, reactions) }
            }
            .onError {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    fun adClick(adUnitId: String) = intent {
        analyticsInteractor.adClick(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        analyticsInteractor.adShown(adUnitId)
    }

    fun trackShare(hyper: Boolean, newsTab: Boolean) {
        shareAnalyticsInteractor.shareClick(hyper, newsTab)
    }

    fun structuredElementShown(itemId: String) = intent {
        // Only structured body elements from the current items are passed to analytics.
        analyticsInteractor.structuredElementShown(
            itemId,
            state.items.filterIsInstance<StructuredBodyElement>(),
            newsId,
        )
    }

    fun backPressed() = intent {
        appNavigator.back()
    }

    fun flushAnalytics() {
        analyticsInteractor.flush()
    }

    // Own comments and other users' comments go through different interactors. In both cases the
    // comment is removed from state only after the server call succeeds.
    fun deleteComment(id: String, commentOwned: Boolean) = intent {
        if (commentOwned) deleteCurrentUserComment(id)
        else deleteAnotherUserComment(id)
    }

    // The existing text is pushed into the send interactor first, so canSend and currentText see
    // it before the user types anything.
    fun editCommentClick(id: String, text: String) = intent {
        sendCommentInteractor.onTextChanged(text)
        reduce { contentStateReducer.editComment(id, text, state) }
    }

    private fun deleteAnotherUserComment(id: String) = intent {
        deleteUserCommentInteractor.deleteComment(
            state.commentsContentId.ifEmpty { newsId },
            id,
            ContentType.NEWS,
        )
            .onSuccess {
                reduce { contentStateReducer.removeComment(id, state) }
            }
            .onError {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun deleteCurrentUserComment(id: String) = intent {
        deleteCommentInteractor.deleteComment(
            state.commentsContentId.ifEmpty { newsId },
            id,
            ContentType.NEWS,
        )
            .onSuccess {
                reduce { contentStateReducer.removeComment(id, state) }
            }
            .onError {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    // The edited text comes from sendCommentInteractor.currentText(), not from state, and the
    // target comment is state.editCommentId.
    private suspend fun editComment() = intent {
        editCommentInteractor.editComment(
            state.commentsContentId.ifEmpty { newsId },
            state.editCommentId,
            ContentType.NEWS,
            sendCommentInteractor.currentText(),
        )
            .onSuccess {
                reduce { contentStateReducer.clearEditComment(state) }
            }
            .onError {
                reduce { contentStateReducer.clearCommentSending(state) }
            }
    }

    // The three requests run one after another inside one intent. A failure is ignored, and each
    // success is reduced on its own, so one missing ad does not block the others.
    private fun loadAds() = intent {
        getHeaderBannerAdInteractor.getBanner()
            .onSuccess { banner ->
                reduce { contentStateReducer.headerBanner(state, banner) }
            }
        getFooterBannerAdInteractor.getBanner()
            .onSuccess { banner ->
                reduce { contentStateReducer.footerBanner(state, banner) }
            }
        getDugoutContentInteractor.getDugoutContent()
            .onSuccess { dugout ->
                reduce { contentStateReducer.dugoutContent(state, dugout) }
            }
    }

    // On failure currentUserInfo keeps its previous value.
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.getCurrentUserInfo()
            .onSuccess { userInfo ->
                reduce { state.copy(currentUserInfo = userInfo) }
            }
    }

    // The intent is passed in so the state is read after the vote request returns, which includes
    // the loading marker set for this comment.
    private suspend fun makeCommentVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult,
        intent: SimpleSyntax<ContentState, NewsSideEffect>,
    ): ContentState =
        when (val result = voteInteractor.makeVote(commentId, ContentType.COMMENT, vote, voteRatingModel)) {
            is Result2.Success ->
                contentStateReducer.commentVoteSuccess(commentId, intent.state, result.data)
            is Result2.Error ->
                contentStateReducer.commentVoteError(intent.state, false, result.error, commentId)
        }
}
