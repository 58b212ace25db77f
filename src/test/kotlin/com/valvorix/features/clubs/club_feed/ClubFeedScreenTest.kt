/*
 * Opens the club home the way the app does and checks what reaches the screen from the content
 * server. HostApp is the Robolectric application and exposes a mutable dependencies map. The test
 * puts a Provider for ClubFeedDependencies in that map before the container fragment is created,
 * so the fragment builds its component from dependencies(). That function wires real mappers, two
 * network sources, the news interactor and the main feed component over a client pointed at a
 * local server, and answers every other dependency with a fixed result or a recording proxy. The
 * test then waits for the main tab's list, counts its rows by model type and taps a news row to
 * check the route the router records.
 */
package com.valvorix.features.clubs.club_feed

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBookmakersWidgetAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.main_feed.di.MainFeedComponentImpl
import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.news.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.news.domain.impl.FootballNewsInteractorImpl
import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_delegates.databinding.HeaderIncludeBinding
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.core.core_network.source.impl.ClubMainFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.NewsFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.clubs.club_feed.databinding.ClubFeedCoordinatorBinding
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.container.ClubFeedContainerFragment
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The club home as the app opens it: ClubFeedContainerFragment looks up ClubFeedDependencies in the
 * application's map, builds its component, and its tabs load from the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ClubFeedScreenTest.HostApp::class)
class ClubFeedScreenTest {
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Each test instance starts its own server, and stop() shuts it down after the test.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * connection pairs the client handed to both network sources (first) with an object disposed
     * in stop() (second); it needs the server's URL, and property initializers run in order, so
     * the server is already started here.
     */
    private val connection = serverClient(server.url(), utils)
    /**
     * Filled by the recording router in dependencies() and read after the row tap.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        // Disposes the client side first, then stops the server it talks to.
        connection.second.dispose()
        server.stop()
    }

    /**
     * Recording proxy whose calls go to a fresh list that nothing reads, for dependencies this
     * test never asserts on.
     */
    private inline fun <reified T> none(): T = recordCalls(T::class.java, mutableListOf())

    /** Ads off: a page comes back as it went in. */
    private val noAds = java.lang.reflect.Proxy.newProxyInstance(AdsManager::class.java.classLoader, arrayOf(AdsManager::class.java)) { _, method, args ->
        if (method.name.startsWith("addNativeTo")) Pair(args[1], null) else null
    } as AdsManager

