/*
 * Drives the main sports feed screen as an Orbit container. Each public method starts an intent
 * that reads the current state and calls one interactor or the router. The intent then either
 * reduces a new state through FeedScreenStateReducer or posts a one-off effect for the view.
 * Creating the container starts the long-lived event subscriptions and the ad load, so reloadData
 * builds MainFeedData from whatever ads state holds at that moment. loadData, firstDataLoad and
 * updateSelectedSport all reach reloadData, which uses state.loading to keep loads from
 * overlapping, and loadMore appends pages on top of what reloadData produced.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesFetchUseCase
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.dataOrNull
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.extensions.parseSportModel
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import com.valvorix.features.feed.feature_feed_core.presentation.screen.FeedScreenStateReducer
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import com.valvorix.features.feed.feature_feed_main.domain.interactor.analytics.FeedAnalyticsTracker
import com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed.MainFeedSportsInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The main sports feed: the chosen sport's news block, top post and posts (next pages on scroll),
 * with the popular matches teaser, best posts, the rate-us banner and the ad blocks. All state
 * changes go through Orbit intents, so reductions are applied one at a time.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class MainFeedSportsViewModel(
    private val sportType: String?,
    private val mainFeedInteractor: MainFeedSportsInteractor,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val commentAddedNotificationInteractor: CommentCountNotificator,
    private val dispatcherProvider: CoroutineDispatchers,
    private val mainFeedStateReducer: FeedScreenStateReducer,
    private val mainFeedAnalyticsInteractor: FeedAnalyticsTracker,
    private val complaintsInteractor: ComplaintsInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val checkShouldRateUsBannerShowInteractor: RateUsEligibilityUseCase,
    private val setRateUsBannerClosedInteractor: RateUsCounterUseCase,
    private val setRateUsReuestedInteractor: RateUsDismissUseCase,
    private val rateUsAnalyticsTracker: RateUsAnalyticsTracker,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val getPopularShortTeaserMatchesInteractor: MatchesFetchUseCase,
    private val getBookmakersWidgetAdInteractor: GetBookmakersWidgetAdInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val appTypeHolder: AppTypeHolder,
) : ViewModel(),
    ContainerHost<MainFeedScreenState, MainFeedScreenEffect> {

    // The screen starts from a default MainFeedScreenState, and everything else arrives through
    // reductions.
    override val container: Container<MainFeedScreenState, MainFeedScreenEffect> =
        container(MainFeedScreenState()) {
            // These subscriptions collect for the whole life of the screen; the ads load once.
            subscribeToCommentAddedNotifications()
            // Each subscribe call is its own intent, so the collect loops run side by side rather
            // than one waiting on the next.
            subscribeOnBottomTabReselected()
            subscribeToUnreadDiscussions()
            subscribeToPostDeleted()
            subscribeToUserAuthorizations()
            // loadAds is not awaited, so a reload started before it finishes builds its
            // MainFeedData without ads that arrive later.
            loadAds()
        }

    /**
     * The view asks for its data each time it is created: the sport from the arguments, if any, else
     * the saved one. A load already running is not restarted.
     */
    fun loadData() {
        // The user info load and the feed reload are separate intents, so the user icon effect can
        // arrive before or after the feed.
        loadCurrentUserInfo()
        // When sportType is null the safe call passes null. reloadData then keeps
        // state.selectedSport, and the interactor falls back to the saved sport.
        reloadData(sportType?.parseSportModel())
    }

    /** Pull to refresh and the error row's retry: the feed starts over from its first page. */
    fun firstDataLoad() = reloadData(forceReload = true)

    /**
     * A load already in progress is not restarted unless forceReload is set. The feed, the rate-us
     * flag, the teaser matches and the best posts of the loaded sport make one state; the ads are
     * the ones already held in state. Any failure shows the error row.
     */
    private fun reloadData(sport: Category? = null, forceReload: Boolean = false) = intent {
        // Example: a pull to refresh during the first load passes forceReload = true and starts a
        // second load. A repeated loadData call uses the default false and returns here instead.
        if (state.loading && !forceReload) return@intent
        // The selected sport is replaced only when one was passed, so a refresh keeps the current
        // sport.
        reduce {
            mainFeedStateReducer.getReloadDataProgressState(state).copy(selectedSport = sport ?: state.selectedSport)
        }
        // Fetched once per reload, before the feed flow starts; dataOrNull makes a failed request
        // give no banner rather than fail the feed.
        val headerBanner = getHeaderBannerAdInteractor.execute().dataOrNull()
        // Every FeedDataModel the interactor emits is turned into one state update below.
        mainFeedInteractor.reloadData(sport)
            .map { feedDataModel ->
                val showRateUs = checkShouldRateUsBannerShowInteractor.checkEligibility().dataOrNull() == true
                // An unselected sport has no teaser; otherwise a failed teaser fails the feed.
                val teaser = feedDataModel.selectedSport?.takeIf { it.selected }?.let {
                    // The thrown error leaves map, so the catch below shows the error row and
                    // collect receives nothing for this model.
                    getPopularShortTeaserMatchesInteractor.execute().getOrThrow()
                }
                // Best posts are of the loaded sport; a failed request leaves them out.
                val bestPosts = getBestPostsInteractor.execute(feedDataModel.selectedSport?.id.orEmpty())
                    .dataOrNull().orEmpty().filterIsInstance<ListItem>()
                // state is read here, at map time on the io dispatcher, so the ads are whatever
                // loadAds has put into state by then.
                val feedData = MainFeedData(
                    teaser = teaser,
                    showRateUs = showRateUs,
                    feedDataModel = feedDataModel,
                    teaserAd = state.teaserAd,
                    bookmakerWidgetAd = state.bookmakersWidgetAd,
                    headerBannerAd = headerBanner,
                )
                // The pair lets collect hand both the feed and the best posts to a single
                // reduction.
                feedData to bestPosts
            }
            .catch { error ->
                Logger.logError(error)
                // catch only sees upstream failures. It reduces the error state, and the flow then
                // ends, so collect gets nothing more from this load.
                reduce { mainFeedStateReducer.showError(state) }
            }
            .flowOn(dispatcherProvider.io)
            .collect { (feedData, bestPosts) ->
                reduce { mainFeedStateReducer.updateWithBestPosts(state, feedData, bestPosts) }
            }
    }

    /**
     * The next posts page, while nothing loads and the feed has more. A failed page drops the bottom
     * loader and asks the screen to offer a retry.
     */
    fun loadMore() = intent {
        // Example: while reloadData runs, loading is true and a scroll to the end does nothing.
        // Once hasMore is false, further scrolls do nothing either.
        if (state.loading || !state.hasMore) return@intent
        // This reduction happens before the page request, so appendItems builds on the sorted
        // state.
        reduce { mainFeedStateReducer.sortItems(state) }
        mainFeedInteractor.loadMoreItems()
            .map { page -> mainFeedStateReducer.appendItems(state, page) }
            .catch { error ->
                Logger.logError(error)
                // The failure becomes one more emitted state instead of ending the flow quietly.
                // collect still applies it and, if that state has hasError set, posts the retry
                // effect.
                emit(mainFeedStateReducer.removeLoaders(state))
            }
            .flowOn(dispatcherProvider.io)
            .collect { newState ->
                reduce { newState }
                // The effect follows the reduction, so the screen already shows the loader-free
                // list when it offers a retry.
                if (newState.hasError) {
                    postSideEffect(MainFeedScreenEffect.LoadMoreRequested)
                }
            }
    }

    /** The teaser ad and the bookmakers widget: each goes into state only when it loads. */
    private fun loadAds() = intent {
        // The two requests run one after another in this intent. A failed teaser ad does not stop
        // the widget request, and a failure of either leaves state as it was.
        getTeaserAdInteractor.execute().onSuccessSuspend { teaserAd ->
            reduce { mainFeedStateReducer.updateMatchTeasers(state, teaserAd) }
        }
        getBookmakersWidgetAdInteractor.execute().onSuccessSuspend { widget ->
            reduce { mainFeedStateReducer.updateWidgets(state, listOf(widget)) }
        }
    }

    // Runs on every loadData, so each recreated view gets a fresh ShowUserIcon effect when the
    // request succeeds.
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend { userInfo ->
            postSideEffect(MainFeedScreenEffect.ShowUserIcon(userInfo.image))
        }
        // Only the loading flag is cleared; the icon is not kept in state.
        reduce { state.copy(userInfoLoading = false) }
    }

    // The flag from the interactor is passed to setRefreshing; a failed check leaves state
    // unchanged.
    fun onCheckPremium() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend { show ->
            reduce { mainFeedStateReducer.setRefreshing(state, show) }
        }
    }

    /** The unread count is published; its observers show whether any discussion is unread. */
    fun onCheckNewNotifications() = intent {
        // The event carries the count itself, not a boolean, under the key that
        // subscribeToUnreadDiscussions observes.
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            eventMediator.publish(BooleanEvent(key = UNREAD_DISCUSSIONS, value = count))
        }
    }

    /** A recreated view starts with the best posts widget marked as not shown. */
    fun onClearScreenNotification() = intent {
        reduce { state.copy(bestPostShown = false) }
    }

    /** Events that are not a BooleanEvent are ignored. */
    private fun subscribeToUnreadDiscussions() = intent {
        eventMediator.observe(UNREAD_DISCUSSIONS).collect { event ->
            (event as? BooleanEvent)?.let {
                // value is read as an Int, and anything else counts as 0. Example: a count of 3
                // posts ShowLoading(true), while 0 posts ShowLoading(false).
                postSideEffect(MainFeedScreenEffect.ShowLoading((it.value as? Int ?: 0) > 0))
            }
        }
    }

    /** Reselecting the main tab scrolls the feed to its top. */
    private fun subscribeOnBottomTabReselected() = intent {
        // Only a BooleanEvent whose value equals BottomTabs.MAIN scrolls; any other tab or event
        // type is ignored.
        eventMediator.observe("bottom_tab_reselected").collect { event ->
            if ((event as? BooleanEvent)?.value == BottomTabs.MAIN) {
                postSideEffect(MainFeedScreenEffect.ScrollToTop)
            }
        }
    }

    /**
     * Never completes, so it is kept out of idling registration. A failed update is logged and the
     * state stays as it was.
     */
    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        // Example: an update with a null contentType is counted against the post that has its
        // contentId.
        commentAddedNotificationInteractor.subscribeToCommentAddedNotifications()
            .map { update ->
                mainFeedStateReducer.incrementCounterById(update.contentId, update.contentType ?: ContentType.POST, state)
            }
            .catch { error ->
                Logger.log(error)
                // The current state is emitted, so the reduction in collect leaves state as it
                // was.
                emit(state)
            }
            .flowOn(dispatcherProvider.io)
            .collect { newState -> reduce { newState } }
    }

    private fun subscribeToPostDeleted() = intent {
        // The payload is the post id. The same reducer call removes a post after
        // onDeleteUserPostClick succeeds.
        eventMediator.observe<String>("delete_post").collect { id ->
            reduce { mainFeedStateReducer.removePostById(state, id) }
        }
    }

    /** Each sign-in change fetches the user again; without one only the plain user role applies. */
    private fun subscribeToUserAuthorizations() = intent {
        // The emitted value is not read; each notification only triggers a new user info request.
        authorizedStatusInteractor.observeNotifications().collect {
            getCurrentUserInfoInteractor.execute()
                .onSuccessSuspend { userInfo ->
                    reduce { mainFeedStateReducer.updateUserRoles(state, userInfo.userRoles) }
                }
                .onErrorSuspend {
                    reduce { mainFeedStateReducer.updateUserRoles(state, setOf(UserRole.USER)) }
                }
        }
    }

    fun openNews(newsId: String, link: String) = intent {
        appNavigator.showNewsContentScreen(newsId)
    }

    fun openMatch(matchId: String) = intent {
        mainFeedAnalyticsInteractor.openMatchFromTeaser(matchId)
        appNavigator.showMatchScreen(matchId)
    }

    fun openAllNews() = intent {
        // The view opens the all-news screen from this effect and passes along the selected sport.
        postSideEffect(MainFeedScreenEffect.ShowAllNewsScreen(state.selectedSport))
    }

    fun openAllMatches() = intent {
        mainFeedAnalyticsInteractor.openAllMatchesFromTeaser()
        appNavigator.showMatchCenter()
    }

    fun onPostClick(post: Any) = intent {
        // Callers must pass a UserPost, because the cast is unchecked.
        val id = (post as UserPost).id
        mainFeedAnalyticsInteractor.postClick(id)
        appNavigator.showPostContentScreen(id)
    }

    // Same analytics and navigation as onPostClick, for callers that already hold the id.
    fun onMainPostClick(id: String) = intent {
        mainFeedAnalyticsInteractor.postClick(id)
        appNavigator.showPostContentScreen(id)
    }

    fun scrollTeaserMatches(isLeft: Boolean) = intent {
        mainFeedAnalyticsInteractor.scrollMatchesTeaser(isLeft)
    }

    fun report(id: String, reason: String?) = intent {
        // A null reason is sent as an empty message, and the success effect carries the data the
        // complaint call returned.
        when (val result = complaintsInteractor.makeComplaint(contentId = id, contentType = ContentType.POST, message = reason.orEmpty())) {
            is Result2.Success -> postSideEffect(MainFeedScreenEffect.ShowReportSuccessful(result.data))
            is Result2.Error -> postSideEffect(MainFeedScreenEffect.ShowErrorSnackbar)
        }
    }

    fun reportDialogShown(id: String) = intent {
        mainFeedAnalyticsInteractor.showReportDialogForPost(id)
    }

    fun onPostCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun onNewsCommentsClick(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun adShown(adUnitId: String) = intent {
        mainFeedAnalyticsInteractor.showFirstAdsPostForBookmaker(adUnitId)
    }

    fun adClick(adUnitId: String) = intent {
        mainFeedAnalyticsInteractor.adsPostClickForBookmaker(adUnitId)
    }

    fun openMorePostsClick() = intent {
        mainFeedAnalyticsInteractor.goToAllPosts()
        // Opens the posts container for the selected sport's id, with false passed through as is.
        appNavigator.showPostsContainerScreen(state.selectedSport.id, false)
    }

    fun onBestPostClick(id: String) = intent {
        mainFeedAnalyticsInteractor.goToBestPost(id)
        appNavigator.showPostContentScreen(id)
    }

    fun onPostRelationClick(id: String, type: BestPostsItemUIRelationType) = intent {
        // Only blog relations are tracked; every other relation type opens a profile with no
        // analytics event.
        if (type == BestPostsItemUIRelationType.BLOG) {
            mainFeedAnalyticsInteractor.goToBlog(id)
            appNavigator.showBlogScreen(id)
        } else {
            appNavigator.showProfileScreen(id)
        }
    }

    /** The widget is tracked once per view. */
    fun onBestsPostWidgetShown() = intent {
        // Example: the first show tracks the event and sets the flag. Later shows do nothing until
        // onClearScreenNotification clears the flag.
        if (!state.bestPostShown) {
            mainFeedAnalyticsInteractor.bestPostsShown()
            reduce { state.copy(bestPostShown = true) }
        }
    }

    fun newsFeedHeaderClick() = intent {
        postSideEffect(MainFeedScreenEffect.ShowAllNewsScreen(state.selectedSport))
    }

    fun bestPostsFeedHeaderClick() = intent {
        mainFeedAnalyticsInteractor.goToAllPosts()
        appNavigator.showPostsContainerScreen(state.selectedSport.id, false)
    }

    // Positive, negative and close all remove the banner from state. Only positive calls dismiss
    // and posts OpenRateUs. Negative and close both increment the counter, so they differ only in
    // their analytics event.
    fun rateUsPositiveClick() = intent {
        rateUsAnalyticsTracker.trackPositive()
        setRateUsReuestedInteractor.dismiss()
        reduce { mainFeedStateReducer.removeRateUsItem(state) }
        postSideEffect(MainFeedScreenEffect.OpenRateUs)
    }

    fun rateUsNegativeClick() = intent {
        rateUsAnalyticsTracker.trackNegative()
        setRateUsBannerClosedInteractor.incrementCounter()
        reduce { mainFeedStateReducer.removeRateUsItem(state) }
    }

    fun rateUsCloseClick() = intent {
        rateUsAnalyticsTracker.trackClose()
        setRateUsBannerClosedInteractor.incrementCounter()
        reduce { mainFeedStateReducer.removeRateUsItem(state) }
    }

    /** Adding and subtracting likes react up or down; the bans take the user from the payload. */
    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        // A missing payload becomes an empty id, which is still passed on to the chosen action.
        val payload = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            AdminActionType.ADD_LIKES -> reactToContent(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> reactToContent(payload, VoteResult.VOTE_DOWN)
            AdminActionType.TEMPORARY_BAN -> temporarilyBanUser(payload)
            AdminActionType.PERMANENTLY_BAN -> permanentlyBanUser(payload)
        }
    }

    /** The post leaves the list only after the server deletes it. */
    fun onDeleteUserPostClick(id: String) = intent {
        // On success the post is removed the same way a delete_post event removes it.
        deleteUserPostInteractor.execute(id)
            .onSuccessSuspend { reduce { mainFeedStateReducer.removePostById(state, id) } }
            .onErrorSuspend { postSideEffect(MainFeedScreenEffect.ShowErrorSnackbar) }
    }

    // Launched as its own intent from onAdminPostMenuClick, so the admin menu intent does not wait
    // for the result.
    private fun reactToContent(id: String, reaction: VoteResult) = intent {
        addReactionsToContentInteractor.execute(id, reaction, ContentType.POST)
            .onSuccessSuspend {
                // The reducer gets the same id and reaction that were sent, so the list changes
                // without a reload.
                reduce { mainFeedStateReducer.applyVoteResult(state, ContentReactionsData(id, ContentType.POST, reaction, 1)) }
            }
            .onErrorSuspend { postSideEffect(MainFeedScreenEffect.ShowErrorSnackbar) }
    }

    private fun temporarilyBanUser(id: String) = intent {
        // The ban end is passed as epoch seconds three days from now; success posts no effect.
        temporaryBanUserInteractor.execute(id, DateFormatter.getEpochSecondsAfterDays(days = 3))
            .onErrorSuspend { postSideEffect(MainFeedScreenEffect.ShowErrorSnackbar) }
    }

    private fun permanentlyBanUser(id: String) = intent {
        permanentlyBanUserInteractor.execute(id)
            .onErrorSuspend { postSideEffect(MainFeedScreenEffect.ShowErrorSnackbar) }
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    // onPremiumClicked tracks the promo header click and opens the header subscription screen,
    // whereas onPremiumClick only navigates.
    fun onPremiumClicked() = intent {
        mainFeedAnalyticsInteractor.clickPremiumInPromoHeader()
        appNavigator.showHeaderSubscriptionScreen()
    }

    fun onSearchClicked() = intent {
        appNavigator.showSearchScreen()
    }

    fun onProfileClicked() = intent {
        appNavigator.showProfileScreen(userDataLocalSource.getUserId())
    }

    /** Signed out, notifications lead to sign-in first. */
    fun onNotificationClicked() = intent {
        // An empty stored user id counts as signed out.
        if (userDataLocalSource.getUserId().isEmpty()) {
            appNavigator.showAuthScreen()
        } else {
            appNavigator.showNotificationsScreen()
        }
    }

    /** Ignored while the feed loads. */
    fun onSportsSelectorClicked() = intent {
        if (state.loading) return@intent
        mainFeedAnalyticsInteractor.openChangeSportsSelector()
        postSideEffect(MainFeedScreenEffect.ShowSportSelection(state.selectedSport, state.sports))
    }

    /** A new sport's feed replaces the current one. */
    fun updateSelectedSport(sportModel: Category) {
        // The analytics event goes out first. The forced reload then starts even if another load
        // is running.
        mainFeedAnalyticsInteractor.selectSportsInSelector(sportModel.id)
        reloadData(sportModel, forceReload = true)
    }

    private companion object {
        /**
         * Shared by the publisher in onCheckNewNotifications and the observer in
         * subscribeToUnreadDiscussions.
         */
        const val UNREAD_DISCUSSIONS = "unread_discussions"
    }
}
