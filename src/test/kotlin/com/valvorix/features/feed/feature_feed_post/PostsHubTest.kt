/*
 * Opens the posts feed fragment and the posts hub fragment the way the app does, inside a
 * Robolectric activity. Each fragment takes its component from the FeedPostDeps that host()
 * installs in the test application. The deps run on a content server on the test machine, and one
 * client carries the sports list, the posts feed and voting. The user is signed out, there is no
 * banner and no top-bar button, ads are off for the user, and every navigation call is recorded as
 * text. The hosting activity is kept so that stop() can end the screen before its client and
 * server are taken down.
 */
package com.valvorix.features.feed.feature_feed_post

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.PostsFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SportsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder
import com.valvorix.features.feed.feature_feed_core.databinding.FeedFragmentBinding
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model.PostsContainerViewModel
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.PostsFeedFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model.PostsFeedViewModel
import com.valvorix.features.feed.feature_feed_posts.databinding.FeedPostsBinding
import contentserver.ContentServer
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
 * The posts hub and the posts feed as the app opens them: each fragment builds PostsFeedComponent from the
 * application's FeedPostDeps, here over the content server's posts and sports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PostsHubTest.HostApp::class)
class PostsHubTest {
    /**
     * The tests run under this application so host() can set the dependencies the fragments read;
     * the map starts empty.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Listening before serverClient reads its url() below, since fields initialize in order.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    /**
     * One entry per router call, for example showPostStartChain 8001 null.
     */
    private val navigation = mutableListOf<String>()
    /**
     * Null until host() runs; held for stop().
     */
    private var activity: ActivityController<FragmentActivity>? = null

    // The component holder keeps its component while a fragment lives: end the screen before the server goes.
    @After
    fun stop() {
        // The ?. call does nothing when no screen was opened; otherwise the fragment is destroyed
        // while its client still works.
        activity?.destroy()
        connection.second.dispose()
        server.stop()
        // Settings outlive this test, so the local ads-off flag set through adsManager() is turned
        // back off.
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    // Ads off for the user, so the feed holds only posts (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "uk", settings, utils)

    /** What the app's ApplicationModule hands the posts hub (FeedPostComponentImpl), here over the content server. */
    private fun dependencies() = object : FeedPostDeps {
        // One client is shared by the sports source, the posts source and voting.
        private val apollo = connection.first
        // The same tag mapper feeds the post mapper and the posts source.
        private val tags = TagMapper(NetworkMapper())
        // Reactions, deletion, bans and complaints come from unused(); neither test here reacts,
        // deletes, bans or reports.
        override val addReactionsToContentInteractor = unused<AddReactionsToContentInteractor>()
        override val adsDelegateFactory = NoAdsDelegateFactory()
        // The ads manager, handed in under the name adsRepository, with ads off for the user.
        override val adsRepository = adsManager()
        override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        override val authNotificationController = utils.authNotification
        // Answers false to the top-bar subscription check.
        override val checkShouldShowTopBarSubscriptionButtonInteractor = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override val commentCountNotificator = utils.commentCountNotificator
        override val complaintsInteractor = unused<ComplaintsInteractor>()
        override val coroutineDispatchers = utils.dispatchers
        override val deleteUserPostInteractor = unused<DeleteUserPostInteractor>()
        override val eventMediator = utils.eventMediator
        // Always fails, so no user info is available.
        override val getCurrentUserInfoInteractor = object : GetCurrentUserInfoInteractor {
            override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
        }
        override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val getUnreadDiscussionsCountInteractor = object : GetUnreadDiscussionsCountInteractor {
            override suspend fun execute(): Result2<Int> = Result2.Success(0)
        }
        // Main-thread dispatchers, given separately from the general coroutine dispatchers.
        override val mainDispatchers = utils.mainDispatchers
        // Records into the shared navigation list.
        override val navigationRouter = recordCalls(NavigationRouter::class.java, navigation)
        override val permanentlyBanUserInteractor = unused<PermanentlyBanUserInteractor>()
        override val resourceManager = utils.resourceManager
        override val savedSportsLocalSource = settings.savedSports
        override val screensCounter = utils.screensCounter
        // A sports network source over the shared client, handed in as sessionSource.
        override val sessionSource = SportsNetworkSourceImpl(apollo, SportsMapper(), LanguageMapper())
        override val settingsLocalSource = settings.mainSettings
        override val temporaryBanUserInteractor = unused<TemporaryBanUserInteractor>()
        override val userDataLocalSource = settings.userSettings
        // A posts feed source with its own post mapper, over the shared client.
        override val userPostsSource = PostsFeedNetworkSourceImpl(
            apollo, PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            SportsMapper(), LanguageMapper(), tags, MatchHelperMapper(NetworkMapper()), PaginationMapper(),
        )
        // Voting builds a vote component from an inline one that supplies dispatchers, user
        // settings and a vote network source over the same client, then takes its interactor.
        override val voteInteractor = VoteCoreComponentHolder.create(object : FeatureVoteCoreComponent {
            override fun getCoroutineDispatchers() = utils.dispatchers
            override fun getUserSettings() = settings.userSettings
            override fun getNetworkSource() = VoteNetworkSourceImpl(apollo, NetworkMapper())
        }).getVoteInteractor()
    }

    /**
     * Order matters: the dependencies are set before the activity and fragment exist, so the
     * fragment finds them when it builds its component.
     */
    private fun host(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeedPostDeps::class.java to Provider { dependencies() })
        // setup() brings the activity to resumed, and the controller is kept for stop().
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        // commitNow adds the fragment at once, so its view exists when the test binds it.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get()
    }

