/*
 * Exercises the news feed screen model over a content server on the test machine, in two ways. The
 * first builds NewsFeedViewModel.Factory directly from FeedNewsModule's provider methods. The
 * second adds NewsFeedFragment to a Robolectric activity after putting a FeedNewsDependencies
 * provider in the test application's dependencies map. Both routes share one source builder, the
 * same settings component and the same fixed interactors: no best posts, no unread discussions, no
 * top-bar button, no banner and a signed-out user. Every navigation call is written as text into
 * one list, which the tests compare with the expected call. stop() disposes the client, stops the
 * server and turns the local ads-off flag back off.
 */
package com.valvorix.features.feed.feature_feed_news

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.ApolloClient
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_delegates.databinding.HeaderIncludeBinding
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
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
import com.valvorix.features.feed.feature_feed_core.databinding.FeedFragmentBinding
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsModule
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedViewModel
import contentserver.ContentServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The news feed screen's model as NewsFeedViewModel.Factory builds it from FeedNewsModule's bindings
 * (repository, interactors, reducer) over the news feed source and the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsFeedTest.HostApp::class)
class NewsFeedTest {
    /**
     * Robolectric runs the tests under this application. Its dependencies map starts empty and is
     * filled only by the test that opens the fragment, keyed by the dependencies interface with a
     * Provider as value.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Declared before the client fields, so it is listening when serverClient reads its url().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    /**
     * Filled by the recording router on both routes; each entry is a method name followed by its
     * arguments, as in showNewsContentScreen 7001 null.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        // The client goes first, then the server it talks to.
        connection.second.dispose()
        server.stop()
        // the settings component is one per process: later tests start with ads allowed locally
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    // The ads manager's background fetch of the remote config would turn ads on while the feed
    // loads; the user's local "ads off" keeps the feed free of ad rows whatever the timing
    // (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "uk", settings, utils)

    /**
     * The client parameter lets the failure test put a client for an unserved path under the same
     * mappers.
     */
    private fun source(client: ApolloClient = connection.first): NewsFeedNetworkSourceImpl {
        val tags = TagMapper(NetworkMapper())
        return NewsFeedNetworkSourceImpl(
            client, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), SportsMapper(), LanguageMapper(), tags, PaginationMapper(),
        )
    }

    /**
     * Succeeds with an empty list, so the feed has no best posts to add.
     */
    private val noBestPosts = object : GetBestPostsInteractor {
        override suspend fun execute(mainFeedSportType: String): Result2<List<Any>> = Result2.Success(emptyList())
    }
    private val noUserId = object : GetCurrentUserIdInteractor {
        override suspend fun execute(): Result2<String> = Result2.Success("")
    }
    /**
     * Reports zero unread discussions without calling the server.
     */
    private val noUnread = object : GetUnreadDiscussionsCountInteractor {
        override suspend fun execute(): Result2<Int> = Result2.Success(0)
    }
    private val noTopBarButton = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
        override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
    }
    /**
     * Always fails, so user info is never available to the screen.
     */
    private val signedOut = object : GetCurrentUserInfoInteractor {
        override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
    }
    /**
     * Fails as well, so there is never a header banner ad to show.
     */
    private val noBanner = object : GetHeaderBannerAdInteractor {
        override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
    }

    /**
     * Builds a model without a fragment. The vararg pairs become the screen's arguments; with
     * none, as in the second test, no tag is given.
     */
    private fun viewModel(vararg args: Pair<String, Any?>, client: ApolloClient = connection.first): NewsFeedViewModel {
        val module = FeedNewsModule()
        val source = source(client)
        // One repository instance feeds both the news interactor and the first-page-ids interactor
        // below.
        val repository = module.provideNewsFeedRepository(source, settings.mainSettings)
        // Each Provider builds its value whenever the factory calls get(), so the ads manager and
        // interactors are made on demand.
        val factory = NewsFeedViewModel.Factory(
            newsFeedInteractor = Provider { module.provideNewsFeedInteractor(repository, settings.savedSports, adsManager()) },
            commentAddedNotificationInteractor = Provider { utils.commentCountNotificator },
            userDataLocalSource = Provider { settings.userSettings },
            newsStateReducer = Provider { module.provideNewsFeedState(module.provideAllBestPostsUIMapper(utils.resourceManager)) },
            analyticsInteractor = Provider { module.provideAnalyticsInteractor(recordCalls(com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker::class.java, mutableListOf())) },
            dispatcherProvider = Provider { utils.dispatchers },
            appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
            getBestPostsInteractor = Provider { noBestPosts },
            getCurrentUserIdInteractor = Provider { noUserId },
            getUnreadDiscussionsCountInteractor = Provider { noUnread },
            getFirstNewsPageIdsInteractor = Provider { module.provideGetFirstNewsPageIdsInteractor(repository, utils.resultHandler) },
            checkShouldShowTopBarSubscriptionButtonInteractor = Provider { noTopBarButton },
            getCurrentUserInfoInteractor = Provider { signedOut },
            getHeaderBannerAdInteractor = Provider { noBanner },
            eventMediator = Provider { utils.eventMediator },
        )
        // The arguments go in under DEFAULT_ARGS_KEY, the extras slot through which a screen's
        // arguments reach a view-model factory.
        val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        // Created straight from the factory with no store keeping it, so each call returns a
        // separate model; the failure test relies on that for its second model.
        return factory.create(NewsFeedViewModel::class.java, extras)
    }

    /** What the app's ApplicationModule hands the news feed, here over the content server. */
    private fun dependencies() = object : FeedNewsDependencies {
        // Analytics calls are recorded into a list that no assertion reads.
        override val analyticsTracker = recordCalls(com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker::class.java, mutableListOf())
        // A new news source over the shared client, built when this object is.
        override val newsFeedSource = source()
        override val settingsLocalSource = settings.mainSettings
        override val savedSportsLocalSource = settings.savedSports
        override val userDataLocalSource = settings.userSettings
        // The same kind of ads manager the direct route builds, so both routes load with the
        // user's ads off.
        override val adsManager = adsManager()
        override val adsDelegateFactory = NoAdsDelegateFactory()
        override val resourceManager = utils.resourceManager
        override val resultHandler = utils.resultHandler
        override val coroutineDispatchers = utils.dispatchers
        override val eventMediator = utils.eventMediator
        override val screensCounter = utils.screensCounter
        // Writes into the same navigation list the direct route uses.
        override val navigationRouter = recordCalls(NavigationRouter::class.java, navigation)
        override val commentCountNotificator = utils.commentCountNotificator
        override val getBestPostsInteractor = noBestPosts
        override val getCurrentUserIdInteractor = noUserId
        override val getCurrentUserInfoInteractor = signedOut
        override val getUnreadDiscussionsCountInteractor = noUnread
        override val checkShouldShowTopBarSubscriptionButtonInteractor = noTopBarButton
        override val getHeaderBannerAdInteractor = noBanner
    }

    /**
     * Loaded means not loading and at least one row. An error page holding a single ErrorItem also
     * counts, so the failure test waits on its own condition.
     */
    private fun NewsFeedViewModel.loaded() = container.stateFlow.value.let { !it.loading && it.data.isNotEmpty() }

    @Test
    fun aTagsNewsFeedScreenOpensThroughItsComponentUnderItsHeaderNewestFirstAndATapOpensANews() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeedNewsDependencies::class.java to Provider { dependencies() })
        // setup() takes the activity through creation to resumed before the fragment is added.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        // Opens the news of one tag, whose title becomes the header row checked below.
        val fragment = NewsFeedFragment.newInstance(tagId = "1047809", tagTitle = "Dynamo Kyiv", tagLogo = "", tagCategory = TagCategory.CUSTOM)
        // commitNow runs the transaction at once, so the fragment has its view and its component
        // when requireView() is called two lines down.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With the fragment as owner, the provider returns the model the fragment already stored
        // under this class, if there is one, rather than making a second.
        val vm = ViewModelProvider(fragment, fragment.viewModelFactory.get())[NewsFeedViewModel::class.java]
        val recycler = FeedFragmentBinding.bind(fragment.requireView()).recyclerView
        // Waits for both the state and the list: the adapter's count must match the data, so the
        // rows have reached the RecyclerView.
        waitForMain { vm.loaded() && recycler.adapter?.itemCount == vm.container.stateFlow.value.data.size }

        val state = vm.container.stateFlow.value
        // Row 0 is the tag header, carrying the title passed in.
        assertEquals("Dynamo Kyiv", (state.data.first() as TagShortModel).name)
        // Eight news ids, in the order the state holds them.
        assertEquals(
            listOf("7001", "7002", "7003", "7004", "7005", "7006", "7009", "7010"),
            state.data.filterIsInstance<NewsItem>().map { it.id },
        )
        // No further page follows this one.
        assertFalse(state.hasMore)
        // the list shows the tag header and its eight news; the first news row as the feed's delegate draws it
        val adapter = recycler.adapter!!
        // The header plus eight news gives 1 + 8 = 9 rows.
        assertEquals(9, adapter.itemCount)
        // Position 1 is the first news row after the header; creating and binding it by hand gives
        // a view without waiting for layout.
        val row = adapter.createViewHolder(recycler, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertEquals("Динамо обіграло Ворсклу", HeaderIncludeBinding.bind(row.itemView).textOne.text.toString())

        // The router call is awaited on the main thread rather than checked right after the click.
        row.itemView.performClick()
        waitForMain { navigation.isNotEmpty() }
        // News 7001 is opened, with null as its second argument.
        assertEquals(listOf("showNewsContentScreen 7001 null"), navigation)
        // the fragment's onDestroy resets FeedNewsComponentHolder, so no later test gets this graph
        host.destroy()
    }

    @Test
    fun theMainFeedRemembersTheChosenSportAndAFailedLoadShowsTheErrorItem() {
        // With no arguments this is the main news feed, which holds ten news once loaded.
        val vm = viewModel()
        waitForMain { vm.loaded() }
        assertEquals(10, vm.container.stateFlow.value.data.filterIsInstance<NewsItem>().size)

        // Choosing a sport reloads the feed and, by the check below, saves the choice in saved
        // sports.
        vm.onSportSelected(Category("FOOTBALL", "Football"))
        waitForMain { vm.loaded() && vm.container.stateFlow.value.selectedSport?.id == "FOOTBALL" }
        assertEquals("FOOTBALL", runBlocking { settings.savedSports.getNewsFeedSavedSport() }.id)

        // the running server's address with a path it does not serve (HTTP 404), not a stopped server's
        // port, which another server on the machine may take meanwhile: the first page fails
        val (failingClient, failingHeaders) = serverClient(server.url().removeSuffix("graphql") + "offline", utils)
        // Built over the same settings, where football is now saved, but with a client whose
        // requests fail.
        val offline = viewModel(client = failingClient)
        // Waits until the state both flags an error and carries an ErrorItem row.
        waitForMain { offline.container.stateFlow.value.let { it.hasError && it.data.any { item -> item is ErrorItem } } }
        // This connection is disposed here, since stop() disposes only the shared one.
        failingHeaders.dispose()
        val failed = offline.container.stateFlow.value
        // The failed page holds exactly one row, an ErrorItem.
        assertEquals(listOf(ErrorItem::class.java), failed.data.map { it.javaClass })
        assertTrue(failed.hasError)
    }
}
