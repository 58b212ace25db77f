/*
 * Opens MainFeedSportsFragment in a FragmentActivity with FeatureFeedMainDependencies wired to a
 * network component over a local ContentServer, the settings and utilities, and recorded
 * navigation. Members the tests do not reach are filled by unused(). Ads, best posts, user info
 * and rate-us return fixed empty, false or error results, and the ads manager turns ads off for
 * the user. open() installs a fresh dependency set, adds the fragment and returns it with its view
 * model; shown() waits until loading is over, posts are in state and the list adapter holds every
 * row. The tests cover the default feed's order and a post tap, a sport switch, and a failed load.
 */
package com.valvorix.features.feed.feature_feed_main

import android.app.Application
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchesFetcher
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostItem
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import com.valvorix.features.feed.feature_feed_core.FeedCoreViewIds
import com.valvorix.features.feed.feature_feed_main.databinding.FeedItemBinding
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies
import com.valvorix.features.feed.feature_feed_main.presentation.screen.MainFeedSportsFragment
import com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model.MainFeedSportsViewModel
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The main sports feed as the app opens it: MainFeedSportsFragment builds FeatureFeedMainComponent from the
 * application's FeatureFeedMainDependencies, here over the network component and the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainFeedSportsTest.HostApp::class)
class MainFeedSportsTest {
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Started on a free port for each test instance; stop() stops it.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The network component every test uses unless it passes its own to open().
     */
    private val network = buildNetworkComponent(server.url(), settings, utils)
    private val navigation = mutableListOf<String>()
    /**
     * The last opened activity controller; null if open() was not reached.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    // The component holder keeps its component while the fragment lives: end the screen before the server goes.
    @After
    fun stop() {
        activity?.destroy()
        server.stop()
        // Runs even when the test fails, so the ads-off flag does not stay set in the settings
        // after this test.
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    // Ads off for the user, so the feed holds no ad rows (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "uk", settings, utils)

    /** What the app's FeedMainComponentImpl hands the main feed, here over the network component. */
    private fun dependencies(network: NetworkComponent) = object : FeatureFeedMainDependencies {
        override val addReactionsToContentInteractor = unused<AddReactionsToContentInteractor>()
        override val adsDelegateFactory = NoAdsDelegateFactory()
        override val adsRepository = adsManager()
        override val appTypeHolder = utils.appTypeHolder
        override val authNotificationController = utils.authNotification
        override val checkShouldShowTopBarSubscriptionButtonInteractor = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override val commentCountNotificator = utils.commentCountNotificator
        override val complaintsInteractor = unused<ComplaintsInteractor>()
        override val coroutineDispatchers = utils.dispatchers
        override val deleteUserPostInteractor = unused<DeleteUserPostInteractor>()
        override val eventMediator = utils.eventMediator
        // Best posts succeed with an empty list; the first test relies on this when it casts every
        // row after the footer to UserPost.
        override val getBestPostsInteractor = object : GetBestPostsInteractor {
            override suspend fun execute(mainFeedSportType: String): Result2<List<Any>> = Result2.Success(emptyList())
        }
        override val getBookmakersWidgetAdInteractor = object : GetBookmakersWidgetAdInteractor {
            // Every ad interactor fails, and the expected layouts contain no ad rows.
            override suspend fun execute(): Result2<AdBookmakerWidgetModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val getCurrentUserInfoInteractor = object : GetCurrentUserInfoInteractor {
            // The user is treated as signed out.
            override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
        }
        override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val getTeaserAdInteractor = object : GetTeaserAdInteractor {
            override suspend fun execute(): Result2<AdTeaserModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val getUnreadDiscussionsCountInteractor = object : GetUnreadDiscussionsCountInteractor {
            override suspend fun execute(): Result2<Int> = Result2.Success(0)
        }
        override val listSource = network.provideListSource()
        // The real repository and fetcher load the matches, with the post source as the matches
        // network source; the other sources are given unused().
        override val matchesFetchUseCase = MatchesFetcher(
            MatchesRepositoryImpl(
                settingsLocalSource = settings.mainSettings,
                matchesNetworkSource = network.providePostSource(),
                tabMatchesNetworkSource = unused(),
                resultHandler = utils.resultHandler,
                favoriteMatchesLocalDataSource = unused(),
                deviceCalendarMatchesLocalDataSource = unused(),
                matchPollNetworkSource = unused(),
            ),
        )
        override val navigationRouter = recordCalls(NavigationRouter::class.java, navigation)
        override val permanentlyBanUserInteractor = unused<PermanentlyBanUserInteractor>()
        override val rateUsAnalyticsTracker = unused<RateUsAnalyticsTracker>()
        override val rateUsCounterUseCase = unused<RateUsCounterUseCase>()
        override val rateUsDismissUseCase = unused<RateUsDismissUseCase>()
        // Rate-us is never eligible, so row 0 of the feed is the matches teaser rather than a
        // banner.
        override val rateUsEligibilityUseCase = object : RateUsEligibilityUseCase {
            override suspend fun checkEligibility(): Result2<Boolean> = Result2.Success(false)
        }
        override val resourceManager = utils.resourceManager
        override val reviewFlowLauncher = unused<ReviewFlowLauncher>()
        override val savedSportsLocalSource = settings.savedSports
        override val screensCounter = utils.screensCounter
        override val settingsLocalSource = settings.mainSettings
        override val temporaryBanUserInteractor = unused<TemporaryBanUserInteractor>()
        override val userDataLocalSource = settings.userSettings
        override val userPostsSource = network.provideUserPostsSource()
        // Analytics calls go into a list no test reads.
        override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
    }

    /**
     * The default is this test's network component; the error test passes one whose requests fail.
     */
    private fun open(network: NetworkComponent = this.network): Pair<MainFeedSportsFragment, MainFeedSportsViewModel> {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeatureFeedMainDependencies::class.java to Provider { dependencies(network) })
        // The base feed screen reads its toolbar options from the arguments; nothing in this app opens the
        // screen yet, so they are given here as a host would: with its toolbar and sports selector.
        val fragment = MainFeedSportsFragment().apply {
            arguments = bundleOf("arg_with_toolbar" to true, "arg_with_sports_selector_in_toolbar" to true)
        }
        // The controller is saved before the fragment is added, so stop() can destroy it even if
        // adding fails.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The factory comes from the fragment's provider, and the lookup uses the fragment's own
        // store, so it returns the instance the fragment already made, if any.
        return fragment to ViewModelProvider(fragment, fragment.viewModelFactory.get())[MainFeedSportsViewModel::class.java]
    }

    /**
     * True only when loading is done, at least one user post is in state and the adapter shows as
     * many rows as the state holds, so checks on views then match the state.
     */
    private fun MainFeedSportsViewModel.shown(fragment: MainFeedSportsFragment) = container.stateFlow.value.let {
        !it.loading && it.data.any { item -> item is UserPost } &&
            fragment.requireView().requireViewById<RecyclerView>(FeedCoreViewIds.recyclerView).adapter?.itemCount == it.data.size
    }

    @Test
    fun theMainFeedOpensThroughItsComponentWithTheMatchesTeaserTheTopPostTheNewsAndThePosts() {
        val (fragment, vm) = open()
        waitForMain { vm.shown(fragment) }

        // from the top: the popular matches (live and to come), the top post, the news block, the posts
        val data = vm.container.stateFlow.value.data
        // Row 0 is the teaser, row 1 the top post and row 2 the news title; the ten news items
        // 7001 to 7010 fill rows 3 to 12, the footer is row 13, and rows 14 onward are posts 8002
        // to 8006.
        assertTrue(data[0] is MatchTeaserUiModel)
        val top = data[1] as PostItem
        assertEquals("8001", top.post.id)
        assertTrue(top.isHighlighted)
        assertTrue(data[2] is TitledItem)
        assertEquals((7001..7010).map { "$it" }, data.filterIsInstance<NewsItem>().map { it.id })
        assertTrue(data[13] is FeedFooterItem)
        // Every row after the footer must be a UserPost, or the cast throws.
        assertEquals((8002..8006).map { "$it" }, data.drop(14).map { (it as UserPost).id })

        // the top post's card, as the feed's delegate draws it; a tap opens the post
        val recycler = fragment.requireView().requireViewById<RecyclerView>(FeedCoreViewIds.recyclerView)
        val adapter = recycler.adapter!!
        // Creates and binds a holder for row 1 outside the list's own layout, so its text and
        // click can be checked directly.
        val row = adapter.createViewHolder(recycler, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertEquals(top.post.title, FeedItemBinding.bind(row.itemView).titleView.text.toString())
        // Runs the click listener that binding set on the card.
        row.itemView.performClick()
        waitForMain { navigation.isNotEmpty() }
        // The route gets the post id and a null second argument.
        assertEquals(listOf("showPostContentScreen 8001 null"), navigation)
    }

    @Test
    fun aSportOtherThanTheSelectedOneIsShownUnderItsNameWithoutTheMatchesTeaser() {
        val (fragment, vm) = open()
        waitForMain { vm.shown(fragment) }
        // The sports come from state, and the hockey entry must occur exactly once.
        val hockey = vm.container.stateFlow.value.sports.single { it.id == "HOCKEY" }

        // as the sport picker's item does
        fragment.onEvent(hockey)
        // Waits until hockey is selected and the load that follows has finished.
        waitForMain { vm.container.stateFlow.value.let { !it.loading && it.selectedSport.id == "HOCKEY" } }

        // the server has nothing for hockey, and only the selected sport (football) has the teaser
        assertEquals(listOf(EmptyItem::class.java), vm.container.stateFlow.value.data.map { it.javaClass })
        // The toolbar title shows the sport's name as it appears in state.
        assertEquals(hockey.name, fragment.requireView().requireViewById<TextView>(FeedCoreViewIds.textViewTitle).text.toString())
    }

    @Test
    fun aFeedThatCannotBeLoadedShowsTheErrorRowInItsPlace() {
        // the running server's address with a path it does not serve (HTTP 404), not a stopped server's
        // port, which another server on the machine may take meanwhile
        val offline = buildNetworkComponent(server.url().removeSuffix("graphql") + "offline", settings, utils)
        val (fragment, vm) = open(offline)
        waitForMain { vm.container.stateFlow.value.let { !it.loading && it.hasError } }

        val state = vm.container.stateFlow.value
        assertEquals(listOf(ErrorItem::class.java), state.data.map { it.javaClass })
        // Refreshing is turned off while only the error row is shown.
        assertFalse(state.refreshEnabled)
        // The adapter can lag behind the state, so the row count is awaited before it is asserted.
        waitForMain { fragment.requireView().requireViewById<RecyclerView>(FeedCoreViewIds.recyclerView).adapter?.itemCount == 1 }
        assertEquals(1, fragment.requireView().requireViewById<RecyclerView>(FeedCoreViewIds.recyclerView).adapter?.itemCount)
    }
}
