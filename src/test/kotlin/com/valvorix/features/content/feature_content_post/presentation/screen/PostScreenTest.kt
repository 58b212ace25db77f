/*
 * Opens PostFragment inside a Robolectric FragmentActivity and checks what its RecyclerView shows
 * for post 8001 served by a local content server, including two failure paths. HostApp exposes a
 * map from which the fragment resolves its PostDependencies. open() builds those dependencies with
 * dependencies(), puts them in the map, attaches the fragment and pumps the main looper until a
 * condition on the adapter's items holds. Each Apollo client made through client() records its
 * header provider, and stop() closes the activity, disposes every provider and stops the server
 * after each test. Separate URLs for the post and the comments feed let one test break only the
 * feed.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchWidgetMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ContentDetailNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.content.feature_content_core.di.FeatureContentCoreComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_post.di.PostDependencies
import com.valvorix.features.content.feature_content_post.domain.models.PostAuthorsModel
import com.valvorix.features.content.feature_content_post.domain.models.PostTitleModel
import com.valvorix.features.content.feature_content_post.presentation.adapter.PostAdapter
import com.valvorix.features.feature_comments.data.repository.CommentsFeedRepositoryImpl
import com.valvorix.features.feature_comments.domain.interactor.comments.CommentsFeedInteractorImpl
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A blog post as the app opens it: the fragment injects itself from the post component, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PostScreenTest.HostApp::class)
class PostScreenTest {

    /** The host's part: hands the post feature its dependencies, as the app does. */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Empty until open() assigns a map holding the PostDependencies provider, which has to
         * happen before the fragment is added.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val app = buildAppComponent()
    /**
     * A list because one test can create two clients, one for the post and one for the comments
     * feed, and each provider must be disposed.
     */
    private val headers = mutableListOf<HeaderInterceptorProvider>()
    /**
     * Set only in open(); stop() checks isInitialized so a test that failed before opening still
     * cleans up.
     */
    private lateinit var activity: ActivityController<FragmentActivity>
    private lateinit var fragment: PostFragment

    /**
     * Defaults to the local server's URL; every call appends its header provider to headers, and
     * only the Apollo client is returned.
     */
    private fun client(url: String = server.url()): ApolloClient = serverClient(url, app, "en").also { headers += it.second }.first

    @After
    fun stop() {
        // Closing the screen resets the post component, so the next test builds its own.
        if (::activity.isInitialized) activity.pause().stop().destroy()
        // Disposes one provider when the feed shares the post client, two when it has its own.
        headers.forEach { it.dispose() }
        server.stop()
    }

    /**
     * feedApollo defaults to apollo; only the comments feed source is built on it, while votes and
     * the content detail source always use apollo.
     */
    private fun dependencies(apollo: ApolloClient, feedApollo: ApolloClient = apollo): PostDependencies {
        // Fresh settings for each call, shared by every user and main settings getter below so
        // they read one instance.
        val settings = buildSettingsComponent()
        val tags = TagMapper(NetworkMapper())
        val content = FeatureContentCoreComponent.create(object : ContentFeatureDependencies {
            override fun getNavigator() = unused<com.valvorix.core.core_navigation_api.NavigationRouter>()
            override fun getAnalytics() = unused<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker>()
            override fun getCoroutineDispatchers() = app.dispatchers
            override fun getScreensCounter() = app.screensCounter
            override fun getFacebookInteractor() = object : FacebookDataProvider {
                override fun getAppId() = ""
                override fun getClientToken() = ""
            }
        })
        // Fixed user u1 returned as a success, shared by the comments store and getUserInteractor.
        val currentUser = object : GetCurrentUserInfoInteractor {
            override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1"))
        }
        // One feed source backs both getCommentsStore and getCommentsInteractor, so pointing
        // feedApollo at an unreachable address breaks both, and nothing else.
        val feed = CommentsNetworkSourceImpl(feedApollo, CommentsMapper(), PaginationMapper())
        // The vote core component gets the dispatchers, the user settings and a vote source on
        // apollo; its interactor is built once here and returned on every getVoteInteractor call.
        val votes = VoteCoreComponentHolder.create(object : FeatureVoteCoreComponent {
            override fun getCoroutineDispatchers() = app.dispatchers
            override fun getUserSettings() = settings.getUserSettings()
            override fun getNetworkSource() = VoteNetworkSourceImpl(apollo, NetworkMapper())
        }).getVoteInteractor()
        // One Error result returned by all three ad interactors below, so every footer banner,
        // header banner and Dugout request reports the same failure.
        val noAd = Result2.Error(IllegalStateException("ads are off"))
        // Getters written as constructor calls or object expressions build a new instance on each
        // call; getVoteInteractor and getUserInteractor return the single instances built above.
        return object : PostDependencies {
            // Reports the content as never blocked.
            override fun getContentBlocker() = object : ContentBlocker { override suspend fun isBlocked() = false }
            override fun getNavigation() = unused<com.valvorix.core.core_navigation_api.NavigationRouter>()
            override fun getResourceManager() = app.resourceManager
            override fun getCommentsStore() = CommentsFeedInteractorImpl(
                CommentsFeedRepositoryImpl(feed, settings.getUserSettings(), app.resultHandler),
                settings.getUserSettings(), app.dispatchers, currentUser,
            )
            override fun getContentInteractor() = content.contentInteractor()
            override fun getVoteInteractor() = votes
            override fun getAuthNotification() = app.authNotification
            override fun getCommentCreateAction() = unused<com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor>()
            override fun getCommentVoteAction() = unused<com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor>()
            override fun getCommentAction() = unused<com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor>()
            override fun getContentSubscriptions() = unused<com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager>()
            override fun getCoroutineDispatchers() = app.dispatchers
            override fun getAdsControl() = unused<com.valvorix.core.core_ads.presentation.control.WebAdControl>()
            override fun getAppTypeHolder() = app.appTypeHolder
            override fun getAdminInteractor() = unused<com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor>()
            override fun getAdminAccess() = unused<com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor>()
            override fun getAdminConfig() = unused<com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor>()
            override fun getAdminSettings() = unused<com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor>()
            override fun getAdminPolicy() = unused<com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor>()
            override fun getUserInteractor() = currentUser
            override fun getScreensCounter() = app.screensCounter
            override fun getAdsPresenter() = NoAdsDelegateFactory()
            // Best posts always succeed with an empty list, so the page has no best-posts rows to
            // place.
            override fun getBestPostsInteractor() = object : GetBestPostsInteractor {
                override suspend fun execute(mainFeedSportType: String) = Result2.Success(emptyList<Any>())
            }
            override fun getCommentsInteractor() = GetCommentsFiltersInfoInteractorImpl(CommentsRepositoryImpl(feed, app.resultHandler))
            // Same mapper set and sharing of one TagMapper as in the domain test, with requests
            // sent through apollo.
            override fun getNetworkSource() = ContentDetailNetworkSourceImpl(
                apollo, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), LanguageMapper(),
                PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
                CommentsMapper(), MatchWidgetMapper(), TagsMapper(StructuredBodyMapper()),
            )
            override fun getUserSettings() = settings.getUserSettings()
            override fun getMainSettings() = settings.getMainSettings()
            override fun getAdsRepository() = unused<com.valvorix.core.core_ads.domain.AdsManager>()
            override fun getMatchWidgetInteractor() = content.matchWidgetInteractor()
            override fun getComplaintsInteractor() = unused<com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor>()
            override fun getPostAnalytics() = unused<com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor>()
            override fun getContentAnalytics() = unused<com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor>()
            override fun getCommentsAnalytics() = unused<com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor>()
            override fun getAnalyticsTracker() = unused<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker>()
            override fun getEventMediator() = app.eventMediator
            override fun getCommentCountNotificator() = app.commentCountNotificator
            override fun getAdsConfig() = object : GetFooterBannerAdInteractor { override suspend fun execute() = noAd }
            override fun getAdsInteractor() = object : GetDugoutContentInteractor { override suspend fun getDugoutContent() = noAd }
            override fun getAdsSettings() = object : GetHeaderBannerAdInteractor { override suspend fun execute() = noAd }
        }
    }

    /** Opens the post page as the app's navigation does and waits until the list shows [ready]. */
    private fun open(postId: String, url: String = server.url(), feedUrl: String = url, ready: (List<Any>) -> Boolean): RecyclerView {
        // Post client for url; its header provider is recorded by client().
        val apollo = client(url)
        // When feedUrl equals url the post client is reused and one provider is recorded;
        // otherwise a second client is made for the feed and two are recorded.
        val deps = dependencies(apollo, if (feedUrl == url) apollo else client(feedUrl))
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(PostDependencies::class.java to Provider { deps })
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a resumed activity.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = PostFragment.newInstance(postId, "en")
        // commitNow adds the fragment synchronously, which is what lets requireView() on the next
        // line find its view.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The non-null assertion makes the test fail at once if the fragment's layout has no list
        // with that id.
        val list = fragment.requireView().findViewById<RecyclerView>(com.valvorix.features.content.feature_content_core.FeatureContentIds.recyclerView)!!
        // Reads the adapter's current items on each call; the cast fails if the list's adapter is
        // not a PostAdapter.
        fun shown() = (list.adapter as PostAdapter).items.orEmpty()
        // Polls for at most 30 seconds: each pass idles the main looper so posted work runs, then
        // sleeps 20 ms before checking again. If ready never holds, the loop ends at the deadline
        // and the test's own assertions report the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !ready(shown())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle so work posted after the condition matched also runs before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out at a fixed 1080 by 1920 size makes the list create and bind its
        // rows, which the childCount checks rely on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun aPostOpensWithItsTitleBodyAuthorsAndComments() {
        // Waits until a comment row appears, which in this page comes after the title, body and
        // authors.
        val list = open("8001") { items -> items.any { it is CommentModel } }
        val items = (list.adapter as PostAdapter).items.orEmpty()

        // The first row must be the title, carrying the post's title exactly as the server returns
        // it.
        assertEquals("Чому Динамо виграє лігу", (items.first() as PostTitleModel).title)
        assertTrue(items.any { it is StructuredBodyItem.ParagraphBlock })
        assertTrue(items.any { it is PostAuthorsModel })
        // Exactly c5 and c6, in that order, across every comment row shown.
        assertEquals(listOf("c5", "c6"), items.filterIsInstance<CommentModel>().map { it.id })
        // The rows bind through the post, body and comment delegates.
        assertTrue(list.childCount > 0)
    }

    @Test
    fun whenMoreRepliesCannotBeLoadedThePostPageShowsTheError() {
        // The post loads; the comments feed, which loads more replies, cannot be reached.
        open("8001", feedUrl = "http://localhost:1/graphql") { items -> items.any { it is CommentModel } }
        // ViewModelProvider with the fragment as owner returns the PostViewModel instance already
        // in the fragment's store, the one the screen is using.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory.get())[PostViewModel::class.java]
        // The count is taken before the call, so only a toast caused by loading replies is
        // counted.
        val toastsBefore = ShadowToast.shownToastCount()

        // Asks for more replies under c5, a request that goes through the comments feed built on
        // the unreachable feed URL.
        viewModel.loadMoreResponses("c5")
        // Waits, with a limit of 3000, until a toast beyond the earlier count has been shown.
        waitForMain(3000) { ShadowToast.shownToastCount() > toastsBefore }

        // Exactly one new toast, with the text checked next.
        assertEquals(toastsBefore + 1, ShadowToast.shownToastCount())
        assertEquals("Could not load the post", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun whenTheServerCannotBeReachedThePostPageShowsTheErrorRowToRetry() {
        // The endpoint setting points at a port of this machine where nothing listens.
        val list = open("8001", url = "http://localhost:1/graphql") { items -> items.any { it is ErrorItem } }
        val items = (list.adapter as PostAdapter).items.orEmpty()

        // The whole list is a single ErrorItem row, with no partial post content around it.
        assertEquals(listOf(ErrorItem::class), items.map { it::class })
        // The error row is actually bound into a child view, not only present in the adapter's
        // items.
        assertTrue(list.childCount > 0)
    }
}
