/*
 * Drives the club tag feed screen through an Orbit container. Each UI callback starts an intent
 * that calls an interactor, then either updates ClubFeedMainState through the state reducer or
 * posts a one-off side effect such as a toast, a scroll or a rate-us request. On creation the
 * container loads the current user, starts three long-lived event subscriptions and loads the feed
 * and banners. Paging lives in the state: loadMoreData changes it through the reducer before
 * loadMainFeed reads page and pageSize, so that order must hold. Admin menu actions are routed by
 * action type to separate reaction and ban intents.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainStateReducer
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId stays fixed for the instance and selects which tag's feed is requested; every other
 * parameter is a collaborator called from intents.
 */
internal class ClubFeedMainViewModel(
    private val tagId: String,
    private val navigator: NavigationRouter,
    private val stateReducer: ClubFeedMainStateReducer,
    private val getTagMainFeedInteractor: GetTagMainFeedInteractor,
    private val analyticsTracker: ClubFeedInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val adsManager: AdsManager,
    private val screensCounter: ScreensCounter,
    private val eventMediator: EventMediator,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getBookmakersWidgetAdInteractor: GetBookmakersWidgetAdInteractor,
    private val checkShouldRateUsBannerShowInteractor: RateUsEligibilityUseCase,
    private val setRateUsReuestedInteractor: RateUsDismissUseCase,
    private val setRateUsBannerClosedInteractor: RateUsCounterUseCase,
    private val rateUsAnalyticsTracker: RateUsAnalyticsTracker,
    private val addReactionsToContentInteractor: AddReactionsToContentInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val authorizedStatusInteractor: AuthNotificationController
) : ViewModel(),
    ContainerHost<ClubFeedMainState, ClubFeedMainIntent> {

    /**
     * Each onCreate step launches its own intent, so none waits for the ones before it; the three
     * subscriptions keep collecting for as long as their flows emit, which is why each needs an
     * intent of its own.
     */
    override val container =
        container<ClubFeedMainState, ClubFeedMainIntent>(
            ClubFeedMainState(),
            onCreate = {
                loadCurrentUserInfo()
                subscribeOnBottomTabReselected()
                subscribeToPostDeleted()
                subscribeToUserAuthorizations()
                loadData()
            }
        )

    // region: Callbacks
    fun adClick(adUnitId: String) = intent {
        analyticsTracker.openScreen(adUnitId)
    }
    fun adShown(adUnitId: String) = intent {
        analyticsTracker.openLink(adUnitId)
    }
    fun onAdminPostMenuClick(adminActionModel: AdminAction) = intent {
        // A null payload becomes an empty string, which is then passed on as the id for whichever
        // action is chosen.
        val payload = adminActionModel.payload.orEmpty()
        when (adminActionModel.actionType) {
            // The payload is used as the post id; ADD_LIKES maps to VOTE_UP and SUBTRACT_LIKES to
            // VOTE_DOWN, and the reaction intent writes the vote into the state only when the call
            // succeeds.
            AdminActionType.ADD_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_UP)
            AdminActionType.SUBTRACT_LIKES -> onAddReactionsToContentClick(payload, VoteResult.VOTE_DOWN)
            AdminActionType.PERMANENTLY_BAN -> {
                // The ban runs as a separate intent, which posts the toast only once the ban
                // succeeds.
                onPermanentBanClick(payload)
            }
            AdminActionType.TEMPORARY_BAN -> {
                // The temporary ban also runs as its own intent, which posts the toast only when
                // it succeeds.
                onTemporaryBanClick(payload)
            }
        }
    }
    fun onBlogClick(id: String) = intent {
        navigator.showBlogScreen(id)
    }
    fun onDeleteUserPostClick(id: String) = intent {
        deleteUserPostInteractor.execute(id)
            .onSuccessSuspend {
                // The success side effect goes out before the post leaves the state; on failure
                // only PostDeleteFailure is posted and the feed stays as it was.
                postSideEffect(ClubFeedMainIntent.PostDeleteSuccess)
                reduce { stateReducer.removePost(state, id) }
            }
            .onErrorSuspend {
                postSideEffect(ClubFeedMainIntent.PostDeleteFailure)
            }
    }
    /**
     * The id argument is not used; a retry just runs loadMoreData, which updates paging through
     * the reducer and loads again.
     */
    fun onLoadMoreRetryClick(id: String) = intent {
        loadMoreData()
    }
    fun onNewsClick(newsId: String, link: String) = intent {
        navigator.showNewsContentScreen(newsId)
    }
    fun onNewsCommentsClick(id: String) = intent {
        navigator.showCommentsScreen(id)
    }
    fun onPostClick(post: UserPost) = intent {
        navigator.showPostContentScreen(post.id)
    }
    fun onPostCommentsClick(id: String) = intent {
        navigator.showCommentsScreen(id)
    }
    fun onPremiumClick() = intent {
        navigator.showSubscriptionScreen()
    }
    fun onReportDialogShown(id: String) = intent {
        analyticsTracker.showMessage(id)
    }
    fun onReportReasonClick(id: String, reason: String) = intent {
        // The chosen reason is sent as the complaint message with the content type fixed to POST,
        // and the success value is carried into ReportSuccess.
        complaintsInteractor.makeComplaint(id, ContentType.POST, message = reason)
            .onSuccessSuspend {
                postSideEffect(ClubFeedMainIntent.ReportSuccess(it))
            }
            .onErrorSuspend {
                postSideEffect(ClubFeedMainIntent.ReportError)
            }
    }
    /**
     * Closing and a negative answer both increment the rate-us counter and hide the banner; they
     * differ only in which analytics call follows.
     */
    fun rateUsCloseClick() = intent {
        setRateUsBannerClosedInteractor.incrementCounter()
        reduce { stateReducer.hideRateUsBanner(state) }
        rateUsAnalyticsTracker.trackClose()
    }
    fun rateUsNegativeClick() = intent {
        setRateUsBannerClosedInteractor.incrementCounter()
        reduce { stateReducer.hideRateUsBanner(state) }
        rateUsAnalyticsTracker.trackNegative()
    }
    fun rateUsPositiveClick() = intent {
        // A positive answer posts RateUsRequested before anything else, then calls dismiss, tracks
        // the answer and hides the banner last.
        postSideEffect(ClubFeedMainIntent.RateUsRequested)
        setRateUsReuestedInteractor.dismiss()
        rateUsAnalyticsTracker.trackPositive()
        reduce { stateReducer.hideRateUsBanner(state) }
    }
    fun screenShown() = intent {
        screensCounter.screenShown(true)
        analyticsTracker.onBack()
    }
    // endregion

    // region: Data loading
    private fun loadCurrentUserInfo() = intent {
        // Only success touches the state; a failure leaves the current user info as it was.
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.setCurrentUserInfo(state, it) }
        }
    }

    private fun loadMainFeed() = intent {
        // Page and pageSize are read from the state when this intent runs, so callers must reduce
        // any paging change before launching it; success hands the result to setFeed, failure to
        // setFeedLoadingError.
        getTagMainFeedInteractor.execute(tagId = tagId, state.page, state.pageSize)
            .onSuccessSuspend {
                reduce { stateReducer.setFeed(state, it) }
            }
            .onErrorSuspend {
                reduce { stateReducer.setFeedLoadingError(state) }
            }
    }

    fun loadData(refresh: Boolean = false) = intent {
        // A pull to refresh also reloads the header's teasers, which listen for this event.
        if (refresh) eventMediator.publish(AppEvent("club_app_main_feed_refresh"))
        // With refresh true the state goes through onPageRefresh, otherwise through
        // onInitialLoading; for example an authorization notification calls loadData() and so
        // takes the initial-loading path without publishing the refresh event.
        reduce {
            if (refresh) stateReducer.onPageRefresh(state) else stateReducer.onInitialLoading(state)
        }
        // Both run as separate intents after the loading state is set, so neither the feed nor the
        // banner requests are awaited here.
        loadMainFeed()
        loadBanners()
    }

    /**
     * The rate-us banner, the header banner ad and, only after the header banner loaded, the
     * bookmakers widget; a failed call leaves its part of the state as it was.
     */
    private fun loadBanners() = intent {
        checkShouldRateUsBannerShowInteractor.checkEligibility().onSuccessSuspend { show ->
            reduce { state.copy(showRateUs = show) }
        }
        getHeaderBannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { state.copy(headerBanner = banner) } }
            .flatMapSuspend { getBookmakersWidgetAdInteractor.execute() }
            .onSuccessSuspend { widget -> reduce { state.copy(ads = listOf(widget)) } }
    }

    fun loadMoreData() = intent {
        // The reducer updates paging first so that loadMainFeed, launched next, reads the new
        // page.
        reduce { stateReducer.loadMore(state) }
        loadMainFeed()
    }
    // endregion

    // region: Reactions
    private fun onAddReactionsToContentClick(id: String, result: VoteResult) = intent {
        addReactionsToContentInteractor.execute(
            id = id,
            voteResult = result,
            contentType = ContentType.POST
        ).onSuccessSuspend {
            // The vote is stored against the same id the request used, with the direction chosen
            // from the admin action.
            reduce { stateReducer.addContentVoteResult(state, id = id, result = result) }
        }.onErrorSuspend {
        }
    }
    // endregion

    // region: Admin menu
    private fun onPermanentBanClick(id: String) = intent {
        permanentlyBanUserInteractor.execute(id)
            .onSuccessSuspend { postSideEffect(ClubFeedMainIntent.ShowToastAdminActionBlockForever) }
            .onErrorSuspend { }
    }

    private fun onTemporaryBanClick(id: String) = intent {
        // The ban end passed to the interactor is whatever DateFormatter.getEpochSecondsAfterDays
        // returns for 3 days; only success posts the block toast.
        temporaryBanUserInteractor.execute(id, DateFormatter.getEpochSecondsAfterDays(3))
            .onSuccessSuspend { postSideEffect(ClubFeedMainIntent.ShowToastAdminActionBlock) }
            .onErrorSuspend { }
    }
    // endregion

    // region: Events
    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect { event ->
            // Only a reselect of the main tab, which shows this feed, scrolls it back.
            if (event is BooleanEvent && event.value == BottomTabs.MAIN) {
                // Other values and event types on this channel are ignored, so reselecting another
                // tab leaves the feed position alone.
                postSideEffect(ClubFeedMainIntent.ScrollToFeedBeginning)
            }
        }
    }

    private fun subscribeToPostDeleted() = intent {
        // A post deleted elsewhere is removed by the id carried in the event, through the same
        // reducer call a local delete uses.
        eventMediator.observe<String>("delete_post").collect { postId ->
            reduce {
                stateReducer.removePost(state, postId)
            }
        }
    }

    private fun subscribeToUserAuthorizations() = intent {
        // Every notification reloads through loadData with refresh false, so the state goes
        // through onInitialLoading and both the feed and the banners are requested again.
        authorizedStatusInteractor.observeNotifications().collect {
            loadData()
        }
    }
    // endregion
}
