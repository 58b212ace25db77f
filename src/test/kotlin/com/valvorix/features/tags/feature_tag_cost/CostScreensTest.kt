/*
 * Opens each cost fragment inside a Robolectric FragmentActivity, so the fragment obtains its own
 * view model. The test application implements DaggerComponentProvider, and open puts a provider of
 * TagCostDependencies into its map before adding the fragment. Those dependencies use the real
 * team, tournament and person cost sources over a local ContentServer, a premium check that
 * answers false, and banner interactors that always fail. Each test fetches the view model from
 * the fragment's ViewModelProvider and waits for data in its state. After each test the component
 * holder is reset, the client disposed and the server stopped.
 */
package com.valvorix.features.tags.feature_tag_cost

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.CostMapper
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.FinancialsInsightsMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PersonFinancialInsightMapper
import com.valvorix.core.core_network.mapper.PlayerCareerCostMapper
import com.valvorix.core.core_network.mapper.PlayerCostMapper
import com.valvorix.core.core_network.mapper.PlayerMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TournamentMapper
import com.valvorix.core.core_network.mapper.TransferCostMapper
import com.valvorix.core.core_network.source.impl.TagCostPersonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCostTeamNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagCostTournamentNetworkSourceImpl
import com.valvorix.features.tags.feature_tag_cost.di.TagCostComponentHolder
import com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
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
import org.robolectric.annotation.Config

/** The team, tournament and player market value tabs, opened as the tag tab factory opens them, through the tag cost component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CostScreensTest.HostApp::class)
class CostScreensTest {
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Started as the field initialises, so server.url() is ready when the connection below is
     * made.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val connection = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        // The holder is reset before the server goes away, so the next test does not reuse what
        // TagCostComponentHolder kept from this one.
        TagCostComponentHolder.reset()
        connection.second.dispose()
        server.stop()
    }

    /**
     * A single NetworkMapper shared by all the mappers built in dependencies.
     */
    private val common = NetworkMapper()

    /** What the app hands the cost tabs: the three cost sources over the server, no premium (billing answers unpaid), ads off. */
    private fun dependencies() = object : TagCostDependencies {
        // Each call builds a new source over the shared client. The team source maps through
        // PlayerCareerCostMapper, which combines the transfer, financial-insight and team mappers.
        override fun getProfileSource() = TagCostTeamNetworkSourceImpl(
            connection.first,
            PlayerCareerCostMapper(TransferCostMapper(common), FinancialsInsightsMapper(), TeamMapper(common)),
        )
        override fun getStatsSource() = TagCostTournamentNetworkSourceImpl(
            connection.first,
            CostMapper(common, FinancialsInsightsMapper(), TransferCostMapper(common), TournamentMapper()),
            TournamentMapper(),
        )
        override fun getCountrySource() = TagCostPersonNetworkSourceImpl(
            connection.first,
            PlayerCostMapper(TransferCostMapper(common), PlayerMapper(common), PersonFinancialInsightMapper(CountryMapper()), common),
        )
        override fun getResultHandler() = utils.resultHandler
        override fun getEventMediator() = utils.eventMediator
        // Each call returns a new recording proxy whose list is discarded, so navigation and
        // analytics are not checked in these tests.
        override fun getNavigationRouter() = recordCalls(NavigationRouter::class.java, mutableListOf())
        override fun getAnalyticsTracker() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        override fun getDateUtils() = utils.dateUtils
        override fun getResourceManager() = utils.resourceManager
        override fun getFooterBannerAdInteractor() = object : GetFooterBannerAdInteractor {
            override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override fun getHeaderBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        // Answers Success(false) for any onlyAutoRenewing value, so every tab sees a user without
        // premium.
        override fun getHasUserActivePremiumInteractor() = object : HasUserActivePremiumInteractor {
            override suspend fun execute(onlyAutoRenewing: Boolean): Result2<Boolean> = Result2.Success(false)
        }
        override fun getCurrentUserInfoInteractor() = unused<com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor>()
        override fun getUnreadDiscussionsCountInteractor() =
            unused<com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor>()
    }

    /** Hosts [fragment] in an activity as the tag pager does and returns the view model it made through the injected factory. */
    private fun <VM : ViewModel> open(fragment: Fragment, type: Class<VM>): VM {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagCostDependencies::class.java to Provider { dependencies() })
        // setup() moves the activity through create, start and resume before the fragment is
        // added.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously into the activity's content container, so
        // its creation has run before the view model is fetched.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // View models are kept by type in the fragment's store, so this returns the one the
        // fragment holds for that class.
        return ViewModelProvider(fragment)[type]
    }

    @Test
    fun theTeamsMarketValueTabLoadsTheTeamAndItsRosterFromTheServer() {
        // The ids go in through the fragment's own create, and 2001 is the team the server answers
        // for.
        val viewModel = open(TagTeamCostFragment.create(tagId = "1047809", teamStatId = "2001"), TagTeamCostViewModel::class.java)
        val state = { viewModel.container.stateFlow.value }
        // tabData stays null until the load finishes.
        waitForMain { state().tabData != null }

        assertEquals(LoadUIStateType.NONE, state().loadUIStateType)
        assertEquals("2001", state().tabData?.teamInfo?.id)
        // Only checks that the roster is not empty, not how many players it has.
        assertTrue(state().tabData!!.teamInfo!!.playersCount > 0)
    }

    @Test
    fun theTournamentsMarketValueTabLoadsTheTournamentsInformationFromTheServer() {
        val viewModel = open(TagTournamentCostFragment.newInstance(tournamentId = "3001"), TagTournamentCostViewModel::class.java)
        val state = { viewModel.container.stateFlow.value }
        waitForMain { state().data != null }

        assertEquals(LoadUIStateType.NONE, state().loadingState)
        // The information id that comes back differs from the 3001 the tab was opened with.
        assertEquals("1040001", state().data?.tournamentInformation?.id)
        // its biggest ground, of the season's teams' venues
        assertEquals(70050, state().data?.tournamentInformation?.venue?.capacity)
    }

    @Test
    fun aPlayersMarketValueTabLoadsThePlayerFromTheServerAndShowsItsInformationBlock() {
        val viewModel = open(TagPersonCostFragment.newInstance(personHru = "1050001", personId = "5001"), TagPersonCostViewModel::class.java)
        val state = { viewModel.container.stateFlow.value }
        waitForMain { state().data != null }

        assertEquals(LoadUIStateType.NONE, state().loadUIStateType)
        // Only the presence of the information block among the render items is checked.
        assertTrue(state().renderItems.items.any { it is TagInformationUIModel })
    }
}
