/*
 * Checks ClubFeedMainViewModel as its factory builds it. The tests cover loading a club's main
 * feed, paging and refresh on failure, when the rate-us banner, header ad and bookmakers widget
 * show, and scrolling back on a bottom tab reselect. viewModel() takes the feed interactor and
 * three optional results that decide the banner and ads, defaulting each to a failure, and answers
 * every other dependency with a recording proxy. The feed comes from one of three sources: the
 * main feed component over the content server, MainFeedRepositoryImpl behind a switchable
 * interactor, or an interactor that always fails. State is read through state(), and routes
 * through the navigation list.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.apollographql.apollo.ApolloClient
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.main_feed.di.MainFeedComponentImpl
import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies
import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.ClubMainFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.common.common_bl.main_feed.data.MainFeedRepositoryImpl
import com.valvorix.features.clubs.club_feed.domain.interactor.ClubFeedAnalyticsTracker
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainStateReducer
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import contentserver.ContentServer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club home's main feed tab: the view model as ClubFeedMainViewModelFactory builds it, over the
 * main feed component (GetTagMainFeedInteractor) and its source on the content server.
 */
@RunWith(RobolectricTestRunner::class)
class ClubFeedMainTest {
    /**
     * Each test instance gets its own server and client, torn down in stop().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        // Disposes the client side first, then stops the server.
        connection.second.dispose()
        server.stop()
    }

    /**
     * Builds a club main feed source on the given client, with one set of tag, user, body and
     * network mappers shared by its news and post mappers.
     */
    private fun source(client: ApolloClient): ClubMainFeedNetworkSourceImpl {
        val network = NetworkMapper()
        val tags = TagMapper(network)
        val users = UserMapper()
        val bodies = StructuredBodyMapper()
        return ClubMainFeedNetworkSourceImpl(
            client, NewsMapper(tags, users, bodies),
            PostMapper(tags, users, network, BlogsMapper(), bodies, PaginationMapper()),
            LanguageMapper(), tags, PaginationMapper(),
        )
    }

    /**
     * Answers an error for the current user's info.
     */
    private val signedOut = object : GetCurrentUserInfoInteractor {
        override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
    }

    /**
     * Provider of a recording proxy over a list no one reads, for dependencies no test asserts on.
     */
    private inline fun <reified T> none(): Provider<T> = Provider { recordCalls(T::class.java, mutableListOf()) }

    /**
     * A failed result of any type, used as the default for the optional results and as the feed
     * answer where a test needs no feed.
     */
    private fun <T> fails(): Result2<T> = Result2.Error(IllegalStateException("none"))

