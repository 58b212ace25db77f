/*
 * Drives a news feed screen with Orbit MVI. A container holds NewsScreenState, and each public
 * method runs as an intent that reduces that state or posts NewsScreenEffect values, with
 * NewsScreenReducer building most new states. On first use the container loads the premium-button
 * flag and the user id, then loads the first feed page together with best posts and a header
 * banner, and subscribes to comment counts, bottom-tab reselection and unread discussions. After
 * each first-page load a check for newer items is scheduled, and loadMoreItems appends further
 * pages. A nested Factory builds the ViewModel from the screen's argument bundle.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.dataOrNull
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.extensions.parseSportModel
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.GetFirstNewsPageIdsInteractor
import com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed.NewsFeedInteractor
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenReducer
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The six nullable screen arguments stay fixed for the ViewModel's life and are passed to every
 * first-page load and update check. The selected sport lives in state instead and can change.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class NewsFeedViewModel(
    private val sportType: String?,
    private val postsTag: String?,
    private val newsTagCategory: TagCategory?,
    private val tagObjectName: String?,
    private val tagObjectLogo: String?,
    private val tagObjectId: String?,
    private val newsFeedInteractor: NewsFeedInteractor,
    private val newsStateReducer: NewsScreenReducer,
    private val commentAddedNotificationInteractor: CommentCountNotificator,
    private val checkShouldShowTopBarSubscriptionButtonInteractor:
        CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val getFirstNewsPageIdsInteractor: GetFirstNewsPageIdsInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val eventMediator: EventMediator,
) : ViewModel(),
    ContainerHost<NewsScreenState, NewsScreenEffect> {

    /**
     * Handle of the pending check for newer items; scheduleCheckNewsUpdates cancels it before
     * storing a new one, so a new check replaces the previous one.
     */
    private var newsUpdatesJob: Job? = null

    /**
     * The initial state carries only the sport parsed from the sportType argument, or null when
     * none was passed. The loads and subscriptions started in the creation block fill the rest.
     */
    override val container: Container<NewsScreenState, NewsScreenEffect> =
        container(
            NewsScreenState(selectedSport = sportType?.parseSportModel()),
        ) {
            // Orbit runs this block once, when the container is first used. Each call below
            // launches its own intent, so the loads and the three subscriptions run side by side
            // rather than one after another.
            checkShouldShowPremiumButton()
            loadCurrentUserId()
            // Without arguments, reloadData takes its sport from the state just built, so the
            // first load uses the sport from the arguments.
            reloadData()
            subscribeToCommentAddedNotifications()
            subscribeOnBottomTabReselected()
            subscribeToUnreadDiscussions()
        }

    /**
     * Stores whether the top-bar subscription button should show; only the success branch reduces,
     * so a failure leaves the flag as it was.
     */
    private fun checkShouldShowPremiumButton() {
        intent {
            checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend { show ->
                reduce { newsStateReducer.setShowPremiumButton(state, show) }
            }
        }
    }

    /**
     * Wraps the one-shot best-posts request in a cold flow that emits a single value, null when
     * the result has no data, so reloadData can combine it with the feed flow. The request runs
     * only when that flow is collected.
     */
    private fun getBestPosts(sportId: String) =
        flow {
            emit(getBestPostsInteractor.execute(sportId).dataOrNull())
        }

    private fun loadCurrentUserId() {
        intent {
            getCurrentUserIdInteractor.execute().onSuccessSuspend { userId ->
                reduce { state.copy(authUserId = userId) }
            }
        }
    }

    /**
     * The profile image is delivered as a ShowUserIcon effect rather than kept in state, and
     * onViewCreated requests it again for each new view.
     */
    private fun loadCurrentUserInfo() {
        intent {
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { userInfo ->
                postSideEffect(NewsScreenEffect.ShowUserIcon(userInfo.image))
            }
        }
    }

    /**
     * Records the analytics event before navigating. The current sport id is passed along and is
     * null when no sport is selected.
     */
    private fun openBlog(blogId: String) {
        intent {
            analyticsInteractor.trackGoToBlog(blogId)
            appNavigator.showBlogScreen(blogId, state.selectedSport?.id)
        }
    }

    private fun openProfile(userId: String) {
        intent {
            appNavigator.showProfileScreen(userId)
        }
    }

    /**
     * Requests the first-page ids for the current sport and the fixed tag arguments, then passes
     * them with the current state to updateNewItemsIndicator.
     */
    private fun scheduleCheckNewsUpdates() {
        intent {
            newsUpdatesJob?.cancel()
            newsUpdatesJob =
                launchInScope {
                    getFirstNewsPageIdsInteractor.execute(state.selectedSport, postsTag, newsTagCategory, tagObjectName, tagObjectLogo, tagObjectId).onSuccessSuspend { ids ->
                        reduce { newsStateReducer.updateNewItemsIndicator(ids, state) }
                    }
                }
        }
    }

    private fun subscribeOnBottomTabReselected() {
        intent {
            // The collect keeps this intent suspended for as long as the flow emits; each
            // bottom_tab_reselected event becomes a Refresh effect for the view.
            eventMediator.observe<Unit>("bottom_tab_reselected").collect {
                postSideEffect(NewsScreenEffect.Refresh)
            }
        }
    }

    /**
     * Each update is turned into a state with that news item's counter increased. That state is
     * computed from the state current when the update arrives and is then set as is.
     */
    private fun subscribeToCommentAddedNotifications() {
        // registerIdling = false keeps this open-ended collection out of Orbit's idling tracking.
        intent(registerIdling = false) {
            // flowOn moves only the upstream subscription to the io dispatcher. The empty catch
            // ends the collection on any error without touching state, and no later updates are
            // received.
            commentAddedNotificationInteractor.subscribeToCommentAddedNotifications(contentType = ContentType.NEWS)
                .flowOn(dispatcherProvider.io)
                .map { update -> newsStateReducer.incrementCounter(update.contentId, ContentType.NEWS, state) }
                .catch { }
                .collect { newState -> reduce { newState } }
        }
    }

    /**
     * Turns each count into a flag for the view: 3 gives UnreadDiscussions(true) and 0 gives
     * UnreadDiscussions(false).
     */
    private fun subscribeToUnreadDiscussions() {
        intent {
            eventMediator.observe<Int>("unread_discussions").collect { count ->
                postSideEffect(NewsScreenEffect.UnreadDiscussions(count > 0))
            }
        }
    }

    /**
     * Records the click for the ad unit and leaves state unchanged.
     */
    fun adClick(adUnitId: String) {
        intent {
            analyticsInteractor.trackProgrammaticAdClick(adUnitId)
        }
    }

    fun adShown(adUnitId: String) {
        intent {
            analyticsInteractor.trackProgrammaticAdShown(adUnitId)
        }
    }

    /**
     * Runs outside an intent, so navigation happens at once on the caller's thread.
     */
    fun onBackClick() {
        appNavigator.goBack()
    }

    fun loadMoreItems() {
        intent {
            val currentState = state
            // For example, once hasMore is false after the last page, further calls return here
            // without a request.
            if (currentState.loading || !currentState.hasMore) return@intent
            // onStart marks pagination before the first page arrives. Each page is merged through
            // appendPage into a new state, and a failure resets through clearForRefresh. flowOn
            // puts everything upstream of it, catch included, on the io dispatcher.
            newsFeedInteractor.loadNextPage()
                .map { page -> newsStateReducer.appendPage(state, page) }
                .onStart { reduce { newsStateReducer.startPagination(state) } }
                .catch { error -> reduce { newsStateReducer.clearForRefresh(state) } }
                .flowOn(dispatcherProvider.io)
                .collect { newState -> reduce { newState } }
        }
    }

    /**
     * The count is sent through the mediator instead of being reduced here, so
     * subscribeToUnreadDiscussions turns it into an effect.
     */
    fun loadUnreadDiscussionsCount() {
        intent {
            getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
                // Subscribers of "unread_discussions" update the state
                eventMediator.send("unread_discussions", count)
            }
        }
    }

    fun newsFeedScreenShown() {
        intent {
            // The sport, tag id and tag category can each be null.
            analyticsInteractor.trackScreen(state.selectedSport, tagObjectId, newsTagCategory)
        }
    }

    /**
     * bestPostShown lives in state, so the once-only tracking resets only when a new ViewModel is
     * created.
     */
    fun onBestsPostWidgetShown() {
        intent {
            // The widget view is tracked only once per screen
            if (!state.bestPostShown) {
                analyticsInteractor.trackBestPostsShown()
                reduce { state.copy(bestPostShown = true) }
            }
        }
    }

    fun onCommentsClick(id: String) {
        intent {
            appNavigator.showCommentsScreen(id)
        }
    }

    /**
     * BLOG relations open the blog screen, and every other type opens the profile screen with the
     * same id; both helpers start their own intent.
     */
    fun onPostRelationClick(id: String, type: BestPostsItemUIRelationType) {
        intent {
            if (type == BestPostsItemUIRelationType.BLOG) {
                openBlog(id)
            } else {
                openProfile(id)
            }
        }
    }

    fun onSearchClick() {
        intent {
            appNavigator.showSearchScreen()
        }
    }

    fun onTopBarPremiumClick() {
        intent {
            analyticsInteractor.trackPromoPremiumClick()
            appNavigator.showHeaderSubscriptionScreen()
        }
    }

    /**
     * Both the indicator and its count are cleared before the forced reload, and forceReload lets
     * the reload run even while another load is in progress.
     */
    fun onUpdateIndicatorClick() {
        intent {
            reduce { state.copy(showUpdateIndicator = false, indicatorNewItemsCount = 0) }
            reloadData(forceReload = true)
        }
    }

    fun onViewCreated() {
        intent {
            loadCurrentUserInfo()
        }
    }

    /**
     * Hides the indicator but keeps indicatorNewItemsCount, unlike onUpdateIndicatorClick, which
     * resets both.
     */
    fun onViewDestroyed() {
        intent {
            reduce { state.copy(showUpdateIndicator = false) }
        }
    }

    fun openMorePostsClick() {
        intent {
            analyticsInteractor.trackGoToAllPosts()
            appNavigator.showPostsContainerScreen(state.selectedSport?.id, false)
        }
    }

    fun openNews(newsId: String, link: String) {
        intent {
            appNavigator.showNewsContentScreen(newsId)
        }
    }

    /**
     * Records the best-post analytics event before opening the post.
     */
    fun openPost(postId: String) {
        intent {
            analyticsInteractor.trackGoToBestPost(postId)
            appNavigator.showPostContentScreen(postId)
        }
    }

    /**
     * Reads the signed-in user's id from local user data, not from authUserId in state.
     */
    fun openProfile() {
        intent {
            appNavigator.showProfileScreen(userDataLocalSource.getUserId())
        }
    }

    fun openProfileNotifications() {
        intent {
            // An empty user id means the user is not signed in
            if (userDataLocalSource.getUserId().isEmpty()) {
                appNavigator.showAuthScreen()
            } else {
                appNavigator.showNotificationsScreen()
            }
        }
    }

    fun openSportsSelector() {
        intent {
            // The analytics event is sent whenever no load is running, but the selector effect is
            // posted only when a sport is selected. It carries that sport and the state.sports
            // list.
            if (!state.loading) {
                analyticsInteractor.trackOpenSportsSelector()
                val sport = state.selectedSport
                if (sport != null) {
                    postSideEffect(NewsScreenEffect.SportsSelected(sport, state.sports))
                }
            }
        }
    }

    /**
     * The sport default is read from the container's state when the call is made, not when the
     * intent runs. Callers pass a sport explicitly to switch feeds.
     */
    fun reloadData(
        sport: Category? = container.stateFlow.value.selectedSport,
        forceReload: Boolean = false,
    ) {
        intent {
            // Skip while a load is already running, unless a reload is forced
            if (state.loading && !forceReload) return@intent
            reduce {
                // selectSport receives newsTagCategory ?: CUSTOM, while loadFirstPage and the
                // update check receive the raw category, which may be null.
                newsStateReducer.selectSport(
                    state, postsTag, sport, tagObjectName, tagObjectLogo, tagObjectId, newsTagCategory ?: TagCategory.CUSTOM,
                )
            }
            // The banner request finishes before the feed starts. Its result, or null, is reused
            // for every applyFeedData call of this load.
            val headerBanner = getHeaderBannerAdInteractor.execute().dataOrNull()
            // combine waits until both flows have emitted and then pairs their latest values.
            // Because getBestPosts emits once, every later feed emission is paired with that same
            // value, and null best posts become an empty list. An error from either side reduces
            // to the error state and ends the chain.
            newsFeedInteractor.loadFirstPage(sport, postsTag, newsTagCategory, tagObjectName, tagObjectLogo, tagObjectId)
                .combine(getBestPosts(sport?.id.orEmpty())) { news, bestPosts ->
                    news to bestPosts
                }
                .catch { error -> reduce { newsStateReducer.showError(state) } }
                .flowOn(dispatcherProvider.io)
                .collect { (news, bestPosts) ->
                    reduce { newsStateReducer.applyFeedData(state, news, bestPosts.orEmpty(), headerBanner) }
                }
            // Runs only after the feed flow completes, whether it finished normally or through
            // catch.
            scheduleCheckNewsUpdates()
        }
    }

    /**
     * Tracks the selection outside an intent, then forces a reload so a switch made during a
     * running load is not skipped by the loading guard.
     */
    fun onSportSelected(sport: Category) {
        analyticsInteractor.trackSelectSportInSelector(sport.id)
        reloadData(sport, true)
    }

    companion object

    /**
     * Builds the ViewModel from the navigation arguments in CreationExtras, getting each
     * dependency from its Provider only when create runs.
     */
    class Factory(
        private val newsFeedInteractor: Provider<NewsFeedInteractor>,
        private val commentAddedNotificationInteractor: Provider<CommentCountNotificator>,
        private val userDataLocalSource: Provider<UserDataLocalSource>,
        private val newsStateReducer: Provider<NewsScreenReducer>,
        private val analyticsInteractor: Provider<AnalyticsInteractor>,
        private val dispatcherProvider: Provider<CoroutineDispatchers>,
        private val appNavigator: Provider<NavigationRouter>,
        private val getBestPostsInteractor: Provider<GetBestPostsInteractor>,
        private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
        private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
        private val getFirstNewsPageIdsInteractor: Provider<GetFirstNewsPageIdsInteractor>,
        private val checkShouldShowTopBarSubscriptionButtonInteractor:
            Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
        private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
        private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
        private val eventMediator: Provider<EventMediator>,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other class fails here with IllegalArgumentException, which keeps the unchecked
            // cast to T at the end consistent.
            require(modelClass == NewsFeedViewModel::class.java)
            val bundle = extras[DEFAULT_ARGS_KEY]
            // Without a bundle the category is null. With a matching type name, an ordinal of 2
            // selects TagCategory.values()[2], while a missing ordinal reads as -1 and falls back
            // to CUSTOM. A missing or different type name gives null.
            val newsTagCategory =
                bundle?.let { args ->
                    // The enum is stored as its ordinal next to the enum type name
                    if (args.getString("arg_news_tag_category" + "_type") == TagCategory::class.qualifiedName) {
                        args.getInt("arg_news_tag_category", -1).takeIf { it >= 0 }
                            ?.let { TagCategory.values()[it] } ?: TagCategory.CUSTOM
                    } else {
                        null
                    }
                }
            // Each string argument is null when its key or the whole bundle is absent.
            return NewsFeedViewModel(
                sportType = bundle?.getString("arg_sport_type"),
                postsTag = bundle?.getString("arg_posts_tag"),
                newsTagCategory = newsTagCategory,
                tagObjectName = bundle?.getString("arg_tag_object_name"),
                tagObjectLogo = bundle?.getString("arg_tag_object_logo"),
                tagObjectId = bundle?.getString("arg_tag_object_id"),
                commentAddedNotificationInteractor = commentAddedNotificationInteractor.get(),
                newsFeedInteractor = newsFeedInteractor.get(),
                newsStateReducer = newsStateReducer.get(),
                analyticsInteractor = analyticsInteractor.get(),
                dispatcherProvider = dispatcherProvider.get(),
                appNavigator = appNavigator.get(),
                getBestPostsInteractor = getBestPostsInteractor.get(),
                getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
                userDataLocalSource = userDataLocalSource.get(),
                getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
                getFirstNewsPageIdsInteractor = getFirstNewsPageIdsInteractor.get(),
                getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                checkShouldShowTopBarSubscriptionButtonInteractor =
                    checkShouldShowTopBarSubscriptionButtonInteractor.get(),
                eventMediator = eventMediator.get(),
                getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            ) as T
        }
    }
}
