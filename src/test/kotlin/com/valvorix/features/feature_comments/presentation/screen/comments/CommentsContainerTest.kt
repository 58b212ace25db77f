/*
 * Opens CommentsContainerFragment for news item 7001 in a Robolectric FragmentActivity and waits
 * for its first tab to list comments fetched over Apollo from a local ContentServer. The host
 * Application carries a map from FeatureCommentsDependencies to a Provider, and the feature's
 * component gets its dependencies from that map. The map is filled before the fragment is added.
 * Each test instance starts its own server and builds its app component at construction, and
 * client() keeps the header provider so the @After step can dispose it and stop the server. The
 * check polls the main looper until rows appear, then lays the list out.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments

import com.valvorix.core.core_auth.serverClient
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractorImpl
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.unused
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.impl.CommentNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsIds
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment
import com.valvorix.features.feature_comments.presentation.adapter.CommentsAdapter
import com.valvorix.features.feature_vote_core.data.repository.VoteRepositoryImpl
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractorImpl
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The comments of a content item as the app opens them: the container and its tab fragments inject themselves from the feature's Dagger component, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommentsContainerTest.HostApp::class)
class CommentsContainerTest {

    /** The host's part: hands the comments feature its dependencies, as the app does. */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Empty until the test assigns it, which happens before the container is added.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val app = buildAppComponent()
    /**
     * Set only by client(); if a test never calls client(), stop() throws when reading it.
     */
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient returns the client first and the header provider second.
     */
    private fun client(): ApolloClient = serverClient(server.url(), app).also { headers = it.second }.first

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun theCommentsOfANewsItemShowInTheFirstTabWhenTheCommentsOpen() {
        val apollo = client()
        // One source serves both getNetworkHandler and the comments filters interactor.
        val feed = CommentsNetworkSourceImpl(apollo, CommentsMapper(), PaginationMapper())
        val userSettings = buildSettingsComponent().getUserSettings()
        // Every ad getter returns this same failure, so no ad is ever supplied to the screen.
        val noAd = Result2.Error(IllegalStateException("ads are off"))
        // Real parts are wired for voting, the current user u1, the three ad getters, the comments
        // sources and the app component's shared services; the remaining getters return unused.
        val deps = object : FeatureCommentsDependencies {
            override fun getVoteInteractor() =
                VoteInteractorImpl(VoteRepositoryImpl(VoteNetworkSourceImpl(apollo, NetworkMapper())), userSettings, app.dispatchers)
            override fun getComplaintsInteractor() = unused<com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor>()
            override fun getAdminRights() = unused<com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor>()
            override fun getAdminSettings() = unused<com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor>()
            override fun getAdminModeration() = unused<com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor>()
            override fun getAdminCommentsStatus() = unused<com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor>()
            override fun getUserInteractor() = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1"))
            }
            override fun getResultHandler() = app.resultHandler
            override fun getUserSettings() = userSettings
            override fun getAdsPresenter() = NoAdsDelegateFactory()
            override fun getAdsGetter() = object : GetAABannerAdInteractor { override suspend fun execute() = noAd }
            override fun getAdsSetter() = object : GetAdsDetailsUseCase { override suspend fun execute() = noAd }
            override fun getAdsInteractor() = object : GetFooterBannerAdInteractor { override suspend fun execute() = noAd }
            override fun getNavigator() = unused<com.valvorix.core.core_navigation_api.NavigationRouter>()
            override fun getContentBlocker() = app.contentBlocker
            override fun getNotificationManager() = app.authNotification
            override fun getAnalytics() = unused<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker>()
            override fun getCommentCountNotificator() = app.commentCountNotificator
            override fun getScreensCounter() = app.screensCounter
            override fun getResourceManager() = app.resourceManager
            override fun getCoroutineDispatcher() = app.dispatchers
            override fun getAppTypeHolder() = app.appTypeHolder
            override fun getCommentsInteractor() = GetCommentsFiltersInfoInteractorImpl(CommentsRepositoryImpl(feed, app.resultHandler))
            override fun getNetworkHandler() = feed
            override fun getNetworkSource() = CommentNetworkSourceImpl(apollo, CommentsMapper())
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeatureCommentsDependencies::class.java to Provider { deps })

        // setup drives the activity to resumed, so the fragment transaction can commit at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the container synchronously, so it is attached before polling starts.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentsContainerFragment.newNewsInstance("7001"))
            .commitNow()

        // The tab fragments live in the container's child fragment manager, one level below the
        // activity's fragments; the result is null until a CommentsScreenFragment exists.
        fun screen() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CommentsScreenFragment>().firstOrNull()
        fun list() = screen()?.view?.findViewById<RecyclerView>(CommentsIds.commentsListId)
        // Keeps only rows that are CommentModel, dropping every other row, and yields an empty
        // list while the screen, list or adapter is missing.
        fun shown() = (list()?.adapter as? CommentsAdapter)?.items.orEmpty().filterIsInstance<CommentModel>().map { it.id }
        // The load completes asynchronously, so the test allows it up to 30 seconds, draining the
        // main looper and sleeping 20 ms each pass; on timeout it falls through to a failing
        // assertion.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && shown().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more drain runs whatever was posted after the last check.
        shadowOf(Looper.getMainLooper()).idle()

        // c1, c3, c4, c2 is the order the list shows for the server's data on item 7001.
        assertEquals(listOf("c1", "c3", "c4", "c2"), shown())
        // The rows bind through the comment delegates once the list is laid out.
        val rows = list()!!
        // Exact specs of 1080 by 1920 size the list as a full screen, and layout then creates and
        // binds the visible rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertTrue(rows.childCount > 0)
    }
}
