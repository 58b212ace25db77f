/*
 * Opens NewsFragment in a FragmentActivity whose application hands it NewsDependencies wired by
 * hand. These are real network sources, mappers, comment interactors and settings over
 * ContentServer, with analytics, admin, vote, complaint and some ads parts taken from unused(),
 * and the banner interactors returning an error. Each test calls open(), which builds the clients,
 * installs the dependencies, commits the fragment, polls until the adapter's items satisfy a
 * condition, and lays the list out at 1080 by 1920 so that view holders exist. The tests then read
 * rows through view bindings, drive NewsViewModel through the fragment's own factory, or watch a
 * recording NavigationRouter proxy and Robolectric's toast shadow. stop() destroys the activity,
 * disposes of every header provider and stops the server, in that order.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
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
import com.valvorix.core.core_network.source.impl.CommentNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.ContentDetailNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.content.feature_content_core.di.FeatureContentCoreComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.databinding.ContentDetailsBinding
import com.valvorix.features.content.feature_content_core.databinding.LogoBinding
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_news.databinding.NewsTitleBinding
import com.valvorix.features.content.feature_content_news.di.NewsDependencies
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel
import com.valvorix.features.content.feature_content_news.presentation.adapter.delegates.NewsAdapterDelegates
import com.valvorix.features.feature_comments.data.repository.CommentRepositoryImpl
import com.valvorix.features.feature_comments.data.repository.CommentsFeedRepositoryImpl
import com.valvorix.features.feature_comments.domain.interactor.action.SendCommentInteractorImpl
import com.valvorix.features.feature_comments.domain.interactor.comments.CommentsFeedInteractorImpl
import contentserver.ContentServer
import javax.inject.Provider
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.pelrorex.dinamokiev.Launch

/** A news article as the app opens it: the fragment injects itself from the news component, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsScreenTest.HostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the pictures it loads, as the app's start does
class NewsScreenTest {

    /** The host's part: hands the news feature its dependencies, as the app does. */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Set by open() to a map from NewsDependencies to a Provider before the fragment is
         * created; each call to open replaces the whole map.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val app = buildAppComponent()
    /**
     * A list, because a test may create two clients, one for the article and one for the comments
     * feed, and each one's provider must be disposed of.
     */
    private val headers = mutableListOf<HeaderInterceptorProvider>()

    /**
     * serverClient returns a pair: the client for url with language "en", and its header provider,
     * which is collected for disposal in stop().
     */
    private fun client(url: String = server.url()): ApolloClient = serverClient(url, app, "en").also { headers += it.second }.first

    @After
    fun stop() {
        // Closing the screen resets the news component, so the next test builds its own.
        if (::activity.isInitialized) activity.pause().stop().destroy()
        // Every client made during the test is disposed of here, including a separate feed client.
        headers.forEach { it.dispose() }
        server.stop()
    }

    /**
     * Builds the news feature's dependencies around apollo. feedApollo serves only the comments
     * feed source, so a test can point the feed at another endpoint while article loading and
     * comment sending still go through apollo.
     */
    private fun dependencies(
        apollo: ApolloClient,
        navigation: com.valvorix.core.core_navigation_api.NavigationRouter = unused(),
        feedApollo: ApolloClient = apollo,
    ): NewsDependencies {
        val settings = buildSettingsComponent()
        val tags = TagMapper(NetworkMapper())
        // A content core component of its own; its content and match widget interactors are passed
        // on below.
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
        // Always succeeds with user u1, so the current user never comes from the server.
        val currentUser = object : GetCurrentUserInfoInteractor {
            override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1"))
        }
        // One feed source backs both the comments interactor and the comment filters interactor,
        // so both follow feedApollo.
        val feed = CommentsNetworkSourceImpl(feedApollo, CommentsMapper(), PaginationMapper())
        // One shared error result, returned by the footer banner, dugout and header banner
        // interactors alike.
        val noAd = Result2.Error(IllegalStateException("ads are off"))
        return object : NewsDependencies {
            override fun getResourceManager() = app.resourceManager
            override fun getCommentCountNotificator() = app.commentCountNotificator
            override fun getAuthNotification() = app.authNotification
            override fun getAnalytics() = unused<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker>()
            override fun getNavigation() = navigation
            override fun getMainSettings() = settings.getMainSettings()
            override fun getAppTypeHolder() = app.appTypeHolder
            override fun getEventMediator() = app.eventMediator
            override fun getCoroutines() = app.dispatchers
            override fun getAdsControl() = unused<com.valvorix.core.core_ads.presentation.control.WebAdControl>()
            override fun getAds() = NoAdsDelegateFactory()
            override fun getAdsDomain() = unused<com.valvorix.core.core_ads.domain.AdsManager>()
            override fun getContentInteractor() = content.contentInteractor()
            // Builds a new ContentDetailNetworkSourceImpl on every call, each over apollo; the
            // news and post mappers share the TagMapper made above.
            override fun getNetworkSource() = ContentDetailNetworkSourceImpl(
                apollo, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), LanguageMapper(),
                PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
                CommentsMapper(), MatchWidgetMapper(), TagsMapper(StructuredBodyMapper()),
            )
            override fun getCommentsAnalytics() = unused<com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor>()
            override fun getCommentsInteractor() = CommentsFeedInteractorImpl(
                CommentsFeedRepositoryImpl(feed, settings.getUserSettings(), app.resultHandler),
                settings.getUserSettings(), app.dispatchers, currentUser,
            )
            override fun getCommentsDomain() = GetCommentsFiltersInfoInteractorImpl(CommentsRepositoryImpl(feed, app.resultHandler))
            override fun getCommentsActionInteractor() = unused<com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor>()
            override fun getCommentActionB() = unused<com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor>()
            // Comment sending goes through apollo rather than feedApollo, so an unreachable feed
            // does not change where comments are posted.
            override fun getCommentsAction() =
                SendCommentInteractorImpl(CommentRepositoryImpl(CommentNetworkSourceImpl(apollo, CommentsMapper()), app.resultHandler), app.dispatchers)
            override fun getUserSettings() = settings.getUserSettings()
            override fun getVoteInteractor() = unused<com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor>()
            override fun getContentAnalytics() = unused<com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor>()
            override fun getContentInteractionAnalytics() = unused<com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor>()
            override fun getAdsConfig() = object : GetFooterBannerAdInteractor { override suspend fun execute() = noAd }
            override fun getAdsState() = object : GetDugoutContentInteractor { override suspend fun getDugoutContent() = noAd }
            override fun getAdsInteractor() = object : GetHeaderBannerAdInteractor { override suspend fun execute() = noAd }
            override fun getUserDomain() = currentUser
            override fun getScreensCounter() = app.screensCounter
            override fun getComplaintsInteractor() = unused<com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor>()
            override fun getAdminProvider() = unused<com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor>()
            override fun getAdminRole() = unused<com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor>()
            override fun getAdminFeature() = unused<com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor>()
            override fun getAdminCheck() = unused<com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor>()
            override fun getMatchWidgetInteractor() = content.matchWidgetInteractor()
        }
    }

    private lateinit var fragment: NewsFragment
    private lateinit var activity: ActivityController<FragmentActivity>

    /** Opens the news page as the app's navigation does and waits until the list shows [ready]. */
    private fun open(
        newsId: String,
        navigation: com.valvorix.core.core_navigation_api.NavigationRouter = unused(),
        url: String = server.url(),
        feedUrl: String = url,
        ready: (List<Any>) -> Boolean,
    ): RecyclerView {
        // The article client is created first. When feedUrl differs, a second client is made for
        // the feed, and both providers land in headers.
        val apollo = client(url)
        val deps = dependencies(apollo, navigation, if (feedUrl == url) apollo else client(feedUrl))
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(NewsDependencies::class.java to Provider { deps })
        Launch.warmNativeGraphics()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // newsId and language "en" become the fragment's arguments. The dependencies installed
        // above must already be in the application when the fragment is committed.
        fragment = NewsFragment.newInstance(newsId, "en")
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(com.valvorix.features.content.feature_content_core.FeatureContentIds.recyclerView)!!
        // Reads the adapter's current items on each call and treats a null list as empty.
        fun shown() = (list.adapter as NewsAdapterDelegates).items.orEmpty()
        // Server replies arrive in real time, so the loop alternates idling the main looper with
        // 20 ms sleeps until ready holds or 30 seconds pass. On timeout it falls through without
        // failing, and the test's own assertions then show what is absent.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !ready(shown())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs whatever the last round of work posted.
        shadowOf(Looper.getMainLooper()).idle()
        // RecyclerView creates view holders only for the rows it lays out, so an exact 1080 by
        // 1920 measure and layout must come before findViewHolderForAdapterPosition can return a
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun aNewsArticleOpensWithItsTitleBodyAndComments() {
        // Ready once any comment is in the list; the title and body rows must be there by then.
        val list = open("7003") { items -> items.any { it is CommentModel } }
        val items = (list.adapter as NewsAdapterDelegates).items.orEmpty()

        assertEquals("Dynamo lead Polissya", (items.first { it is NewsTitleModel } as NewsTitleModel).title)
        assertTrue(items.any { it is StructuredBodyItem.ParagraphBlock })
        // The club's app opens the comments under its own super tag (c7), not the other one (c8).
        assertEquals(listOf("c7"), items.filterIsInstance<CommentModel>().map { it.id })
        // The rows bind through the news, body and comment delegates.
        assertTrue(list.childCount > 0)

        // The article's picture shows no content blocker, and the server's placeholder picture loads into it.
        val row = LogoBinding.bind(list.findViewHolderForAdapterPosition(items.indexOfFirst { it is StructuredBodyItem.ImageBlock })!!.itemView)
        assertEquals(View.GONE, row.progressOverlay.root.visibility)
        // The picture loads asynchronously, so the same 30 second poll as in open() waits for a
        // BitmapDrawable. The assertion message prints whichever drawable was there instead.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && row.logoImage.drawable !is BitmapDrawable) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("${row.logoImage.drawable}", row.logoImage.drawable is BitmapDrawable)
    }

    @Test
    fun aNewsItemWithALinkedMatchShowsTheMatchWidgetWithItsTeamsAndScore() {
        // Ready once the match widget row is in the list, whether or not the comments have
        // arrived.
        val list = open("7001") { items -> items.any { it is MatchWidgetModel } }
        val items = (list.adapter as NewsAdapterDelegates).items.orEmpty()
        // single() fails if the article shows no widget or more than one.
        val match = items.filterIsInstance<MatchWidgetModel>().single()
        // The widget may lie below the first screen, so the list scrolls to it and is laid out
        // again to create its view holder.
        list.scrollToPosition(items.indexOf(match))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(items.indexOf(match))!!.itemView

        assertEquals("4001", match.id)
        // The widget's title row reads "Home - Away" with the score of a live or ended match.
        assertEquals(
            "${match.homeTeamName} - ${match.awayTeamName} ${match.homeTeamScore}:${match.awayTeamScore}",
            ContentDetailsBinding.bind(row).likesText.text.toString(),
        )
    }

    @Test
    fun tappingTheAuthorLineUnderTheTitleOpensTheAuthorsProfile() {
        val calls = mutableListOf<String>()
        // recordCalls fills calls from the router's methods; the test expects the profile call in
        // the form "showUserScreen u2".
        val list = open("7003", recordCalls(com.valvorix.core.core_navigation_api.NavigationRouter::class.java, calls)) { items -> items.any { it is NewsTitleModel } }
        val items = (list.adapter as NewsAdapterDelegates).items.orEmpty()

        // The author line is the subtitle view of the title row.
        NewsTitleBinding.bind(list.findViewHolderForAdapterPosition(items.indexOfFirst { it is NewsTitleModel })!!.itemView).subtitleView.performClick()
        // Waits, through waitForMain with 3000, until a showUserScreen call has been recorded.
        waitForMain(3000) { calls.any { it.startsWith("showUserScreen") } }

        // The article's author in the server's data is the user u2.
        assertEquals(listOf("showUserScreen u2"), calls.filter { it.startsWith("show") })
    }

    @Test
    fun whenMoreRepliesCannotBeLoadedThePageShowsTheError() {
        // The article loads; the comments feed, which loads more replies, cannot be reached.
        open("7001", feedUrl = "http://localhost:1/graphql") { items -> items.any { it is CommentModel } }
        // Gets NewsViewModel from the fragment's ViewModelStore with the fragment's own factory;
        // an instance already in that store is returned as it is.
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[NewsViewModel::class.java]
        // Toasts shown while loading are counted first, so the assertions look only at toasts that
        // follow loadMoreResponses.
        val toastsBefore = ShadowToast.shownToastCount()

        // Loading more replies of c1 goes through the comments feed, whose endpoint open() set to
        // port 1 on localhost.
        viewModel.loadMoreResponses("c1")
        waitForMain(3000) { ShadowToast.shownToastCount() > toastsBefore }

        // Exactly one new toast, toastsBefore + 1, and the next line requires its text to be the
        // string form of NewsSideEffect.ShowError.
        assertEquals(toastsBefore + 1, ShadowToast.shownToastCount())
        assertEquals(NewsSideEffect.ShowError.toString(), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun whenTheServerCannotBeReachedThePageShowsTheErrorRowToRetry() {
        // The endpoint setting points at a port of this machine where nothing listens.
        val list = open("7004", url = "http://localhost:1/graphql") { items -> items.any { it is ErrorItem } }
        val items = (list.adapter as NewsAdapterDelegates).items.orEmpty()

        // The list holds nothing but the ErrorItem, not even a title row.
        assertEquals(listOf(ErrorItem::class), items.map { it::class })
        // A positive child count shows that the error row was bound to a view.
        assertTrue(list.childCount > 0)
    }

    @Test
    fun whenTheServerAnswersWithAnHttpErrorThePageShowsTheErrorRowToRetry() {
        // A path of the server that is not its GraphQL endpoint answers 404 Not Found.
        val list = open("7004", url = server.url().replace("/graphql", "/missing")) { items -> items.any { it is ErrorItem } }
        val items = (list.adapter as NewsAdapterDelegates).items.orEmpty()

        // The same single ErrorItem as for the unreachable server, so an HTTP error status and a
        // failed connection end in the same row.
        assertEquals(listOf(ErrorItem::class), items.map { it::class })
    }

    @Test
    fun aSignedOutReaderWhoSendsACommentIsSentToSignInAndNothingIsPosted() {
        val calls = mutableListOf<String>()
        // Records each method name followed by its argument list and returns null for every call,
        // which gives entries such as showAuthScreen[true, false].
        val navigation = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(com.valvorix.core.core_navigation_api.NavigationRouter::class.java),
        ) { _, method, args -> calls += "${method.name}${args.orEmpty().toList()}"; null } as com.valvorix.core.core_navigation_api.NavigationRouter
        open("7002", navigation) { items -> items.any { it is NewsTitleModel } }
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[NewsViewModel::class.java]
        // The ids shown before sending, so the test can show afterwards that no row was added or
        // removed.
        val shownBefore = viewModel.container.stateFlow.value.data

        viewModel.commentInputTextChanged("Great game")
        viewModel.sendComment()
        // Polls like open(), for up to 30 seconds, until the router has been asked for the auth
        // screen.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && calls.none { it.startsWith("showAuthScreen") }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Exactly one show call is made: the auth screen, with arguments true and false.
        assertEquals(listOf("showAuthScreen[true, false]"), calls.filter { it.startsWith("show") })
        // The same ids in the same order, so the comment never entered the list.
        assertEquals(shownBefore.map { it.id }, viewModel.container.stateFlow.value.data.map { it.id })
        // sendingComment is false, so no send is left in progress.
        assertEquals(false, viewModel.container.stateFlow.value.sendingComment)
    }
}
