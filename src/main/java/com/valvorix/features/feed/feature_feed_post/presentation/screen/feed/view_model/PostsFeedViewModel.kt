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
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_models.domain.posts.Post2
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onFailureSuspend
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

class PostsFeedViewModel(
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
     * Generated once per ViewModel instance, so vote results are matched to this screen and not to
     * other feed screens alive at the same time.
     */
    private val screenId: String by lazy(LazyThreadSafetyMode.NONE) {
        UUID.randomUUID().toString()
    }

    /**
     * With no feed config the starting category is null.
     */
    override val container = container<PostsFeedState, PostsFeedSideEffect>(
        initialState = PostsFeedState(category = feedArgs?.sportId?.parseSportModel()),
        onCreate = {
            onInitialState(it)
        },
    )

    /**
     * Each call starts its own intent, so the subscriptions run concurrently and stay active for
     * the ViewModel's lifetime.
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

    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor().onSuccessSuspend {
            reduce { stateReducer.withPremiumButton(state, it) }
        }
    }

    private fun initialLoading() = intent {
        val postsFeedFiltersSwitcher = feedArgs?.postsFeedFiltersSwitcher ?: false
        // The filter must be set before reloadData, because the load reads state.filter.
        reduce {
            state.copy(
                isFiltered = postsFeedFiltersSwitcher,
                // With the filter switcher the current filter is kept, otherwise the configured one is used
                filter = if (postsFeedFiltersSwitcher) state.filter else feedArgs?.feedType ?: PostsFeedFilter.NEW,
            )
        }
        reloadData()
    }

    fun reloadData(
        sport: Category? = container.stateFlow.value.category,
        refresh: Boolean = false,
    ) = intent {
        reduce { stateReducer.resetForReload(state, sport, refresh) }
        loadMoreItems()
    }

    private fun loadCurrentUserInfo() = intent {
        // Makes repeat calls, such as from onViewCreated, no-ops once the user is loaded.
        if (state.isUserInfoLoaded) return@intent
        reduce { state.copy(isUserInfoLoading = true) }
        getCurrentUserInfoInteractor().onSuccessSuspend {
            reduce { state.copy(currentUser = it, isUserInfoLoading = false) }
        }.onFailureSuspend {
            reduce { state.copy(isUserInfoLoading = false) }
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect {
            postSideEffect(PostsFeedSideEffect.ScrollToTop)
        }
    }

    /**
     * Registered without idling because this collection never finishes and would otherwise keep
     * Orbit's idling resource busy. flowOn moves only the upstream observe onto the IO dispatcher.
     * Any error ends the subscription with the state untouched.
     */
    private fun subscribeToCommentAddedNotifications() = intent(registerIdling = false) {
        commentAddedNotificationInteractor.observe(contentType = ContentType.POST)
            .flowOn(dispatcherProvider.io())
            .map { stateReducer.withCommentsCount(state, it) }
            .catch { }
            .collect { newState ->
                reduce { newState }
            }
    }

    private fun subscribeToPostDeleted() = intent {
        eventMediator.observe("delete_post")
            .collect {
                // The event payload identifies the post to drop from the list.
                reduce { stateReducer.withoutPost(state, it) }
            }
    }

    private fun subscribeToUserAuthorizations() = intent {
        authorizedStatusInteractor.observeNotifications()
            .collect {
                // Each auth notification drops the cached user, then requests the user info again.
                reduce { state.copy(currentUser = null) }
                loadCurrentUserInfo()
            }
    }

    /**
     * Never completes, so it is kept out of idling registration. Only results tagged with this
     * screen's screenId arrive here. An error stops further vote updates silently.
     */
    private fun subscribeToVoteResultNotifications() = intent(registerIdling = false) {
        voteInteractor.observe(contentType = ContentType.POST, screenId = screenId)
            .map { stateReducer.withVoteResult(state, it) }
            .catch { }
            .collect { newState ->
                reduce { newState }
            }
    }

    fun adClick(adUnitId: String) = intent {
        analyticsInteractor.onAdClick(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        analyticsInteractor.onAdShown(adUnitId)
    }

    fun loadMoreItems() = intent {
        val currentState = state
        // Skips the request while a load is running or the feed reports no more pages. Each
        // emission is merged into the state current at that moment, and a failure is stored as a
        // loading error instead of being thrown.
        if (!currentState.isLoading && currentState.canLoadMore) {
            postsFeedInteractor.load(state.filter)
                .map { stateReducer.withLoadedItems(state, it) }
                .onStart { reduce { stateReducer.withLoading(state) } }
                .catch { reduce { stateReducer.withLoadingError(state, it) } }
                .collect { newState ->
                    reduce { newState }
                }
        }
    }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        // Other admin actions are not handled from this menu.
        when (adminActionModel) {
            is AdminAction.PermanentBan -> onPermanentBanClick(adminActionModel.userId)
            is AdminAction.TemporaryBan -> onTemporaryBanClick(adminActionModel.userId)
            is AdminAction.AddReactions -> onAddReactionsToContentClick(
                adminActionModel.contentId,
                adminActionModel.reactionType,
            )
            else -> Unit
        }
    }

    fun onBlogClicked(id: String) = intent {
        appNavigator.showBlogScreen(blogId = id)
    }

    fun onButtonSwitchClick(button: Any) = intent {
        // Callers must pass a ButtonCategory; the new category takes effect through a full reload.
        reduce { stateReducer.withButtonCategory(state, button.unsafeCast<ButtonCategory>()) }
        reloadData()
    }

    fun onDeleteUserPostClick(id: String) = intent {
        deleteUserPostInteractor.invoke(id).onSuccessSuspend {
            // The post leaves the local list only after the server delete succeeds.
            reduce { stateReducer.withoutPost(state, id) }
        }.onErrorSuspend {

        }
    }

    fun onPremiumClick() = intent {
        appNavigator.showSubscriptionScreen()
    }

    fun onSearchClick() = intent {
        appNavigator.showSearchScreen()
    }

    fun onTopBarPremiumClick() = intent {
        analyticsInteractor.onTopBarPremiumClick()
        appNavigator.showRateAppScreen()
    }

    fun onViewCreated() = intent {
        loadCurrentUserInfo()
    }

    fun openComments(id: String) = intent {
        appNavigator.showCommentsScreen(id)
    }

    fun openPost(post: Post2) = intent {
        appNavigator.showPostStartChain(post.id)
    }

    fun openProfile() = intent {
        appNavigator.showUserScreen(userDataLocalSource.getUserId())
    }

    fun openSportsSelector() = intent {
        // Ignored while loading. Without a category the selector does not open.
        if (state.isLoading) return@intent
        state.category?.let { category ->
            analyticsInteractor.onSportSelectorOpened()
            postSideEffect(PostsFeedSideEffect.SportSelector(category, state.userRoles))
        }
    }

    fun postsFeedScreenShown() = intent {
        analyticsInteractor.onScreenShown(
            state.category,
            feedArgs?.tagId,
            feedArgs?.tagCategory,
            feedArgs?.feedType,
        )
    }

    fun report(id: String, reason: String) = intent {
        when (
            val result = complaintsInteractor.report(
                objectId = id,
                objectType = ContentType.POST,
                reason = reason,
            )
        ) {
            is Result2.Success -> postSideEffect(PostsFeedSideEffect.ComplaintSent(result.data))
            is Result2.Error -> postSideEffect(PostsFeedSideEffect.ComplaintFailed)
        }
    }

    fun reportDialogShown(id: String) = intent {
        analyticsInteractor.onReportDialogShown(id)
    }

    fun sportSelected(sport: Category) = intent {
        // Analytics only fire when a config is present and asks for sport-selector tracking; the
        // reload happens either way, as a refresh.
        if (feedArgs != null && feedArgs.trackSportSelector) {
            analyticsInteractor.onSportSelected(
                category = sport,
                feedType = feedArgs.feedType,
            )
            analyticsInteractor.updateSport(sport.id)
        }
        reloadData(sport, refresh = true)
    }

    private fun onPermanentBanClick(id: String) {
        intent {
            permanentlyBanUserInteractor.invoke(id).onErrorSuspend {

            }
        }
    }

    private fun onTemporaryBanClick(id: String) {
        intent {
            temporaryBanUserInteractor.invoke(
                id,
                DateFormatter.getEpochSecondsAfterDays(days = 3),
            ).onErrorSuspend {

            }
        }
    }

    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) {
        intent {
            addReactionsToContentInteractor.invoke(
                id,
                reactionType,
                ContentType.POST,
            ).onSuccessSuspend {
                // The whole feed is reloaded so the added reactions show up.
                reloadData()
            }.onErrorSuspend {

            }
        }
    }

}