    /** What the app's ApplicationModule hands the club home, here over the content server. */
    private fun dependencies(): ClubFeedDependencies {
        // One NetworkMapper, TagMapper, UserMapper and StructuredBodyMapper are built once and
        // shared by the news, post and feed mappers below.
        val network = NetworkMapper()
        val tags = TagMapper(network)
        val users = UserMapper()
        val bodies = StructuredBodyMapper()
        val news = NewsMapper(tags, users, bodies)
        // Club main feed source: reads the tag's news and posts through connection.first and maps
        // them with the shared mappers; it feeds the main feed component further down.
        val mainFeed = ClubMainFeedNetworkSourceImpl(
            connection.first, news, PostMapper(tags, users, network, BlogsMapper(), bodies, PaginationMapper()),
            LanguageMapper(), tags, PaginationMapper(),
        )
        // A second source on the same client, used here only by footballNewsInteractor.
        val newsFeed = NewsFeedNetworkSourceImpl(connection.first, news, SportsMapper(), LanguageMapper(), tags, PaginationMapper())
        // A new anonymous ClubFeedDependencies is built each time the Provider in the test is
        // asked for one, so nothing in it is shared between two gets apart from the utils,
        // settings and connection objects.
        return object : ClubFeedDependencies {
            override val addReactionsToContentInteractor = none<AddReactionsToContentInteractor>()
            override val analyticsTracker = none<AnalyticsTracker>()
            // Ads are turned off in two places: NoAdsDelegateFactory for the ad delegates, and the
            // noAds proxy, which hands each page back unchanged from its addNativeTo methods.
            override val adsDelegateFactory = NoAdsDelegateFactory()
            override val adsManager = noAds
            override val appTypeHolder = utils.appTypeHolder
            override val authNotificationController = utils.authNotification
            // The premium check answers false.
            override val checkShouldShowTopBarSubscriptionButtonInteractor = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
            }
            override val complaintsInteractor = none<ComplaintsInteractor>()
            override val deleteUserPostInteractor = none<DeleteUserPostInteractor>()
            override val eventMediator = utils.eventMediator
            // Real news interactor over the news feed source, the main settings and the app's
            // result handler.
            override val footballNewsInteractor = FootballNewsInteractorImpl(NewsRepositoryImpl(newsFeed, settings.mainSettings, utils.resultHandler))
            override val getBookmakersWidgetAdInteractor = none<GetBookmakersWidgetAdInteractor>()
            override val getCurrentUserIdInteractor = object : GetCurrentUserIdInteractor {
                override suspend fun execute(): Result2<String> = Result2.Success("")
            }
            // Asking for the current user's info always answers an error.
            override val getCurrentUserInfoInteractor = object : GetCurrentUserInfoInteractor {
                override suspend fun execute(): Result2<UserInfoModel> = Result2.Error(IllegalStateException("signed out"))
            }
            // The header banner answers an error, as does the teaser ad below.
            override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
            }
            // The main tab's feed interactor comes from the main feed component, built over the
            // club main feed source with the same settings and result handler; it is the only
            // dependency here whose posts are read from the server.
            override val getTagMainFeedInteractor = MainFeedComponentImpl.create(
                object : MainFeedDependencies {
                    override val resultHandler = utils.resultHandler
                    override val mainFeedSource = mainFeed
                    override val settingsLocalSource = settings.mainSettings
                },
            ).getTagMainFeedInteractor
            // Popular posts and tag posts both answer an empty list, whatever tag, page size or
            // page is asked for.
            override val getTagPopularPostsInteractor = object : GetTagPopularPostsInteractor {
                override suspend fun execute(tagId: String, pageSize: Int, currentPage: Int): Result2<PostsFeedResult> =
                    Result2.Success(PostsFeedResult(emptyList(), false))
            }
            override val getTagPostsInteractor = object : GetTagPostsInteractor {
                override suspend fun execute(tagId: String, pageSize: Int, currentPage: Int): Result2<PostsFeedResult> =
                    Result2.Success(PostsFeedResult(emptyList(), false))
            }
            // No short teaser matches for any team.
            override val getTeamShortTeaserMatchesInteractor = object : GetTeamShortTeaserMatchesInteractor {
                override suspend fun execute(teamId: String) = Result2.Success(emptyList<com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel>())
            }
            override val getTeaserAdInteractor = object : GetTeaserAdInteractor {
                override suspend fun execute(): Result2<AdTeaserModel> = Result2.Error(IllegalStateException("no ads"))
            }
            // Zero unread discussions.
            override val getUnreadDiscussionsCountInteractor = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute(): Result2<Int> = Result2.Success(0)
            }
            // The router appends each call to navigation as a string starting with the method
            // name, which the final assertion reads.
            override val navigationRouter = recordCalls(NavigationRouter::class.java, navigation)
            override val permanentlyBanUserInteractor = none<PermanentlyBanUserInteractor>()
            override val rateUsAnalyticsTracker = none<RateUsAnalyticsTracker>()
            override val rateUsCounterUseCase = none<RateUsCounterUseCase>()
            override val rateUsDismissUseCase = none<RateUsDismissUseCase>()
            // Rate-us eligibility answers false, while the other rate-us parts are recording
            // proxies.
            override val rateUsEligibilityUseCase = object : RateUsEligibilityUseCase {
                override suspend fun checkEligibility(): Result2<Boolean> = Result2.Success(false)
            }
            override val resourceManager = utils.resourceManager
            override val reviewFlowLauncher = none<ReviewFlowLauncher>()
            override val screensCounter = utils.screensCounter
            override val temporaryBanUserInteractor = none<TemporaryBanUserInteractor>()
        }
    }

    @Test
    fun theClubHomeOpensThroughItsComponentWithTheClubsFeedInItsMainTabAndANewsOpensOnTap() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(ClubFeedDependencies::class.java to Provider { dependencies() })
        // A plain FragmentActivity, taken through its lifecycle by setup(), hosts the fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = ClubFeedContainerFragment.newInstance(tagId = "1047809", tagObjectId = "1047809")
        // commitNow attaches the fragment synchronously, so its view already exists for the bind
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        // Binds the container's layout onto the fragment's view to reach its tab layout.
        val frame = ClubFeedCoordinatorBinding.bind(home.requireView())
        // Asserted right after commitNow, with no wait, so the three tabs exist before any feed
        // data arrives.
        assertEquals(3, frame.tabLayout.tabCount)
        var list: RecyclerView? = null
        // The main tab's fragment is looked up again on each pass among the container's children,
        // since it may be added later; the wait ends once its list shows more than one row.
        waitForMain {
            list = home.childFragmentManager.fragments.filterIsInstance<ClubFeedMainFragment>().firstOrNull()
                ?.view?.let { FragmentSwipeRefreshWithRecyclerBinding.bind(it).recyclerView }
            (list?.adapter?.itemCount ?: 0) > 1
        }
        // the club's tag carries 8 news and 5 posts on the server: one page, drawn as news rows and post cards
        @Suppress("UNCHECKED_CAST")
        val rows = (list!!.adapter as com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<Any>).items
        assertEquals(8, rows.count { it is NewsItem })
        assertEquals(5, rows.count { it is PostFeedModel })

        // The adapter is reused to build a row by hand.
        val adapter = list!!.adapter!!
        // Position of the first news row, which is also its adapter position.
        val first = rows.indexOfFirst { it is NewsItem }
        // Creates a view holder of that row's view type and binds it at that position, so the
        // click goes through the same binding the list uses.
        val row = adapter.createViewHolder(list!!, adapter.getItemViewType(first)).also { adapter.bindViewHolder(it, first) }
        row.itemView.performClick()
        // The click's route arrives asynchronously, so the test waits for a showNewsContentScreen
        // entry.
        waitForMain { navigation.any { it.startsWith("showNewsContentScreen") } }
        // The route must carry the tapped news item's id followed by null.
        assertEquals("showNewsContentScreen ${(rows[first] as NewsItem).id} null", navigation.first { it.startsWith("showNewsContentScreen") })
    }
}
