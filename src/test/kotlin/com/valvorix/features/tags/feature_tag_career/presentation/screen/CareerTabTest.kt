/*
 * This Robolectric test opens a player's career tab fragment against a local ContentServer started
 * on port 0. dependencies() builds the real career network source and mappers over the server
 * connection, switches ads off, and uses recording stubs for analytics, sharing and navigation.
 * The test installs those dependencies in HostApp's map, attaches the fragment, and waits until
 * the view model's state holds team statistics rows. It then checks that the fragment's
 * RecyclerView shows the same number of items and that a screen was tracked. stop() tears down in
 * reverse: the component, then the connection, then the server, and finally restores the ads flag.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.DatedCommonMapper
import com.valvorix.core.core_network.mapper.DefaultMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.source.impl.TagCareerNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_career.di.TagCareerComponent
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model.CareerViewModel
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
import org.robolectric.annotation.Config

/** A player's career tab, opened as the tag tab factory opens it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CareerTabTest.HostApp::class)
class CareerTabTest {
    /**
     * The dependencies map is empty until the test puts TagCareerDependencies in it before
     * creating the fragment.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * The server starts when the test instance is constructed; its url feeds both the client
     * connection and the ads manager.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * connection is a pair: first is handed to the career network source, and second is disposed
     * in stop().
     */
    private val connection = serverClient(server.url(), utils, "en")
    /**
     * screens collects the analytics tracker's recorded entries, which the test searches for a
     * trackScreen call.
     */
    private val screens = mutableListOf<String>()

    @After
    fun stop() {
        // The held component is cleared first so it does not keep this test's connection for the
        // next test.
        TagCareerComponent.instance.clear()
        connection.second.dispose()
        server.stop()
        // The ads-disabled flag is written back to false.
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    // Ads off for the user (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "en", settings, utils)

    /** What the app's TagsModule.TagCareerDependencies hands the tab: the career source over the server, ads switched off. */
    private fun dependencies(): TagCareerDependencies {
        // One NetworkMapper is shared by the dated mapper and the source itself.
        val common = NetworkMapper()
        val source = TagCareerNetworkSourceImpl(
            connection.first, DatedCommonMapper(common, DateUtils.getInstance()), PlayerPositionsMapper(), DefaultMapper(), LanguageMapper(), common,
        )
        // The ads manager is built over the same server url and settings as the career source.
        val ads = adsManager()
        val analytics = recordCalls(AnalyticsTracker::class.java, screens)
        return object : TagCareerDependencies {
            override fun networkSource() = source
            override fun resultHandler() = utils.resultHandler
            override fun settings() = settings.mainSettings
            override fun adsDomain() = ads
            override fun coroutineProvider() = utils.dispatchers
            override fun analyticsTracker() = analytics
            override fun adsPresenter() = NoAdsDelegateFactory()
            override fun shareProvider() = recordCalls(ImageShareHandler::class.java, mutableListOf())
            override fun eventMediator() = utils.eventMediator
            // Both banner interactors always answer with an Error, so the tab gets no footer or
            // header ad.
            override fun adsInteractor() = object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override fun adsRepository() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override fun resourceManager() = utils.resourceManager
            // DateUtils.getInstance() is the same instance given to the dated mapper above.
            override fun dateUtils() = DateUtils.getInstance()
            override fun navigator() = recordCalls(NavigationRouter::class.java, mutableListOf())
        }
    }

    @Test
    fun theCareerTabShowsThePlayersPeriodsFromTheServerInItsList() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagCareerDependencies::class.java to Provider { dependencies() })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The arguments are the ids, the category, and a null element anchor, so no element is
        // preselected.
        val fragment = CareerFragment.newInstance("1050008", "5008", TagCategory.FOOTBALL_PERSON, elementAnchorId = null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model is looked up with the fragment's own factory and creation extras, so it
        // resolves to the instance the fragment created rather than a new one.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[CareerViewModel::class.java]
        // Loading has finished once any team statistics row is in the render list.
        waitForMain { viewModel.container.stateFlow.value.uiState.renderItems.any { it is TeamStatisticsUIModel } }

        val items = viewModel.container.stateFlow.value.uiState.renderItems
        // The server's data for this player yields three team statistics rows.
        assertEquals(3, items.count { it is TeamStatisticsUIModel })
        // The fragment's list holds the same rows.
        val list = fragment.requireView().findViewById<RecyclerView>(com.valvorix.common.common_ui.ViewIds.recyclerView)!!
        // The adapter is filled after the state updates, so its count is awaited separately.
        waitForMain { list.adapter?.itemCount == items.size }
        assertEquals(items.size, list.adapter?.itemCount)
        // An analytics entry starting with "trackScreen" shows the tab reported its screen.
        assertTrue(screens.any { it.startsWith("trackScreen") })
    }
}