    @Test
    fun aSportsPostsFeedOpensThroughItsComponentNewestFirstAndATappedPostOpens() {
        // Newest posts for football; the result of create() is cast so its factory can be read.
        val fragment = PostsFeedFragment.create(filter = PostsFeedFilter.NEW, sportType = "football") as PostsFeedFragment
        host(fragment)
        // The fragment's own store returns the model it already holds, if it made one of this
        // class.
        val vm = ViewModelProvider(fragment, fragment.viewModelFactory.get())[PostsFeedViewModel::class.java]
        val recycler = FeedFragmentBinding.bind(fragment.requireView()).recyclerView
        // Waits until posts are in the state and the adapter shows as many rows as the state has.
        waitForMain {
            vm.container.stateFlow.value.let { !it.isLoading && it.items.any { item -> item is UserPost } } &&
                recycler.adapter?.itemCount == vm.container.stateFlow.value.items.size
        }

        val state = vm.container.stateFlow.value
        // Six posts, in state order, starting with 8001.
        assertEquals(listOf("8001", "8002", "8003", "8004", "8005", "8006"), state.items.filterIsInstance<UserPost>().map { it.id })
        // Asked for as football in lower case, the selected sport comes back with the id FOOTBALL.
        assertEquals("FOOTBALL", state.selectedSport?.id)
        // the first post's card, as the feed's post delegate draws it; a tap opens the post
        val adapter = recycler.adapter!!
        // The first post's position is looked up rather than assumed to be row 0.
        val position = state.items.indexOfFirst { it is UserPost }
        // Created and bound by hand, so the row exists without a layout pass.
        val row = adapter.createViewHolder(recycler, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        row.itemView.performClick()
        // The router call is awaited rather than checked right after the click.
        waitForMain { navigation.isNotEmpty() }
        // Exactly one call: post 8001, with null as its second argument.
        assertEquals(listOf("showPostStartChain 8001 null"), navigation)
    }

    @Test
    fun theHubShowsTheRequestedSportAndAPickedSportIsSavedAndTitled() {
        // Opens the hub asking for hockey by id.
        val fragment = PostsContainerFragment.newInstance(sportId = "HOCKEY")
        host(fragment)
        val vm = ViewModelProvider(fragment, fragment.viewModelFactory.get())[PostsContainerViewModel::class.java]
        val title = FeedPostsBinding.bind(fragment.requireView()).titleText
        // Loaded means loading has ended and a sport is selected.
        waitForMain { vm.container.stateFlow.value.let { !it.loading && it.selectedSport != null } }

        val loaded = vm.container.stateFlow.value
        // The server's sports, in the order the hub lists them.
        assertEquals(listOf("FOOTBALL", "HOCKEY", "BASKETBALL", "TENNIS", "BOXING"), loaded.sports.map { it.id })
        assertEquals("HOCKEY", loaded.selectedSport?.id)
        // The title is set by the view after the state changes, so it is awaited before it is
        // compared.
        waitForMain { title.text.toString() == loaded.selectedSport?.name }
        assertEquals(loaded.selectedSport?.name, title.text.toString())

        val football = loaded.sports.first { it.id == "FOOTBALL" }
        // Picking a sport updates the state and, by the check below, saves it as the posts feed's
        // sport.
        vm.sportSelected(football)
        waitForMain { vm.container.stateFlow.value.selectedSport?.id == "FOOTBALL" }
        assertEquals("FOOTBALL", runBlocking { settings.savedSports.getPostsFeedSavedSport() }.id)
        // The title then follows the new sport's name.
        waitForMain { title.text.toString() == football.name }
        assertEquals(football.name, title.text.toString())
        // Choosing a sport in the hub makes no navigation call.
        assertTrue(navigation.isEmpty())
    }
}
