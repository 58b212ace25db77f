/*
 * Runs the club feed news view model end to end against a content server on a locally chosen port,
 * with the real news source, mappers, repository and interactor in between. Each test builds the
 * view model through its factory, recording navigation and analytics calls, and waits on the
 * container's state flow. By default the banner interactor fails and the ads manager passes pages
 * through unchanged. JUnit makes a new instance for each test, so every test gets its own server,
 * components and client. stop disposes the client before it stops the server.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.view_model

import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.news.domain.FootballNewsInteractor
import com.valvorix.common.common_bl.news.domain.impl.FootballNewsInteractorImpl
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.NewsFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedAnalyticsTracker
import com.valvorix.features.clubs.club_feed.presentation.news.mapper.ClubFeedNewsMapper
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsStateReducer
import contentserver.ContentServer
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club home's football news tab: the view model as ClubFeedNewsViewModelFactory builds it, over
 * the news component's FootballNewsInteractor and the news feed source on the content server.
 */
@RunWith(RobolectricTestRunner::class)
class ClubFeedNewsTest {
    /**
     * The server is started with port 0, so the client reads the actual address back from
     * server.url() and does not assume a port.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * connection is a pair: first is the ApolloClient that news() wraps, and second is what stop()
     * disposes.
     */
    private val connection = serverClient(server.url(), utils)
    /**
     * Shared by every view model this instance builds; the tap test expects exactly one recorded
     * entry in it.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        // The client is released before the server goes away, so the server is not stopped while
        // the connection is still open.
        connection.second.dispose()
        server.stop()
    }

    /**
     * Builds the chain from the bottom up: network source over the client, then a repository with
     * the main settings and the app's result handler, then the interactor that the view model
     * calls.
     */
    private fun news(client: ApolloClient): FootballNewsInteractor {
        // One TagMapper instance goes both to NewsMapper and to the source.
        val tags = TagMapper(NetworkMapper())
        val source = NewsFeedNetworkSourceImpl(
            client, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), SportsMapper(), LanguageMapper(), tags, PaginationMapper(),
        )
        return FootballNewsInteractorImpl(NewsRepositoryImpl(source, settings.mainSettings, utils.resultHandler))
    }

    /**
     * This always returns Error, so the state gets no banner unless a test passes its own
     * interactor.
     */
    private val noBanner = object : GetHeaderBannerAdInteractor {
        override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
    }

    /** Ads off: the page comes back as it went in (addNativeToNewsIfAdsEnabled(position, items, request)). */
    private val noAds = java.lang.reflect.Proxy.newProxyInstance(AdsManager::class.java.classLoader, arrayOf(AdsManager::class.java)) { _, method, args ->
        if (method.name == "addNativeToNewsIfAdsEnabled") Pair(args[1], null) else null
    } as AdsManager

    /**
     * Only the interactor and the banner come from the caller, and their Providers hand back that
     * same instance. Navigation records into the shared list, analytics into a list nobody reads,
     * and the empty creation extras carry no arguments.
     */
    private fun viewModel(interactor: FootballNewsInteractor, banner: GetHeaderBannerAdInteractor = noBanner) = ClubFeedNewsViewModelFactory(
        stateReducer = Provider { ClubFeedNewsStateReducer(ClubFeedNewsMapper()) },
        getFootballNewsInteractor = Provider { interactor },
        analyticsTracker = Provider { ClubFeedAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, mutableListOf())) },
        appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        getHeaderBannerAdInteractor = Provider { banner },
        adsManager = Provider { noAds },
        eventMediator = Provider { utils.eventMediator },
        screensCounter = Provider { utils.screensCounter },
    ).create(ClubFeedNewsViewModel::class.java, MutableCreationExtras())

    @Test
    fun theFootballNewsTabShowsTheNewsAndATapOpensOne() {
        val vm = viewModel(news(connection.first))
        // Waits for the first page to reach the state before it reads anything.
        waitForMain { vm.container.stateFlow.value.news.isNotEmpty() }

        val state = vm.container.stateFlow.value
        val news = state.renderItems.filterIsInstance<NewsItem>()
        // The NewsItem rows, taken in render order, must equal state.news, so rendering neither
        // drops nor reorders a news item.
        assertEquals(state.news, news)
        assertTrue(news.isNotEmpty())
        assertFalse(state.error)

        // The tap passes the item's id and link to the view model.
        vm.onNewsClick(news.first().id, news.first().link)
        waitForMain { navigation.isNotEmpty() }
        // The router saw a single call, recorded as "showNewsContentScreen", the news id and then
        // null.
        assertEquals("showNewsContentScreen ${news.first().id} null", navigation.single())
    }

    @Test
    fun aFailedFirstPageShowsTheErrorAndAFailedNextPageTheRetryRowUnderTheNews() {
        val online = news(connection.first)
        // Read on every getNews call, so flipping it changes the result of later pages without
        // rebuilding the view model.
        var up = true
        val flaky = object : FootballNewsInteractor {
            override suspend fun getNews(pageSize: Int, startCursor: Int) =
                if (up) online.getNews(pageSize, startCursor) else Result2.Error(IllegalStateException("offline"))
        }
        val vm = viewModel(flaky)
        waitForMain { vm.container.stateFlow.value.news.isNotEmpty() }
        // Size after the first page, used to check that a failed next page leaves the list alone.
        val shown = vm.container.stateFlow.value.news.size

        // The first page has already succeeded, so only the next page request fails.
        up = false
        vm.loadMoreData()
        waitForMain { vm.container.stateFlow.value.newsError }
        val failedMore = vm.container.stateFlow.value
        assertEquals(shown, failedMore.news.size)
        // SimpleItem is the retry row that appears under the kept news.
        assertTrue(failedMore.renderItems.any { it is SimpleItem })

        // This second view model reuses flaky while up is still false, so its very first page
        // fails and the whole list is one ErrorItem.
        val offline = viewModel(flaky)
        waitForMain { offline.container.stateFlow.value.error }
        assertEquals(listOf(ErrorItem::class.java), offline.container.stateFlow.value.renderItems.map { it.javaClass })
    }

    @Test
    fun aSecondLoadMoreWhileTheNextPageIsLoadingRequestsItOnce() {
        val online = news(connection.first)
        val nextPage = CompletableDeferred<Unit>()
        // Every startCursor that reaches the interactor, in order.
        val cursors = mutableListOf<Int>()
        val slow = object : FootballNewsInteractor {
            override suspend fun getNews(pageSize: Int, startCursor: Int) = run {
                cursors += startCursor
                // Cursor 1 (the first page) goes straight through. Any later cursor suspends until
                // nextPage completes, which keeps the first loadMoreData in flight while the
                // second one runs.
                if (startCursor > 1) nextPage.await()
                online.getNews(pageSize, startCursor)
            }
        }
        val vm = viewModel(slow)
        waitForMain { vm.container.stateFlow.value.news.isNotEmpty() }

        // The footer is bound again while the next page is still on its way.
        vm.loadMoreData()
        vm.loadMoreData()
        // Released only after both calls are made, so the second call lands while the first
        // request is still pending.
        nextPage.complete(Unit)
        waitForMain { !vm.container.stateFlow.value.newsLoading }
        // [1, 2] means one request for the first page and one for the next; a duplicate request
        // would add another 2.
        assertEquals(listOf(1, 2), cursors)
    }

    @Test
    fun aHeaderBannerThatArrivesAfterTheFirstPageIsShownAboveTheNews() {
        val pageShown = CompletableDeferred<Unit>()
        val late = object : GetHeaderBannerAdInteractor {
            // The banner suspends until pageShown completes, so it can only resolve after the
            // first page is in the state.
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = run { pageShown.await(); Result2.Success(AdsHeaderBannerModel("club-news-header")) }
        }
        val vm = viewModel(news(connection.first), late)
        waitForMain { vm.container.stateFlow.value.news.isNotEmpty() }
        // Completed only once news is visible, which forces the banner to arrive after the list.
        pageShown.complete(Unit)
        waitForMain { vm.container.stateFlow.value.adsHeaderBannerModel != null }

        // The safe cast yields null when the first row is not a banner, so the equality fails
        // unless the banner heads the list.
        assertEquals("club-news-header", (vm.container.stateFlow.value.renderItems.first() as? AdsHeaderBannerUIModel)?.adUnitId)
    }
}
