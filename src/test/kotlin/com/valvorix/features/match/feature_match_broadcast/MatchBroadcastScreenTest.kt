/*
 * Opens the match page's text broadcast tab the way the app does and checks what it shows. HostApp
 * serves as the Robolectric application and hands out a MatchBroadcastDependencies built per test.
 * That object supplies an ArticleSource whose broadcast load queries the local content server, ad
 * interactors that always fail, and recording proxies for navigation and analytics. openBroadcast
 * installs those dependencies and adds the fragment to a started activity. It then returns the
 * view model from the fragment's own factory, and the tests wait on its state. The last test skips
 * the screen and drives MatchBroadcastStateReducer directly to check sort order and where banners
 * go.
 */
package com.valvorix.features.match.feature_match_broadcast

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper as MatchBroadcastMessageUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMessageUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper as MatchBroadcastNetworkMapper
import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.BroadcastMatchEventsUIMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastMessagesHeaderUIModel
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel
import contentserver.ContentServer
import java.io.IOException
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The match page's text broadcast tab as the app opens it (fragment, its Dagger component, view model) over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchBroadcastScreenTest.HostApp::class)
class MatchBroadcastScreenTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * Set when the tab first asks for its network source and released in stop(); it stays null if
     * no tab was opened.
     */
    private var headers: HeaderInterceptorProvider? = null
    /**
     * Kept so stop() can destroy the activity, and so the second test can close the first tab
     * before opening another.
     */
    private var host: ActivityController<FragmentActivity>? = null
    /**
     * Filled by the recording proxy handed out as the analytics tracker; the first test only
     * checks that it is not empty.
     */
    private val analyticsCalls = mutableListOf<String>()
    /**
     * Set each time the banner ad interactor runs, so a test can wait until the ad attempt has
     * finished before reading state.
     */
    private var bannerAsked = false

    @After
    fun stop() {
        // The activity goes first so the tab stops using the client, then the header provider is
        // released, then the server stops.
        host?.destroy()
        headers?.dispose()
        server.stop()
    }

    /** The match page's network source on the content server: the broadcast tab's load (GetMatchBroadcast + the app's mapper). */
    private fun articleSource(): ArticleSource {
        // The client is built with the "en" locale for this tab's query.
        val (client, headerProvider) = serverClient(server.url(), utils, locale = "en")
        headers = headerProvider
        val mapper = MatchBroadcastNetworkMapper(MatchHelperMapper(NetworkMapper()), MatchTimelineEventsMapper())
        // One shared exception thrown by every member except loadArticleSummary, the only load
        // this tab is expected to make.
        val other = IOException("not the broadcast tab")
        return object : ArticleSource {
            override suspend fun loadArticleSummary(requestModel: String): MatchBroadcastData {
                // dataOrThrow fails the load when the response carries no data.
                val data = client.query(GetMatchBroadcastQuery(matchId = requestModel)).execute().dataOrThrow()
                // A missing statMatch is turned into an exception too. Here or at dataOrThrow, an
                // unknown match id ends in a failure, which the second test expects to see as the
                // ERROR loading state.
                val statMatch = data.stat.football.statMatch ?: throw EmptyServerDataException(query = "GetMatchBroadcast")
                // The broadcast fragment and the team data may each be null; status and events
                // come from the same statMatch checked above.
                return mapper.mapMatchInfo(
                    broadcast = data.broadcastQueries.get?.broadcastFragment,
                    status = statMatch.matchStatus,
                    events = statMatch.matchEvents,
                    team = data.stat.football.statMatchLite?.matchTeams,
                )
            }
            override suspend fun loadArticle(id: String): MatchHeaderData = throw other
            override suspend fun loadArticleComments(requestModel: String): MatchStatisticsTabData = throw other
            override suspend fun loadArticleRelated(id: String, locale: String, tag: String): MatchTableTabData = throw other
            override suspend fun loadArticleTags(id: String, locale: String, tag: String): MatchData = throw other
            override suspend fun loadArticleByUrl(url: String, locale: String): MatchSquadInfoModel = throw other
        }
    }

    /** Opens the tab as the match page does and gives its view model; no ads are served. */
    private fun openBroadcast(matchId: String): MatchBroadcastViewModel {
        // One exception shared by all three ad interactors, so every ad request returns
        // Result2.Error.
        val noAds = IOException("no ads")
        val deps = object : MatchBroadcastDependencies {
            override fun getAds() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsConfig() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsDomain() = object : GetBannerAdInteractor {
                // also runs after the error result is built, so the flag is set even though no ad
                // is returned.
                override suspend fun execute() = Result2.Error(noAds).also { bannerAsked = true }
            }
            override fun getResourceManager() = utils.resourceManager
            // Navigation calls are recorded into a list nobody reads, so the tab can navigate
            // without any real router.
            override fun getNavigation(): NavigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override fun getNetwork() = articleSource()
            override fun getResultHandler() = utils.resultHandler
            override fun getAnalytics(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, analyticsCalls)
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(MatchBroadcastDependencies::class.java to Provider { deps })
        // setup() takes the activity through its lifecycle to resumed, so the fragment can be
        // added right after.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller
        val fragment = MatchBroadcastFragment.newInstance(matchId)
        // commitNow attaches the fragment synchronously, so its factoryCreator can be used on the
        // very next line.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Scoped to the fragment with the fragment's own factory, ViewModelProvider returns the
        // instance the fragment already holds rather than a second one.
        return ViewModelProvider(fragment, fragment.factoryCreator.get())[MatchBroadcastViewModel::class.java]
    }

    /**
     * The current snapshot only; callers wait with waitForMain before reading it.
     */
    private fun MatchBroadcastViewModel.state() = container.stateFlow.value

    @Test
    fun anEndedMatchShowsItsMessagesOldestFirstAndTheKeyEventsOnSwitch() {
        val viewModel = openBroadcast("4001")
        // Waits for both the match data and the banner attempt, so the ad failure has already been
        // handled.
        waitForMain { viewModel.state().data != null && bannerAsked }
        // The condition never holds, so this only gives 20 more tries for pending main-thread work
        // to run before the state is read.
        waitForMain(tries = 20) { false }
        val state = viewModel.state()
        // no banner ad to show is not an error of the tab
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        // Match 4001 on the content server has ended.
        assertEquals(MatchState.MATCH_ENDED, state.data!!.matchState)
        val header = state.renderItems.items.filterIsInstance<MatchBroadcastMessagesHeaderUIModel>().single()
        // The switcher is shown because this match has key events to switch to.
        assertTrue(header.showTypeSwitcher)
        // For an ended match the messages come oldest first: m1, then m2.
        assertEquals(listOf("m1", "m2"), state.renderItems.items.filterIsInstance<MatchBroadcastMessageUIModel>().map { it.id })
        assertTrue(analyticsCalls.isNotEmpty())

        // Switching to KEY replaces the messages with the match events.
        viewModel.onBroadcastSwitcherTypeSelected(BroadcastSwitcherType.KEY)
        waitForMain { viewModel.state().broadcastSwitcherType == BroadcastSwitcherType.KEY }
        val keyItems = viewModel.state().renderItems.items
        assertTrue(keyItems.none { it is MatchBroadcastMessageUIModel })
        // The KEY view holds four match events and no messages.
        assertEquals(4, keyItems.filterIsInstance<MatchBroadcastMatchEventUIModel>().size)
    }

    @Test
    fun theSortSelectorReversesTheMessagesAndAnUnknownMatchShowsTheError() {
        val viewModel = openBroadcast("4001")
        waitForMain { viewModel.state().data != null }
        val selector = viewModel.state().renderItems.items
            .filterIsInstance<MatchBroadcastMessagesHeaderUIModel>().single().sortSelectorModel
        // Picking the selector's first item reverses the default order for this ended match.
        viewModel.onSortItemSelected(selector.items.first())
        // Waits until m2 leads, because the sort is applied asynchronously.
        waitForMain { viewModel.state().renderItems.items.filterIsInstance<MatchBroadcastMessageUIModel>().firstOrNull()?.id == "m2" }
        assertEquals(listOf("m2", "m1"), viewModel.state().renderItems.items.filterIsInstance<MatchBroadcastMessageUIModel>().map { it.id })

        // The first tab is closed, and host cleared, before the second is opened, so stop() only
        // destroys the second activity.
        host?.destroy()
        host = null
        // openBroadcast installs fresh dependencies, so this tab gets a new source on the same
        // server.
        val missing = openBroadcast("no-such-match")
        waitForMain { missing.state().loadingState == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, missing.state().loadingState)
    }

    @Test
    fun bannersFollowTheFifthMessageAndEveryTenthAfterAndALiveMatchSortsNewestFirst() {
        val resources = utils.resourceManager
        // Built straight from its mappers: no fragment, view model or network is involved in this
        // test.
        val reducer = MatchBroadcastStateReducer(
            MatchBroadcastMapper(resources, MatchBroadcastMessageUIMapper(resources), BroadcastMatchEventsUIMapper(resources))
        )
        // Fifteen messages m1 to m15; associate keeps insertion order, so the map runs from m1 to
        // m15.
        val messages = (1..15).associate { "m$it" to MatchBroadcastMessage(id = "m$it", iconType = null, textMessage = "text $it") }
        val loaded = reducer.onMatchDataLoaded(
            MatchBroadcastScreenState(matchId = "live"),
            MatchBroadcastData(matchState = MatchState.MATCH_LIVE, broadcast = messages, matchEventsData = null),
        )
        // A live match sorts newest first, so m15 leads.
        assertEquals("m15", loaded.renderItems.items.filterIsInstance<MatchBroadcastMessageUIModel>().first().id)
        // with no key events there is nothing to switch to
        assertEquals(BroadcastSwitcherType.ALL, loaded.broadcastSwitcherType)
        // The switcher header is hidden for the same reason, since there are no key events to
        // switch to.
        assertTrue(!loaded.renderItems.items.filterIsInstance<MatchBroadcastMessagesHeaderUIModel>().single().showTypeSwitcher)

        // One ad model is enough; updateBannerAd places it at every banner slot in the message
        // list.
        val withBanner = reducer.updateBannerAd(loaded, AdsBannerModel(id = "unit-1")).renderItems.items
        val banners = withBanner.withIndex().filter { it.value is MatchBannerAdUIModel }
        // For each banner, counts the messages above it in the list.
        val messagesBefore = banners.map { (index, _) -> withBanner.take(index).count { it is MatchBroadcastMessageUIModel } }
        // With 15 messages, banners come after the 5th message and after the 15th (5 + 10), so
        // there are two.
        assertEquals(listOf(5, 15), messagesBefore)
        // The banner after the 5th message is FLAT; the one after the last message is
        // BOTTOM_ROUNDED.
        assertEquals(
            listOf(BackgroundMainType.FLAT, BackgroundMainType.BOTTOM_ROUNDED),
            banners.map { (it.value as MatchBannerAdUIModel).backgroundMainType },
        )
    }
}
