/*
 * Drives the posts feed screen as an Orbit container: each public method and each private loader
 * launches an intent, which changes the screen state through reduce and sends one-off UI events
 * through postSideEffect. On creation it starts the first feed load and several long-lived
 * subscriptions: vote changes, comment counts, bottom-tab reselects, deleted posts and auth
 * changes. Every state change goes through FeedPostScreenStateMapper, so this class only decides
 * when to call it and with which inputs. The feed config passed at construction fixes the tag, the
 * feed type and the analytics flags for the life of the screen.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.result_api.dataOrNull
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.extensions.parseSportModel
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed.PostsFeedInteractor
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.FeedPostScreenStateMapper
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.UUID

/**
 * Holds no mutable fields of its own; all screen data lives in the container state, and every
 * intent reads it afresh through state.
 */
internal class PostsFeedViewModel(
    private val feedArgs: PostsFeedConfig?,
    private val postsFeedInteractor: PostsFeedInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val commentAddedNotificationInteractor: CommentCountNotificator,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val stateReducer: FeedPostScreenStateMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val voteInteractor: VoteInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val authorizedStatusInteractor: AuthNotificationController,
) : ViewModel(), ContainerHost<PostsFeedState, PostsFeedSideEffect> {

    /**
     * Random id created on first use and kept for this instance; it is passed as the extra of the
     * vote subscription. LazyThreadSafetyMode.NONE means the value is built without locking.
     */
    private val screenId: String by lazy(LazyThreadSafetyMode.NONE) {
        UUID.randomUUID().toString()
    }

    /**
     * With no feed config the starting sport is null.
     */
    override val container = container<PostsFeedState, PostsFeedSideEffect>(
        initialState = PostsFeedState(selectedSport = feedArgs?.sportId?.parseSportModel()),
        onCreate = {
            onInitialState(it)
        },
    )

    /**
     * Every call here launches its own intent, so the loaders and subscriptions run concurrently
     * and the order only sets the launch order. The state argument is not read. The subscriptions
     * keep collecting until the container's scope ends.
     */
    private fun onInitialState(state: PostsFeedState) {
        checkShouldShowPremiumButton()
        loadCurrentUserInfo()
        initialLoading()
        subscribeToVoteResultNotifications()
        subscribeToCommentAddedNotifications()
        subscribeOnBottomTabReselected()
        subscribeToPostDeleted()
        subscribeToUserAuthorizations()
    }

    /**
     * If the check fails, the state keeps its default showPremiumButton value.
     */
    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend {
            reduce { state.copy(showPremiumButton = it) }
        }
    }

    /**
     * With no config, the switcher is off, hasFilterButtons becomes false and the filter falls
     * back to NEW. With the switcher on, the filter is kept from the initial state.
     */
    private fun initialLoading() = intent {
        val postsFeedFiltersSwitcher = feedArgs?.postsFeedFiltersSwitcher ?: false
        // The filter must be set before reloadData, because the load reads state.postsFeedFilter.
        reduce {
            state.copy(
                hasFilterButtons = postsFeedFiltersSwitcher,
                // With the filter switcher the current filter is kept, otherwise the configured one is used
                postsFeedFilter = if (postsFeedFiltersSwitcher) state.postsFeedFilter else feedArgs?.feedType ?: PostsFeedFilter.NEW,
            )
        }
        // Called from inside an intent, this starts a separate intent, which reads the filter set
        // by the reduce above.
        reloadData()
    }

    /**
     * The list first shows the tag header (if any) over loader rows, then the first page with the
     * header banner; a failure leaves a lone error item.
     */
    fun reloadData(
        sport: Category? = container.stateFlow.value.selectedSport,
    ) = intent {
        // The ad is requested once per reload, before the feed starts. The same model is then
        // passed with every page the feed flow emits.
        reduce { stateReducer.withLoading(state, true) }
        val adsModel = getHeaderBannerAdInteractor.execute().dataOrNull()
        postsFeedInteractor.reloadData(
            sport = sport,
            tagId = feedArgs?.tagId,
            tagCategory = feedArgs?.tagCategory,
            tagObjectName = feedArgs?.tagObjectName,
            tagObjectLogo = feedArgs?.tagObjectLogo,
            tagObjectId = feedArgs?.tagObjectId,
            filter = state.postsFeedFilter,
        )
            .onStart {
                // onStart runs before the first emission, so the tag header and the chosen sport
                // are written first. A new sport passed in only reaches state.selectedSport at
                // this point.
                reduce {
                    stateReducer.applyTagFilter(
                        screenState = state,
                        sportId = sport?.id,
                        selectedSport = sport,
                        tagName = feedArgs?.tagObjectName,
                        tagLogo = feedArgs?.tagObjectLogo,
                        tagId = feedArgs?.tagId,
                        tagCategory = feedArgs?.tagCategory ?: TagCategory.ALL,
                    )
                }
            }
            .catch { reduce { stateReducer.withErrorItem(state) } }
            .flowOn(dispatcherProvider.io)
            .collect { data ->
                reduce { stateReducer.updateFeedState(state, data, adsModel = adsModel) }
            }
        // This runs after the flow completes, including after the catch has replaced an error with
        // the error item, so the loading flag is always cleared in those cases.
        reduce { stateReducer.withLoading(state, false) }
    }

    /**
     * Failure leaves the default roles; the user's picture goes to the toolbar.
     */
    private fun loadCurrentUserInfo() = intent {
        // This is launched both from onCreate and from onViewCreated. A recreated view therefore
        // gets the icon effect again and the roles are refreshed.
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.withUserRoles(state, it.userRoles) }
            postSideEffect(PostsFeedSideEffect.ShowUserIcon(it.image))
        }
    }

    /**
     * Other event types and reselects of other tabs are ignored.
     */
    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect {
            if (it is BooleanEvent && it.tab == BottomTabs.POSTS) {
                postSideEffect(PostsFeedSideEffect.ScrollToTop)
            }
        }
    }

    /**
     * registerIdling = false keeps this endless subscription out of Orbit's idling tracking. The
     * flowOn moves only the notification source to the IO dispatcher; the map runs on the intent's
     * context.
     */
    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        // Each notification builds a whole new state from the state at that moment, and reduce
        // then sets it as is. The empty catch ends the subscription on the first error.
        commentAddedNotificationInteractor.subscribeToCommentAddedNotifications(contentType = ContentType.POST)
            .flowOn(dispatcherProvider.io)
            .map { stateReducer.incrementCount(it.contentId, ContentType.POST, state) }
            .catch { }
            .collect { newState ->
                reduce { newState }
            }
    }

    /**
     * Each event carries the id of the deleted post, and that post is removed from the list in
     * this feed.
     */
    private fun subscribeToPostDeleted() = intent {
        eventMediator.observe<String>("delete_post")
            .collect {
                reduce { stateReducer.removePost(state, it) }
            }
    }

    /**
     * Only the roles are refreshed here. Unlike loadCurrentUserInfo, no user icon effect is
     * posted.
     */
    private fun subscribeToUserAuthorizations() = intent {
        authorizedStatusInteractor.observeNotifications()
            .collect {
                // Each auth notification requests the user again; without one the user is a plain user.
                getCurrentUserInfoInteractor.execute().onSuccessSuspend { user ->
                    reduce { stateReducer.withUserRoles(state, user.userRoles) }
                }.onErrorSuspend {
                    reduce { stateReducer.withUserRoles(state, setOf(UserRole.USER)) }
                }
            }
    }

    /**
     * The screenId extra goes with the vote subscription. Each change is applied as a
     * Result.Success holding its vote, for the content id it names. The empty catch ends the
     * subscription on the first error.
     */
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        voteInteractor.subscribeToVoteChanges(contentType = ContentType.POST, extra = screenId)
            .map { stateReducer.applyVoteRating(state, Result.Success(it.vote), it.id) }
            .catch { }
            .collect { newState ->
                reduce { newState }
            }
    }

    /**
     * These ad callbacks only report to analytics and leave the state alone.
     */
    fun adClick(adUnitId: String) = intent {
        analyticsInteractor.trackProgrammaticAdClick(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        analyticsInteractor.trackProgrammaticAdShown(adUnitId)
    }

    /**
     * The state is captured once for the guard, but appendPage and the catch read state again when
     * each page arrives.
     */
    fun loadMoreItems() = intent {
        val currentState = state
        // Skips the request while a load is running or the feed reports no more pages. A failed
        // page drops the bottom loader and is kept as an error instead of being thrown.
        if (!currentState.isLoading && !currentState.isLoadingMore && currentState.shouldLoadMore) {
            // The current posts are sorted before the next page is requested.
            reduce { stateReducer.sortPosts(state) }
            postsFeedInteractor.loadMoreItems(state.postsFeedFilter)
                .map { stateReducer.appendPage(state, it) }
                .catch { emit(stateReducer.withLoadingFlags(state)) }
                .flowOn(dispatcherProvider.io)
                .collect { newState ->
                    reduce { newState }
                }
        }
    }

    /**
     * A missing payload becomes an empty string and is passed on as the id. Each handler launches
     * its own intent, so this intent returns without waiting for the admin call.
     */
    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        val payload = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            // Adding and subtracting likes share one path and differ only in the reaction type,
            // VOTE_UP or VOTE_DOWN.
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
        }
    }

    fun onBlogClicked(id: String) = intent {
        appNavigator.showBlogScreen(id)
    }

    /**
     * reloadData takes its default sport from the container state when it is called, so the sport
     * already selected is kept.
     */
    fun onButtonSwitchClick(button: Any) = intent {
        // Callers must pass a ButtonCategory; the new filter takes effect through a full reload.
        reduce { stateReducer.withButtonCategory(state, button.unsafeCast<ButtonCategory>()) }
        reloadData()
    }

    /**
     * The post is removed locally only after the server call succeeds. On failure the list is
     * unchanged and an error effect is shown.
     */
    fun onDeleteUserPostClick(id: String) = intent {
        deleteUserPostInteractor.execute(id).onSuccessSuspend {
            reduce { stateReducer.removePost(state, id) }
        }.onErrorSuspend {
            postSideEffect(PostsFeedSideEffect.ErrorEffect)
        }
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    fun onSearchClick() = intent {
        appNavigator.showSearchScreen()
    }

    fun onTopBarPremiumClick() = intent {
        analyticsInteractor.trackPremiumPromoClick()
        appNavigator.showHeaderSubscriptionScreen()
    }

    /**
     * Refreshes the user info each time the view is created, on top of the load started by
     * onCreate.
     */
    fun onViewCreated() = intent {
        loadCurrentUserInfo()
    }

    fun openComments(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun openPost(post: UserPost) = intent {
        appNavigator.showPostStartChain(post.id)
    }

    fun openProfile() = intent {
        // The profile opened is the one whose id the local user source holds.
        appNavigator.showUserScreen(userDataLocalSource.getUserId())
    }

    /**
     * The picker gets the current sport together with state.menuCategories.
     */
    fun openSportsSelector() = intent {
        // Ignored while loading. Without a sport the selector does not open.
        if (state.isLoading) return@intent
        state.selectedSport?.let { sport ->
            analyticsInteractor.trackOpensSportsSelector()
            postSideEffect(PostsFeedSideEffect.ShowSportsPicker(sport, state.menuCategories))
        }
    }

    /**
     * The feed type tracked is the one from the config, not state.postsFeedFilter. With the filter
     * switcher on, the two can differ.
     */
    fun postsFeedScreenShown() = intent {
        analyticsInteractor.trackScreen(
            state.selectedSport,
            feedArgs?.tagId,
            feedArgs?.tagCategory,
            feedArgs?.feedType,
        )
    }

    /**
     * Success passes the returned data to the success effect; any error shows the generic error
     * effect.
     */
    fun report(id: String, reason: String) = intent {
        when (
            val result = complaintsInteractor.makeComplaint(
                contentId = id,
                contentType = ContentType.POST,
                message = reason,
            )
        ) {
            is Result2.Success -> postSideEffect(PostsFeedSideEffect.ShowReportSuccessful(result.data))
            is Result2.Error -> postSideEffect(PostsFeedSideEffect.ErrorEffect)
        }
    }

    fun reportDialogShown(id: String) = intent {
        analyticsInteractor.trackReportPost(id)
    }

    /**
     * feedArgs is a constructor val, so the null check lets trackSportSelector be read without a
     * safe call.
     */
    fun sportSelected(sport: Category) = intent {
        // Analytics only fire when a config is present and asks for sport-selector tracking; the
        // reload happens either way.
        if (feedArgs != null && feedArgs.trackSportSelector) {
            analyticsInteractor.trackSportSelected(sport.id)
        }
        // The sport is passed explicitly because state.selectedSport is only updated once the
        // reload's flow starts.
        reloadData(sport)
    }

    /**
     * Success changes nothing on screen; only a failure is shown, as an error effect.
     */
    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.execute(id).onErrorSuspend {
                postSideEffect(PostsFeedSideEffect.ErrorEffect)
            }
        }
    }

    /**
     * The ban end time is computed at click time as epoch seconds three days ahead. As with the
     * permanent ban, only a failure is shown.
     */
    private fun onTemporaryBanClick(id: String) {
        intent {
            temporaryBanUserInteractor.execute(
                id,
                DateFormatter.getEpochSecondsAfterDays(days = 3),
            ).onErrorSuspend {
                postSideEffect(PostsFeedSideEffect.ErrorEffect)
            }
        }
    }

    /**
     * On success the reaction is applied to the local feed through applyVote instead of reloading
     * the feed. The id is the admin action payload, used as the content id.
     */
    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) {
        intent {
            addReactionsToContentInteractor.execute(
                id,
                reactionType,
                ContentType.POST,
            ).onSuccessSuspend {
                reduce { stateReducer.applyVote(state, ContentReactionsData(id, ContentType.POST, reactionType, 1)) }
            }.onErrorSuspend {
                postSideEffect(PostsFeedSideEffect.ErrorEffect)
            }
        }
    }

}
