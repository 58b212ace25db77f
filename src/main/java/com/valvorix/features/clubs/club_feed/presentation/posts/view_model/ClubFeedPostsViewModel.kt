/*
 * Runs a club tag's post feed screen as an Orbit container, with every state change made through
 * ClubFeedPostsReducer and one-off UI events sent as side effects. On creation it loads the user's
 * roles, starts three event subscriptions and loads the first page. Each page is fetched according
 * to the selected filter, and the ads manager may insert native ads into it. The page is then
 * appended with the next ad position and the hasNextPage flag. Admin menu actions, reports,
 * deletions, analytics and navigation each run in their own intent.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsReducer
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId picks the tag whose posts both the new and the popular interactors page through, and the
 * page number and size come from state on every request.
 */
internal class ClubFeedPostsViewModel(
    private val tagId: String,
    private val navigator: NavigationRouter,
    internal val stateReducer: ClubFeedPostsReducer,
    private val getTagPostsInteractor: GetTagPostsInteractor,
    private val getTagPopularPostsInteractor: GetTagPopularPostsInteractor,
    private val analyticsTracker: ClubFeedInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val adsManager: AdsManager,
    private val screensCounter: ScreensCounter,
    private val eventMediator: EventMediator,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val authorizedStatusInteractor: AuthNotificationController
) : ViewModel(), ContainerHost<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent> {

    /**
     * Each helper called here launches its own intent. Because of this, the collecting
     * subscriptions run alongside loadData instead of blocking it.
     */
    override val container: Container<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent> =
        container(ClubFeedPostsScreenState(), onCreate = {
            loadCurrentUserInfo()
            subscribeOnBottomTabReselected()
            subscribeToPostDeleted()
            subscribeToUserAuthorizations()
            loadData()
        })

    /**
     * Roles change only on success. On failure the state keeps the roles it already had.
     */
    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateUserRoles(state, it.userRoles) }
        }
    }

    /**
     * On reload the refresh event is published (the header reloads with it) and the state starts
     * over, keeping only the user's roles. The banner request runs after the posts load starts.
     */
    fun loadData(refresh: Boolean = false) = intent {
        if (refresh) {
            eventMediator.publish(AppEvent("club_app_main_feed_refresh"))
            reduce { ClubFeedPostsScreenState(currentUserRoles = state.currentUserRoles) }
        }
        // Loading is applied after any reset, so a refreshed screen starts in the loading state
        // rather than the bare default.
        reduce { stateReducer.withLoading(state) }
        loadPosts()
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { stateReducer.withAdsHeaderBanner(state, banner) }
        }
    }

    /**
     * The only difference from loadData is the footer-style withPostsLoading. This class never
     * changes pageNumber itself, so moving to the next page depends on what the reducer's
     * appendPosts stores.
     */
    fun loadMoreData() = intent {
        reduce { stateReducer.withPostsLoading(state) }
        loadPosts()
    }

    private fun loadNewPosts() = intent {
        getTagPostsInteractor.execute(
            tagId = tagId,
            pageSize = state.pageSize,
            currentPage = state.pageNumber
        ).onSuccessSuspend { newPosts ->
            appendPage(newPosts)
        }.onErrorSuspend {
            // On error no posts are appended and only the loading state is cleared. pageNumber
            // stays as it was, so a retry asks for the same page again.
            reduce { stateReducer.onPostsLoaded(state) }
        }
    }

    /**
     * Mirrors loadNewPosts with the popular-posts interactor. Both share appendPage, so ad
     * insertion and paging behave the same under either filter.
     */
    private fun loadPopularPosts() = intent {
        getTagPopularPostsInteractor.execute(
            tagId = tagId,
            pageSize = state.pageSize,
            currentPage = state.pageNumber
        ).onSuccessSuspend { popularPosts ->
            appendPage(popularPosts)
        }.onErrorSuspend {
            reduce { stateReducer.onPostsLoaded(state) }
        }
    }

    /**
     * Ads go in from the position kept in state; if that fails the page is shown as it came and
     * the position is kept.
     */
    private suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent>.appendPage(data: PostsFeedResult) {
        val posts: List<ListItem> = data.posts
        runWithResult(1000L) {
            // The manager starts inserting at the position the previous page left off. On success
            // it returns the merged list and the position to continue from on the next page.
            adsManager.addNativeToPostsIfAdsEnabled(
                firstInsertPosition = state.adPosition,
                items = posts,
                request = AdManagerRequestModel(pageTypeValue = AdPageType.POST),
            )
        }.onSuccessSuspend { (items, adPosition) ->
            reduce { stateReducer.appendPosts(state, data.hasNextPage, items, adPosition) }
        }.onErrorSuspend {
            // Passing null as the position is how the reducer is told to keep the stored ad
            // position.
            reduce { stateReducer.appendPosts(state, data.hasNextPage, posts, null) }
        }
    }

    private fun loadPosts() = intent {
        // Any filter other than NEW or POPULAR makes no request. In that case no reduce follows,
        // so the loading state set by the caller is left in place.
        when (state.selectedPostFilter) {
            PostsFeedFilter.NEW -> loadNewPosts()
            PostsFeedFilter.POPULAR -> loadPopularPosts()
            else -> Unit
        }
    }

    private fun onAddReactionsToContentClick(id: String, reactionType: VoteResult) = intent {
        addReactionsToContentInteractor.execute(
            id = id,
            voteResult = reactionType,
            contentType = ContentType.POST
        ).onSuccessSuspend {
            // The local count is adjusted only after the server accepts the reaction, applying one
            // vote of the chosen type to this post id. A failed call leaves the state untouched.
            reduce { stateReducer.applyVote(state, ContentReactionsData(id, ContentType.POST, reactionType, 1)) }
        }
    }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        // The payload serves as the post id for the like actions and as the user id for the ban
        // actions.
        val payload = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
            AdminActionType.PERMANENTLY_BAN -> onPermanentBanClick(payload)
            AdminActionType.TEMPORARY_BAN -> onTemporaryBanClick(payload)
        }
    }

    fun onBlogClick(id: String) = intent {
        // Analytics is sent before navigating, and both use the same blog id.
        analyticsTracker.sendAnalytics(id)
        navigator.showBlogScreen(id)
    }

    fun onButtonSwitchClick(button: Any) = intent {
        reduce { stateReducer.withLoading(state) }
        // The incoming value is cast to ButtonCategory without a type check. loadPosts runs after
        // both reduces, so it fetches with whatever filter withButtonCategory leaves in state.
        reduce { stateReducer.withButtonCategory(state, button.unsafeCast<ButtonCategory>()) }
        loadPosts()
    }

    fun onCommentsClick(id: String) = intent {
        navigator.showCommentsScreen(id)
    }

    fun onDeleteUserPostClick(id: String) = intent {
        // The post is removed from the list only after the delete succeeds. The delete_post
        // subscription can remove the same id again, so the reducer call is reached twice for one
        // post.
        deleteUserPostInteractor.execute(id).onSuccessSuspend {
            reduce { stateReducer.removePost(state, id) }
        }
    }

    fun onLoadMoreRetryClick(id: String) = intent {
        // A retry goes through the normal load-more path, so it shows the footer loading state and
        // requests the current pageNumber.
        loadMoreData()
    }

    fun onPostClick(post: UserPost) = intent {
        navigator.showPostContentScreen(post.id)
    }

    fun onPremiumClick() = intent {
        navigator.showSubscriptionScreen()
    }

    fun onReportDialogShown(id: String) = intent {
        analyticsTracker.showMessage(id)
    }

    fun onReportReasonClick(id: String, reason: String) = intent {
        // The complaint is always filed as a POST. The status from a successful call is passed to
        // the screen, and any failure is reported as a cancelled report.
        complaintsInteractor.makeComplaint(
            contentId = id,
            contentType = ContentType.POST,
            message = reason
        ).onSuccessSuspend { status ->
            postSideEffect(ClubFeedPostsScreenEvent.ShowReportSuccessful(status))
        }.onErrorSuspend {
            postSideEffect(ClubFeedPostsScreenEvent.ReportCancelled)
        }
    }

    fun screenShown() = intent {
        // Each call counts this screen as shown, with true passed to the counter.
        screensCounter.screenShown(true)
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // Only BooleanEvents whose value equals BottomTabs.MAIN lead to a side effect. All other
        // events on this key are ignored. Collection continues for as long as the flow keeps
        // emitting.
        eventMediator.observe("bottom_tab_reselected").collect { event ->
            if (event is BooleanEvent && event.value == BottomTabs.MAIN) {
                postSideEffect(ClubFeedPostsScreenEvent.ReportDismissed)
            }
        }
    }

    private fun subscribeToPostDeleted() = intent {
        // Post ids published under delete_post from elsewhere are removed here as well, which
        // keeps this feed in step with deletions made on other screens.
        eventMediator.observe<String>("delete_post").collect { postId ->
            reduce { stateReducer.removePost(state, postId) }
        }
    }

    private fun subscribeToUserAuthorizations() = intent {
        // Every notification from the controller triggers a fresh fetch of the user info, so the
        // roles follow each authorization change it announces.
        authorizedStatusInteractor.observeNotifications().collect {
            // Without user info the user is treated as a regular user
            getCurrentUserInfoInteractor.execute().onSuccessSuspend { userInfo ->
                reduce { stateReducer.updateUserRoles(state, userInfo.userRoles) }
            }.onErrorSuspend {
                reduce { stateReducer.updateUserRoles(state, setOf(UserRole.USER)) }
            }
        }
    }

    private fun onPermanentBanClick(userId: String) = intent {
        // Errors are dropped and nothing in the state changes either way. The banned user's posts
        // stay in the list.
        permanentlyBanUserInteractor.execute(userId)
            .onErrorSuspend { }
    }

    private fun onTemporaryBanClick(userId: String) = intent {
        // The ban ends three days from now, given in epoch seconds.
        val endTime = DateFormatter.getEpochSecondsAfterDays(3)
        temporaryBanUserInteractor.execute(userId, endTime)
            .onErrorSuspend { }
    }

    fun adShown(adUnitId: String) = intent {
        // A shown ad is reported through openLink with its ad unit id.
        analyticsTracker.openLink(adUnitId)
    }

    fun adClick(adUnitId: String) = intent {
        // A clicked ad is reported through openScreen, which keeps clicks apart from impressions.
        analyticsTracker.openScreen(adUnitId)
    }
}
