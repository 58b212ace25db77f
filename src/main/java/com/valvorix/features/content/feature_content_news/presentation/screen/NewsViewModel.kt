/*
 * Drives a news article screen through an Orbit container whose state is ContentScreenState and
 * whose one-off UI events are NewsSideEffect values. Almost every public method launches an intent
 * that calls an interactor, then builds the next state through NewsContentStateReducer or posts a
 * side effect. On start the container loads user info, ads, comment filter tags and the article.
 * It also keeps two open subscriptions: one reloads the article on each auth notification, and one
 * raises the comment count when comments are added elsewhere. The article arrives through
 * cleanLoadDataSource, a flow of loading, content or error states that both the first load and
 * auth reloads collect and reduce.
 */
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
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor as MatchWidgetAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_core.presentation.screen.DugoutAdState
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractor
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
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
 * The screen arguments newsId and langCode are fixed for the view model's life. All fields are
 * vals, so besides the Orbit state the only per-instance value is the lazy sessionUuid. The opt-in
 * covers the flatMapLatest used for auth reloads.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NewsViewModel(
    private val newsId: String,
    private val langCode: String,
    private val contentStateReducer: NewsContentStateReducer,
    private val newsInteractor: NewsInteractor,
    private val commentsCountNotificationInteractor: CommentCountNotificator,
    private val analyticsInteractor: AnalyticsInteractor,
    private val sendCommentInteractor: SendCommentInteractor,
    private val commentsAnalyticsInteractor: CommentsAnalyticsInteractor,
    private val shareAnalyticsInteractor: PairStateInteractor,
    private val matchWidgetAnalyticsInteractor: MatchWidgetAnalyticsInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val commentsFeedInteractor: CommentsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getDugoutContentInteractor: GetDugoutContentInteractor,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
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
) : ViewModel(), ContainerHost<ContentScreenState, NewsSideEffect> {

    // The container starts from a default ContentScreenState, and the block runs the start-up work
    // once when the container starts.
    override val container: Container<ContentScreenState, NewsSideEffect> =
        container(ContentScreenState()) {
            // Each of these four calls launches its own intent, so they run concurrently. This
            // order fixes only when they are launched, and the article load does not wait for user
            // info.
            loadCurrentUserInfo()
            // Called with refresh left false, so ads are requested on this first load as well.
            reloadData()
            subscribeToCommentAddedNotifications()
            subscribeToAuthNotifications()
        }

    // Generated once per screen instance
    private val sessionUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        // notifyCommentAdded stamps this screen's own posts with this value, and the comment-added
        // subscription drops notifications that carry it.
        UUID.randomUUID().toString()
    }

    // registerIdling = false keeps this never-ending collection out of Orbit's idling
    // registration. Without it, the open subscription would count as pending work for as long as
    // the screen lives.
    private fun subscribeToAuthNotifications() = intent(registerIdling = false) {
        // Each notification cancels any reload still running from the previous one and starts a
        // fresh load, which emits the loading state first.
        authorizedStatusInteractor.observeNotifications()
            .flatMapLatest { cleanLoadDataSource(this) }
            .flowOn(dispatcherProvider.io)
            .collect { newState -> reduce { newState } }
    }

    // A notification whose parentId equals sessionUuid came from sendComment on this screen, which
    // has already incremented the count, so it is dropped to avoid counting twice. flowOn moves
    // the source and the filter to the io dispatcher, while the reducer call after it runs in the
    // intent's context. A failure is logged and the current state is emitted once more, unchanged.
    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        commentsCountNotificationInteractor.subscribeToCommentAddedNotifications(newsId, ContentType.NEWS)
            .filter { it.parentId != sessionUuid }
            .flowOn(dispatcherProvider.io)
            .map { contentStateReducer.incrementCommentsCount(state) }
            .catch { Logger.error(it); emit(state) }
            .collect { newState -> reduce { newState } }
    }

    // The function only builds the flow; callers collect it and reduce each state. It takes the
    // intent rather than a state snapshot, so every step reads intent.state as it is at that
    // moment. An empty langCode is sent as null. When no comment tag filter is selected, the
    // literal "ALL_COMMENT" is passed as the filter id.
    private fun cleanLoadDataSource(intent: SimpleSyntax<ContentScreenState, NewsSideEffect>): Flow<ContentScreenState> =
        newsInteractor.getNews(
            newsId,
            langCode.ifEmpty { null },
            intent.state.selectedCommentTagFilter?.tagId ?: "ALL_COMMENT",
        )
            .map { news ->
                commentsFeedInteractor.restorePagination(news.commentsPagination)
                // Pagination is restored in the comments interactor before the state is built, so
                // the interactor holds the paging of the latest emitted news before the screen
                // shows it.
                contentStateReducer.applyCommentsContentData(intent.state, news)
            }
            .onStart { emit(contentStateReducer.setLoadingState(intent.state)) }
            .catch { error ->
                Logger.error(error)
                // catch keeps the exception from reaching the collecting intent, which sees only
                // this error state; the flow then ends.
                emit(contentStateReducer.setErrorState(intent.state))
            }

    // With refresh = true the ads are not requested again. Filter tags are applied before the
    // article load starts, so the state the load reads already has them. A tag failure is ignored
    // and the load still runs. The intent stays active for as long as getNews keeps emitting.
    fun reloadData(refresh: Boolean = false) = intent {
        if (!refresh) loadAds()
        getCommentsFiltersInfoInteractor.execute(newsId, ContentType.NEWS)
            .onSuccessSuspend { tags -> reduce { contentStateReducer.applySuperTagsFilter(state, tags) } }
        cleanLoadDataSource(this).collect { newState -> reduce { newState } }
    }

    // The reply click is tracked before the comment is marked as the one being answered.
    fun replyResponse(comment: CommentModel) = intent {
        commentsAnalyticsInteractor.trackReplyClick(comment.id)
        reduce { contentStateReducer.setSelectedComment(comment, state) }
    }

    // The complaint is filed against the comment, with this news item given as the content it
    // belongs to.
    fun reportComment(id: String, reason: String) = intent {
        val result = complaintsInteractor.makeComplaint(
            id,
            ContentType.COMMENT,
            newsId,
            ContentType.NEWS,
            reason,
        )
        // Success passes its data to the confirmation side effect, and any error shows the generic
        // error side effect.
        when (result) {
            is Result2.Success -> postSideEffect(NewsSideEffect.ShowReportSuccessful(result.data))
            is Result2.Error -> postSideEffect(NewsSideEffect.ShowError)
        }
    }

    fun reportDialogShown(id: String?) = intent {
        // A null id is tracked as an empty string.
        commentsAnalyticsInteractor.trackReport(id.orEmpty())
    }

    fun reportNews(reason: String) = intent {
    }

    fun reportNewsDialogShow() = intent {
        commentsAnalyticsInteractor.trackReport(newsId)
    }

    fun screenShown() = intent {
        analyticsInteractor.logScreenView(newsId)
    }

    fun sendComment() = intent {
        // When the interactor refuses to send, the method returns with no state change and no side
        // effect.
        if (!sendCommentInteractor.canSend()) return@intent
        // Without a user the comment is not sent, authorization is opened instead
        if (state.authUserId.isEmpty()) {
            postSideEffect(NewsSideEffect.HideKeyboard)
            reduce { contentStateReducer.resetState(state) }
            appNavigator.showAuthScreen(true)
            return@intent
        }
        postSideEffect(NewsSideEffect.HideKeyboard)
        // sendingComment is set before choosing between editing and posting, so both paths start
        // with the flag on.
        reduce { state.copy(sendingComment = true) }
        if (state.isEditMode) {
            // editComment launches its own intent, so this intent returns at once without waiting
            // for the edit to finish.
            editComment()
            return@intent
        }

        // The comment goes to state.contentId, or to newsId while contentId is still empty.
        // commentToReply is whatever comment is currently selected for a reply.
        sendCommentInteractor.send(
            state.contentId.ifEmpty { newsId },
            ContentType.NEWS,
            state.commentToReply,
        )
            .onSuccessSuspend { comment ->
                postSideEffect(NewsSideEffect.ClearInput)
                // Passing sessionUuid lets this screen's own comment-added subscription ignore the
                // notification, since the count is raised on the next line.
                commentsCountNotificationInteractor.notifyCommentAdded(newsId, ContentType.NEWS, sessionUuid, comment)
                // The count increment and the insertion happen in one reduce, so the UI never sees
                // the new comment with the old count.
                reduce { contentStateReducer.insertComment(comment, contentStateReducer.incrementCommentsCount(state)) }
                // The list is searched after a 250 ms pause; a comment that is not listed scrolls nothing.
                delay(250)
                state.data.indexOfFirst { it.itemId == comment.id }.takeIf { it != -1 }
                    ?.let { postSideEffect(NewsSideEffect.ScrollToPosition(it)) }
            }
            .onErrorSuspend {
                // A failed send only resets the state; no error side effect is posted.
                reduce { contentStateReducer.resetState(state) }
            }
    }

    // Outside edit mode this closes a pending reply. In edit mode it cancels the edit and also
    // clears and hides the input.
    fun closeReplyComment() = intent {
        if (!state.isEditMode) {
            commentsAnalyticsInteractor.onReplyClosed(state.commentToReply?.id.orEmpty())
            reduce { contentStateReducer.setSelectedComment(null, state) }
            return@intent
        }
        reduce { contentStateReducer.cancelEditComment(state) }
        postSideEffect(NewsSideEffect.ClearInput)
        postSideEffect(NewsSideEffect.HideKeyboard)
    }

    fun commentInputTextChanged(newInput: String) = intent {
        // The text is kept in the send interactor, and editComment later reads it back through
        // currentText.
        sendCommentInteractor.onTextChanged(newInput)
    }

    fun commentMakeVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult,
    ) = intent {
        // The states come in order: first the comment is set to loading, then the vote result
        // replaces it. For example, if makeCommentVote throws, catch emits loading = false with
        // the exception attached to that comment.
        flow { emit(makeCommentVote(commentId, voteRatingModel, vote, this@intent)) }
            .onStart { emit(contentStateReducer.setCommentLoading(state, true, null, commentId)) }
            .catch { error -> emit(contentStateReducer.setCommentLoading(state, false, error, commentId)) }
            .collect { newState -> reduce { newState } }
    }

    fun expandParentComment(id: String) = intent {
        reduce { contentStateReducer.setCommentFlag(id, state) }
    }

    // The click is tracked first, then the responses are requested for contentId, or newsId while
    // contentId is empty.
    fun loadMoreResponses(parentId: String) = intent {
        commentsAnalyticsInteractor.trackLoadMore(parentId)
        commentsFeedInteractor.loadMoreCommentResponses(parentId, state.contentId.ifEmpty { newsId }, ContentType.NEWS)
            .map { responses -> contentStateReducer.applyCommentsResult(state, responses, parentId) }
            .onStart { emit(contentStateReducer.replaceParents(state, parentId)) }
            .onEach { newState -> if (newState.error != null) postSideEffect(NewsSideEffect.ShowError) }
            .collect { newState -> reduce { newState } }
    }

    // Not an intent: navigation runs directly on the caller's thread, whereas openBrowser goes
    // through an intent.
    fun openUrl(url: String) {
        appNavigator.openUrl(url)
    }

    fun openExternalUrl(url: String) {
        appNavigator.openUrl(url)
    }

    fun openBrowser(url: String) = intent {
        appNavigator.openUrl(url)
    }

    fun imageClicked(url: String) = intent { appNavigator.showGalleryScreen(url) }

    fun openProfile(userId: String) = intent {
        appNavigator.showUserScreen(userId)
    }

    fun openAllComments() = intent {
        appNavigator.showCommentsScreen(state.contentId.ifEmpty { newsId })
    }

    // Analytics always uses newsId, while navigation uses contentId when it is set.
    fun openComments(top: Boolean) = intent {
        commentsAnalyticsInteractor.trackCommentClick(newsId)
        appNavigator.showCommentsScreen(state.contentId.ifEmpty { newsId })
    }

    // Each match listener logs its own analytics event and then opens the match screen. The
    // broadcast and statistics variants open it on that tab.
    fun openMatchListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchOpened(matchId)
        appNavigator.showMatchScreen(matchId)
    }

    fun openMatchBroadcastListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchShare(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.BROADCAST)
    }

    fun openMatchStatisticsListener(matchId: String) = intent {
        matchWidgetAnalyticsInteractor.trackMatchDetails(matchId)
        appNavigator.showMatchScreen(matchId, MatchTab.STATISTICS)
    }

    fun openPlayerListener(
        matchWidgetPlayerModel: LineupPlayer,
        matchId: String,
    ) = intent {
        matchWidgetAnalyticsInteractor.trackPlayerClick(matchId, matchWidgetPlayerModel.id)
        // Players from the match widget open as a tag screen of type "FOOTBALL_PERSON", with their
        // name passed along.
        appNavigator.showTagStartChain(
            TagIdModel(matchWidgetPlayerModel.id, TagIdModel.Type.ID),
            matchWidgetPlayerModel.name,
            "FOOTBALL_PERSON",
        )
    }

    // The link is logged, then handed to the event mediator under the
    // "open_deep_link_or_external_link" key instead of to the navigator.
    fun openTextLink(url: String) = intent {
        analyticsInteractor.logPostClick(url)
        eventMediator.send("open_deep_link_or_external_link", url)
    }

    // The match widget carries the stadium's name only, so the tag screen opens by that name.
    fun openStadiumListener(matchWidgetModel: MatchWidgetModel) = intent {
        appNavigator.showTagScreen(
            TagIdModel(matchWidgetModel.matchStadium, TagIdModel.Type.UNKNOWN),
            null,
            null,
            "CUSTOM",
            matchWidgetModel.matchStadium,
        )
    }

    fun openTag(tag: TagModel) = intent {
        // The tag's category name is passed as the tag type string.
        appNavigator.showTagStartChain(TagIdModel(tag.id, TagIdModel.Type.ID), tag.name, tag.tagCategory.name)
    }

    // Not an intent: only the first-view analytics event is sent, on the caller's thread.
    fun onMatchWidgetClick(matchId: String) {
        matchWidgetAnalyticsInteractor.trackMatchFirstView(matchId)
    }

    // Each handled branch starts its own intent; the payload is the user or comment id.
    fun onAdminMenuClick(adminActionModel: AdminAction) = intent {
        // A null payload is passed on as an empty string.
        val id = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(id)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(id)
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(id, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(id, VoteResult.VOTE_DOWN)
        }
    }

    fun onAppInstallClick(link: String) = intent {
        appNavigator.showWebScreen(link)
    }

    // Closing the dugout ad removes ads from the state through the reducer.
    fun onDugoutCloseClick() = intent {
        reduce { contentStateReducer.removeAds(state) }
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    fun onShowHiddenCommentClick(id: String) = intent {
        reduce { contentStateReducer.showComment(state, id) }
    }

    // A successful ban changes nothing on screen; only a failure shows the error side effect.
    private fun onPermanentBanClick(id: String) = intent {
        permanentlyBanUserInteractor.execute(id)
            .onErrorSuspend {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun onTemporaryBanClick(id: String) = intent {
        // The ban end is computed as getEpochSecondsAfterDays(3), a span of 3 days.
        temporaryBanUserInteractor.execute(id, DateFormatter.getEpochSecondsAfterDays(3))
            .onErrorSuspend {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun onAddReactionsToContentClick(
        id: String,
        reactionType: VoteResult,
    ) = intent {
        // Admin reactions are applied with the COMMENT content type.
        addReactionsToContentInteractor.execute(id, reactionType, ContentType.COMMENT)
            .onErrorSuspend {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    fun adClick(adUnitId: String) = intent {
        commentsAnalyticsInteractor.onAdClick(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        commentsAnalyticsInteractor.onAdShown(adUnitId)
    }

    // Not an intent: it runs synchronously and only stores the hyper and newsTab flags in the
    // share analytics interactor.
    fun trackShare(hyper: Boolean, newsTab: Boolean) {
        shareAnalyticsInteractor.setState(hyper, newsTab)
    }

    // The shown element is logged together with every StructuredBodyItem currently in state.data.
    fun structuredElementShown(itemId: String) = intent {
        analyticsInteractor.logEvent(
            itemId,
            state.data.filterIsInstance<StructuredBodyItem>(),
            newsId,
        )
    }

    fun backPressed() = intent {
        appNavigator.goBack()
    }

    // The user's own comments go through the comments API interactor, and anyone else's go through
    // the admin delete interactor.
    fun deleteComment(id: String, commentOwned: Boolean) = intent {
        if (commentOwned) deleteCurrentUserComment(id)
        else deleteAnotherUserComment(id)
    }

    // The text goes to the send interactor first, so currentText returns it when the edit is
    // saved. The state then switches to edit mode, and SetInput fills the input field.
    fun editCommentClick(id: String, text: String) = intent {
        sendCommentInteractor.onTextChanged(text)
        reduce { contentStateReducer.startEditComment(state, id) }
        postSideEffect(NewsSideEffect.SetInput(text))
    }

    private fun deleteAnotherUserComment(id: String) = intent {
        deleteUserCommentInteractor.deleteComment(
            state.contentId.ifEmpty { newsId },
            id,
            ContentType.NEWS,
        )
            .onSuccessSuspend {
                // The comment is removed first and the count is decremented on that result, both
                // in one reduce.
                reduce { contentStateReducer.decrementCommentsCount(contentStateReducer.removeComment(state, id)) }
            }
            .onErrorSuspend {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    private fun deleteCurrentUserComment(id: String) = intent {
        deleteCommentInteractor.deleteComment(
            state.contentId.ifEmpty { newsId },
            id,
            ContentType.NEWS,
        )
            .onSuccessSuspend {
                reduce { contentStateReducer.decrementCommentsCount(contentStateReducer.removeComment(state, id)) }
            }
            .onErrorSuspend {
                postSideEffect(NewsSideEffect.ShowError)
            }
    }

    // Edits state.editingCommentId using the text held by the send interactor. On success the same
    // currentText is written into the local comment. On failure the state is reset, and no error
    // side effect is posted.
    private suspend fun editComment() = intent {
        editCommentInteractor.editComment(
            state.contentId.ifEmpty { newsId },
            state.editingCommentId,
            ContentType.NEWS,
            sendCommentInteractor.currentText(),
        )
            .onSuccessSuspend {
                reduce { contentStateReducer.updateCommentText(state, sendCommentInteractor.currentText()) }
            }
            .onErrorSuspend {
                reduce { contentStateReducer.resetState(state) }
            }
    }

    // The three ad requests run one after another in a single intent. A failure in one is skipped
    // and the later requests still run.
    private fun loadAds() = intent {
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { banner ->
                reduce { contentStateReducer.withHeaderBanner(state, banner) }
            }
        getFooterBannerAdInteractor.execute()
            .onSuccessSuspend { banner ->
                reduce { contentStateReducer.withAdsConfig(state, banner) }
            }
        // A loaded dugout is marked as showing right away, with no extra step needed.
        getDugoutContentInteractor.getDugoutContent()
            .onSuccessSuspend { dugout ->
                reduce { state.copy(dugoutAdState = DugoutAdState(content = dugout, showing = true)) }
            }
    }

    // On failure the user's roles and avatar keep their previous values.
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute()
            .onSuccessSuspend { userInfo ->
                reduce { state.copy(userAvatar = userInfo.image, currentUserRoles = userInfo.userRoles) }
            }
    }

    // The intent is passed in so that the result is applied to the state current when the vote
    // returns. Both branches return a state, so the caller's flow emits exactly one state after
    // the loading one unless makeVote throws.
    private suspend fun makeCommentVote(
        commentId: String,
        voteRatingModel: VoteRatingModel,
        vote: VoteResult,
        intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    ): ContentScreenState =
        when (val result = voteInteractor.makeVote(commentId, ContentType.COMMENT, vote, voteRatingModel)) {
            is Result2.Success ->
                contentStateReducer.setCommentVoteRating(commentId, intent.state, result.data)
            is Result2.Error ->
                contentStateReducer.setCommentLoading(intent.state, false, result.error, commentId)
        }
}
