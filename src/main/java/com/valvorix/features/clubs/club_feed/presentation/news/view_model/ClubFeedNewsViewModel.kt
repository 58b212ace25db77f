/*
 * Runs a club news feed screen on an Orbit MVI container: on creation it starts listening for
 * bottom tab reselection and loads the first news page along with a header banner ad. Each page is
 * fetched with the page size and cursor held in state, then passed through the ads manager to
 * insert native ads from the stored ad position. The reducer folds each result into state, and if
 * the ad step fails the page is used without ads. Paging goes through loadMoreData, and clicks are
 * routed to the navigator or the analytics tracker.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.event.BottomTabReselected
import com.valvorix.common.common_models.domain.event.SimpleEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedInteractor
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsScreenState
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsSideEffect
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ClubFeedNewsViewModel(
    private val navigator: NavigationRouter,
    private val stateReducer: ClubFeedNewsStateReducer,
    private val getFootballNewsInteractor: FootballNewsInteractor,
    private val analyticsTracker: ClubFeedInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val adsManager: AdsManager,
    private val eventMediator: EventMediator,
    private val screensCounter: ScreensCounter,
) : ViewModel(), ContainerHost<ClubFeedNewsScreenState, ClubFeedNewsSideEffect> {

    /**
     * onCreate runs once, when the container is created, and it launches the reselection
     * subscription before the first load.
     */
    override val container = container<ClubFeedNewsScreenState, ClubFeedNewsSideEffect>(
        initialState = ClubFeedNewsScreenState(),
        onCreate = {
            subscribeOnBottomTabReselected()
            loadData()
        },
    )

    fun adClick(adUnitId: String) = intent {
        analyticsTracker.openScreen(adUnitId)
    }

    fun adShown(adUnitId: String) = intent {
        analyticsTracker.openLink(adUnitId)
    }

    /**
     * A reload publishes a refresh event and replaces the whole state with defaults, so
     * accumulated pages and the ad position start over. The banner request follows the loadNews
     * call, which starts its own intent.
     */
    fun loadData(reload: Boolean = false) = intent {
        if (reload) {
            eventMediator.publish(SimpleEvent("club_app_main_feed_refresh"))
            reduce { ClubFeedNewsScreenState() }
        }

        reduce { stateReducer.onNewsError(state) }

        loadNews()

        getHeaderBannerAdInteractor.execute().onSuccessSuspend { ad ->
            reduce { stateReducer.withAdsHeaderBanner(state, ad) }
        }
    }

    /**
     * Later pages also go through loadNews, so they get the same ad insertion and fallback.
     */
    fun loadMoreData() = intent {
        // A page already loading (footer rebound, or a second tap) starts no second request.
        if (state.newsLoading && !state.newsError) return@intent
        reduce { stateReducer.onHasMoreAvailable(state) }
        loadNews()
    }

    private fun loadNews() = intent {
        getFootballNewsInteractor.getNews(
            pageSize = state.pageSize,
            startCursor = state.pageNumber,
        ).onSuccessSuspend { info ->
            val items = info.news.orEmpty().filterIsInstance<ListItem>()
            // The ad step is wrapped so that a failure drops to the error branch below instead of
            // losing the news page.
            runWithResult(1000L) {
                adsManager.addNativeToNewsIfAdsEnabled(
                    firstInsertPosition = state.adPosition,
                    items = items,
                    request = AdManagerRequestModel(pageTypeValue = AdPageType.NEWS),
                )
            }.onSuccessSuspend { (page, adPosition) ->
                reduce {
                    // The position returned by the ads manager becomes nextAdPosition, so the next
                    // page's insertion starts from it rather than from the old state.adPosition.
                    stateReducer.onNewsPageLoaded(
                        state = state,
                        hasMore = info.hasMore,
                        news = page,
                        nextAdPosition = adPosition,
                    )
                }
            }.onErrorSuspend {
                // Without ads the page is shown as it came from the interactor
                reduce {
                    stateReducer.onNewsPageLoaded(
                        state = state,
                        hasMore = info.hasMore,
                        news = items,
                        nextAdPosition = null,
                    )
                }
            }
        }.onErrorSuspend {
            // When news loading fails, no ad step runs and the header banner fetched in loadData
            // is not affected.
            reduce { stateReducer.onNewsLoaded(state) }
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // The collection suspends for as long as the container runs, and only a
        // BottomTabReselected event for the MAIN tab triggers a scroll.
        eventMediator.observe("bottom_tab_reselected").collect { event ->
            if (event is BottomTabReselected && event.value == BottomTabs.MAIN) {
                postSideEffect(ClubFeedNewsSideEffect.ScrollToTop)
            }
        }
    }

    fun onCommentsClick(id: String) = intent {
        navigator.showCommentsScreen(id)
    }

    /**
     * The id is not used, so a retry simply reruns loadMoreData and is subject to its loading
     * guard.
     */
    fun onLoadMoreRetryClick(id: String) = intent {
        loadMoreData()
    }

    fun onNewsClick(
        newsId: String,
        link: String,
    ) = intent {
        navigator.showNewsContentScreen(newsId)
    }

    /**
     * Every visible appearance is reported with the flag set to true.
     */
    fun screenShown() = intent {
        screensCounter.screenShown(true)
    }

}
