/*
 * Opens MainFeedFragment inside a Robolectric FragmentActivity whose application, HostApp, hands
 * out a FeatureTagMainFeedDependencies built in the test, then checks what the RecyclerView's
 * adapter shows. The dependencies mix real parts over a local ContentServer with proxies. The real
 * parts are network sources, settings, the transfers and vote components, and an ads manager with
 * ads off. Among the proxies, recordCalls logs router calls as strings and noData answers any call
 * with Result2.Error. open must install the map on HostApp before the fragment is committed, and
 * stop undoes the setup: activity, component holder, server, then the ads setting.
 */
package com.valvorix.feature_tags_main_feed

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_bl.transfers.di.DaggerTransfersComponent
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedComponentHolder
import com.valvorix.feature_tags_main_feed.di.FeatureTagMainFeedDependencies
import com.valvorix.feature_tags_main_feed.presentation.adapter.TagMainFeedAdapter
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedFragment
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder
import contentserver.ContentServer
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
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

/**
 * The tag page's main feed tab as TagTabItemFactory opens it: MainFeedFragment builds its component
 * from the application's FeatureTagMainFeedDependencies, here over the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainFeedTabTest.HostApp::class)
class MainFeedTabTest {
    /**
     * open stores this test's dependencies here under FeatureTagMainFeedDependencies; it is a var
     * for that reason and starts empty.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Started on port 0, so it takes any free port; server.url() carries that port into the
     * network component below.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The network sources handed on below come from this component, so they talk to the local
     * server.
     */
    private val network = buildNetworkComponent(server.url(), settings, utils)
    private val navigation = mutableListOf<String>()
    /**
     * Null until open runs; stop destroys it only if one was built.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    /**
     * The activity is destroyed first, so the fragment is torn down before its component holder is
     * reset and the server goes away. The ads setting is restored last.
     */
    @After
    fun stop() {
        activity?.destroy()
        FeatureTagMainFeedComponentHolder.reset()
        server.stop()
        // Run inside runBlocking, so the setting is written before the next test starts.
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    /** An interactor of a widget this test does not look at: its data is not there. */
    private inline fun <reified T> noData(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            Result2.Error(NoSuchElementException("no data"))
        } as T

    // Ads off for the user, so the feed holds only news and posts (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "en", settings, utils)

    /** What the app's TagsModule hands the main feed: the network's sources, the transfers component, ads off. */
    private fun dependencies(): FeatureTagMainFeedDependencies {
        // Built over the network's transfer vote source and the shared settings and utils; four of
        // its interactors are passed through to the feed below.
        val transfers = DaggerTransfersComponent.builder().transfersDependencies(object : TransfersDependencies {
            override fun getTransfersNetworkSource() = network.provideTransferVoteSource()
            override fun getSettingsLocalSource() = settings.mainSettings
            override fun getResultHandler() = utils.resultHandler
            override fun getTransfersUtil() = utils.appUtils
        }).build()
        // Every member is filled in one of four ways. Some are real objects from utils, settings,
        // network or the components above. Others are recording proxies, noData proxies returning
        // Result2.Error from any call, or unused placeholders.
        return object : FeatureTagMainFeedDependencies {
            override val saveFavoriteMatchesInfoInteractor = noData<com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor>()
            override val removeFavoriteMatchesInfoInteractor = noData<com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor>()
            override val matchEventsUseCase = noData<com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase>()
            override val remoteConfigSource = unused<RemoteConfigSource>()
            override val getFavoriteMatchesInfoInteractor = noData<com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor>()
            override val getTeamTransferWindowsInteractor = transfers.getTeamTransferWindowsInteractor
            override val getTournamentTransfersInteractor = transfers.getTournamentTransfersInteractor
            override val commentCountNotificator = utils.commentCountNotificator
            override val teamStatsInteractor = noData<com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor>()
            override val getTournamentTransferWindowsInteractor = transfers.getTournamentTransferWindowsInteractor
            override val getTeamTransfersInteractor = transfers.getTeamTransfersInteractor
            override val tournamentTransfersInteractor = noData<com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor>()
            override val getPlayerStatsTagsInteractor = noData<com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor>()
            override val transfersUtil = utils.appUtils
            override val getTournamentTopPlayersStatsInteractor = noData<com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor>()
            override val resultHandler = utils.resultHandler
            override val eventMediator = utils.eventMediator
            // Analytics calls are recorded into a list nothing reads.
            override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            override val getTournamentTeaserMatchesInteractor = noData<com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor>()
            override val resourceManager = utils.resourceManager
            override val settingsLocalSource = settings.mainSettings
            // The one recorded list the tests check: a tapped news row must land here.
            override val navigationRouter = recordCalls(NavigationRouter::class.java, navigation)
            override val userDataLocalSource = settings.userSettings
            override val getHeaderBannerAdInteractor = noData<com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor>()
            override val teamRankingInteractor = noData<com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor>()
            override val dateUtils = utils.dateUtils
            override val coroutineDispatchers = utils.dispatchers
            override val teamInteractor = noData<com.valvorix.common.common_bl.teams.domain.TeamInteractor>()
            override val getCurrentUserInfoInteractor = noData<com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor>()
            override val adsDelegateFactory = NoAdsDelegateFactory()
            override val imageShareHandler = recordCalls(com.valvorix.common_tool.share.ImageShareHandler::class.java, mutableListOf())
            override val complaintsInteractor = unused<com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor>()
            override val authNotificationController = utils.authNotification
            override val getPlayerStatsInteractor = noData<com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor>()
            override val permanentlyBanUserInteractor = unused<com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor>()
            override val temporaryBanUserInteractor = unused<com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor>()
            override val teamsInteractor = noData<com.valvorix.common.common_bl.teams.domain.TeamsInteractor>()
            override val addReactionsToContentInteractor = unused<com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor>()
            override val adsRepository = adsManager()
            override val deleteUserPostInteractor = unused<com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor>()
            override val tournamentDataSource = network.provideTournamentDataSource()
            override val transfersInteractor = noData<com.valvorix.common.common_bl.transfers.domain.TransfersInteractor>()
            // Created through VoteCoreComponentHolder from a component that supplies dispatchers,
            // user settings and the network's vote result source; only its vote interactor is
            // handed on.
            override val voteInteractor = VoteCoreComponentHolder.create(object : FeatureVoteCoreComponent {
                override fun getCoroutineDispatchers() = utils.dispatchers
                override fun getUserSettings() = settings.userSettings
                override fun getNetworkSource() = network.provideVoteResultSource()
            }).getVoteInteractor()
            override val matchStatisticsUseCase = noData<com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase>()
        }
    }

    /**
     * Installs the dependencies before the fragment is added, because the fragment builds its
     * component from the application's dependencies. The Provider builds a new dependencies object
     * each time it is asked. commitNow runs the transaction at once, so the fragment's view exists
     * when requireView is called.
     */
    private fun open(fragment: MainFeedFragment): RecyclerView {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeatureTagMainFeedDependencies::class.java to Provider { dependencies() })
        // setup() takes the activity through creation up to resumed, and the controller is kept so
        // stop can destroy it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The feed's list is found by the shared ViewIds.recyclerView id, and the !! fails the
        // test at once if the view lacks it.
        return fragment.requireView().findViewById<RecyclerView>(com.valvorix.common.common_ui.ViewIds.recyclerView)!!
    }

    @Test
    fun aTeamTagsMainTabShowsItsNewsAndPostsFromTheServerAndATappedNewsOpens() {
        // Both tests open the same tag with the same arguments; only the server's state differs.
        val recycler = open(MainFeedFragment.newInstance("1047809", TagCategory.FOOTBALL_TEAM, "Dynamo Kyiv", "", "2001"))
        val adapter = recycler.adapter as TagMainFeedAdapter
        // The adapter is not filled at once, so the test waits for the first news row before
        // reading its items.
        waitForMain { adapter.items.orEmpty().any { it is NewsItem } }

        // News and posts of the tag, mixed newest first as the server gives them.
        val items = adapter.items.orEmpty()
        // Only news and post rows are kept, then the first seven, so any other rows between them
        // do not shift the ids. The expected ids mix two series in the server's order, for example
        // 7001, 8001, 7002.
        assertEquals(
            listOf("7001", "8001", "7002", "8002", "7003", "7004", "8003"),
            items.filter { it is NewsItem || it is PostFeedModel }.take(7).map { (it as ListItem).id },
        )
        assertTrue(items.none { it is ErrorItem })
        // the first news row, as the feed's news delegate draws it; a tap opens the news at its link
        val row = adapter.createViewHolder(recycler, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        row.itemView.performClick()
        // The test waits for the router call instead of assuming the click records it at once.
        waitForMain { navigation.isNotEmpty() }
        assertEquals(listOf("openUrl https://ua.sportsite.example/football/7001"), navigation)
    }

    @Test
    fun aFeedThatCannotLoadShowsOnlyTheErrorRow() {
        // Stopped before the fragment opens, so the feed's first load already meets a server that
        // is gone.
        server.stop()
        val recycler = open(MainFeedFragment.newInstance("1047809", TagCategory.FOOTBALL_TEAM, "Dynamo Kyiv", "", "2001"))
        val adapter = recycler.adapter as TagMainFeedAdapter
        waitForMain { adapter.items.orEmpty().any { it is ErrorItem } }

        // No widget is added around a failed page, whatever else loaded.
        assertEquals(listOf(ErrorItem::class.java), adapter.items.orEmpty().map { it.javaClass })
    }
}