    private fun viewModel(
        feed: GetTagMainFeedInteractor,
        rateUs: Result2<Boolean> = fails(),
        headerBanner: Result2<AdsHeaderBannerModel> = fails(),
        widget: Result2<AdBookmakerWidgetModel> = fails(),
    ): ClubFeedMainViewModel {
        // Every dependency is handed over as a Provider; the rate-us, header and widget
        // interactors simply return the results passed to viewModel().
        val factory = ClubFeedMainViewModelFactory(
            stateReducer = Provider { ClubFeedMainStateReducer() },
            getTagMainFeedInteractor = Provider { feed },
            analyticsTracker = Provider { ClubFeedAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, mutableListOf())) },
            complaintsInteractor = none<ComplaintsInteractor>(),
            getHeaderBannerAdInteractor = Provider { object : GetHeaderBannerAdInteractor { override suspend fun execute() = headerBanner } },
            getBookmakersWidgetAdInteractor = Provider { object : GetBookmakersWidgetAdInteractor { override suspend fun execute() = widget } },
            appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
            eventMediator = Provider { utils.eventMediator },
            adsManager = none<AdsManager>(),
            screensCounter = Provider { utils.screensCounter },
            checkShouldRateUsBannerShowInteractor = Provider { object : RateUsEligibilityUseCase { override suspend fun checkEligibility() = rateUs } },
            setRateUsReuestedInteractor = none<RateUsDismissUseCase>(),
            setRateUsBannerClosedInteractor = none<RateUsCounterUseCase>(),
            rateUsAnalyticsTracker = none<RateUsAnalyticsTracker>(),
            addReactionsToContentInteractor = none<AddReactionsToContentInteractor>(),
            permanentlyBanUserInteractor = none<PermanentlyBanUserInteractor>(),
            temporaryBanUserInteractor = none<TemporaryBanUserInteractor>(),
            deleteUserPostInteractor = none<DeleteUserPostInteractor>(),
            getCurrentUserInfoInteractor = Provider { signedOut },
            authorizedStatusInteractor = Provider { utils.authNotification },
        )
        // The tag id reaches the view model through the default arguments bundle under arg_tag_id,
        // the key a fragment's arguments are placed under.
        val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_tag_id" to "1047809")) }
        return factory.create(ClubFeedMainViewModel::class.java, extras)
    }

    /**
     * Snapshot of the current state; call it again after a wait to see updates.
     */
    private fun ClubFeedMainViewModel.state() = container.stateFlow.value

    @Test
    fun theClubsMainFeedLoadsItsNewsAndPostsNewestFirstAndAPostOpensItsComments() {
        // The real interactor from the main feed component, over the server-backed source.
        val interactor = MainFeedComponentImpl.create(
            object : MainFeedDependencies {
                override val resultHandler = utils.resultHandler
                override val mainFeedSource = source(connection.first)
                override val settingsLocalSource = settings.mainSettings
            },
        ).getTagMainFeedInteractor
        val vm = viewModel(interactor)
        // Nothing is called before this wait, so the first load starts when the view model is
        // created.
        waitForMain { !vm.state().isLoading }

        val all = vm.state()
        // the club's tag carries 8 news and 5 posts on the server: one page (20) holds them, newest first
        assertEquals(8, all.items.count { it is NewsItem })
        assertEquals(5, all.items.count { it is UserPost })
        // Maps each item to its time, with news using date and posts timeOfPublication; any other
        // item type would fail the cast, so the list may hold only these two.
        val times = all.items.map { (it as? NewsItem)?.date ?: (it as UserPost).timeOfPublication }
        // Newest first means the times equal their own descending sort.
        assertEquals(times.sortedDescending(), times)
        // The first page already held every item, so there is nothing more to load.
        assertFalse(all.hasMore)

        // Opens the comments of the first post by its id.
        vm.onPostCommentsClick(all.items.first { it is UserPost }.id)
        waitForMain { navigation.isNotEmpty() }
        // single also checks that exactly one route was recorded.
        assertEquals("showCommentsScreen", navigation.single().substringBefore(' '))
    }

    @Test
    fun aFailedNextPageKeepsThePageToRetryAndAFailedRefreshShowsTheErrorAndReloadsTheHeader() {
        // Real repository over the server source; the flaky interactor calls it only while online
        // is true and answers an error otherwise.
        val repository = MainFeedRepositoryImpl(source(connection.first), settings.mainSettings, utils.resultHandler)
        var online = true
        val flaky = object : GetTagMainFeedInteractor {
            override suspend fun execute(tagId: String, page: Int, pageSize: Int) =
                if (online) repository.getTagMainFeed(tagId, page, pageSize) else Result2.Error(IllegalStateException("offline"))
        }
        val vm = viewModel(flaky)
        waitForMain { !vm.state().isLoading }
        // After the first load the page counter is 1.
        assertEquals(1, vm.state().page)

        online = false
        // The next page is asked for while offline.
        vm.loadMoreData()
        waitForMain { !vm.state().isLoadingMore }
        // the second page failed: the items stay and the page steps back, so a retry asks for page 2 again
        assertEquals(13, vm.state().items.size)
        // Worked through: 8 news + 5 posts from page 1 give 13 items, and the page stays at 1.
        assertEquals(1, vm.state().page)
        // A failed next page does not turn the whole screen into the error state.
        assertFalse(vm.state().isError)

        // a pull to refresh also tells the header to reload its teasers
        val headerReload = CoroutineScope(Dispatchers.Unconfined).async {
            // Unconfined runs the block at once up to its first suspension, so the observer on
            // club_app_main_feed_refresh is in place before loadData runs, and first() completes
            // the Deferred on the first event.
            utils.eventMediator.observe("club_app_main_feed_refresh").first()
        }
        // A refresh while still offline is expected both to set isError and to publish the header
        // reload event.
        vm.loadData(refresh = true)
        waitForMain { vm.state().isError && headerReload.isCompleted }
        assertTrue(vm.state().isError)
        assertTrue(headerReload.isCompleted)
    }

    @Test
    fun theRateUsBannerAndHeaderAdShowWhenAllowedAndTheBookmakersWidgetOnlyAfterTheHeaderAd() {
        // A feed that always fails, so only the banner and ad loads matter in this test.
        val feed = object : GetTagMainFeedInteractor {
            override suspend fun execute(tagId: String, page: Int, pageSize: Int) = fails<com.valvorix.core.core_network.models.FeedResponse>()
        }
        // Widget result with id w1; its other fields are not checked.
        val widget = Result2.Success(AdBookmakerWidgetModel("w1", "logo", null, "Bet", {}))
        // Rate-us allowed, a header ad with unit unit-1, and the widget.
        val shown = viewModel(feed, Result2.Success(true), Result2.Success(AdsHeaderBannerModel("unit-1")), widget)
        // The wait is on ads, which are expected to follow the header ad.
        waitForMain { shown.state().ads != null }
        assertTrue(shown.state().showRateUs)
        assertEquals("unit-1", shown.state().headerBanner?.adUnitId)
        // ads holds exactly the one widget.
        assertEquals("w1", shown.state().ads?.single()?.id)

        // no header ad: the widget is not shown either, and a refused rate-us keeps its banner hidden
        val hidden = viewModel(feed, Result2.Success(false), fails(), widget)
        // Waits until the feed's failure shows, then checks that the banner and ads stayed empty.
        waitForMain { hidden.state().isError }
        assertFalse(hidden.state().showRateUs)
        assertEquals(null, hidden.state().ads)
    }

    @Test
    fun onlyAReselectOfTheMainBottomTabScrollsTheFeedBack() {
        val vm = viewModel(object : GetTagMainFeedInteractor {
            override suspend fun execute(tagId: String, page: Int, pageSize: Int) = fails<com.valvorix.core.core_network.models.FeedResponse>()
        })
        // Side effects collected from the view model, in arrival order.
        val effects = mutableListOf<ClubFeedMainIntent>()
        // Unconfined starts collecting at once, before any event is published below.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects.add(it) } }
        // Waits until the failed first load shows.
        waitForMain { vm.state().isError }

        // Reselect of some tab other than MAIN, expected to cause no effect.
        runBlocking { utils.eventMediator.publish(BooleanEvent("bottom_tab_reselected", BottomTabs.values().first { it != BottomTabs.MAIN })) }
        // Reselect of MAIN.
        runBlocking { utils.eventMediator.publish(BooleanEvent("bottom_tab_reselected", BottomTabs.MAIN)) }
        waitForMain { effects.isNotEmpty() }
        // Exactly one ScrollToFeedBeginning, so only the MAIN reselect produced an effect.
        assertEquals(listOf<ClubFeedMainIntent>(ClubFeedMainIntent.ScrollToFeedBeginning), effects)
    }
}
