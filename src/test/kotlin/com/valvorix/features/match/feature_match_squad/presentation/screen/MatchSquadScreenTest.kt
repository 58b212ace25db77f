/*
 * Opens the squad tab fragment in a Robolectric activity over the local ContentServer and checks
 * the teams, pitch and line-up it renders, as well as its error state. openSquad builds a
 * MatchSquadDependencies object from real network sources and settings, interactors that answer
 * fixed results, and recordCalls-backed analytics, navigation and share. It publishes this object
 * through HostApp's map, adds the fragment and returns its view model. The ranking and line-up
 * interactors log each team they are asked about in teamsAsked, which the tests read alongside
 * analyticsCalls. stop() runs after each test to destroy the activity, reset the endpoint override
 * and stop the server.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsShortInfoWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel
import contentserver.ContentServer
import java.io.IOException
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

/** The match page's squad tab as the app opens it (fragment, its Dagger component, view model) over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchSquadScreenTest.HostApp::class)
class MatchSquadScreenTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    // the app's language setting, which the requests carry (an earlier test in this JVM may have stored another one)
    private val settings = buildSettingsComponent().also { runBlocking { it.mainSettings.setLocaleCode(LanguageValue.UK) } }
    private var host: ActivityController<FragmentActivity>? = null
    private val analyticsCalls = mutableListOf<String>()
    /**
     * Entries are "top <teamId>" from the ranking interactor and "lineup <teamId>" from the
     * line-up interactor, kept in call order.
     */
    private val teamsAsked = mutableListOf<String>()

    @After
    fun stop() {
        host?.destroy()
        // Settings outlive this instance, so the endpoint override aimed at this server is
        // overwritten before the server stops.
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    /** The network component as the app builds it, its endpoint setting pointed at the content server. */
    private fun network() = buildNetworkComponent(server.url(), settings, utils)

    /** Opens the tab as the match page's pager does and gives its view model; no ads are served, the teams' extra blocks are empty. */
    private fun openSquad(matchId: String): MatchSquadViewModel {
        val network = network()
        val deps = object : MatchSquadDependencies {
            override fun getNetworkSource() = network.provideArticleSource()
            // Both team interactors succeed with null, which leaves the teams' extra blocks empty,
            // and they log the team id so the test can check which teams were asked about and in
            // what order.
            override fun getTeamsRepository() = object : TeamRankingInteractor {
                override suspend fun execute(teamId: String) = Result2.Success(null).also { teamsAsked += "top $teamId" }
            }
            override fun getTeamsUseCase() = object : TeamPopularLineupInteractor {
                override suspend fun execute(teamId: String, tournamentId: String) = Result2.Success(null).also { teamsAsked += "lineup $teamId" }
            }
            // Answering true here is what makes showSuspendedPlayerTooltip true in the first test.
            override fun getSettingsUseCase() = object : CheckShouldShowSuspendedHintInteractor {
                override suspend fun execute() = Result2.Success(true)
            }
            override fun getResultHandler() = utils.resultHandler
            override fun getAnalytics(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, analyticsCalls)
            override fun getResourceManager() = utils.resourceManager
            // The pending-settings setter always succeeds, so any write the tab makes goes
            // through.
            override fun getSettingsRepository() = object : SetSettingsPendingInteractor {
                override suspend fun execute(flag: Boolean) = Result2.Success(Unit)
            }
            override fun getMainSettings() = settings.mainSettings
            override fun getNavigationApi(): NavigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            // Both ad interactors fail, so no banner enters the render list.
            override fun getAdsDomain() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(IOException("no ads"))
            }
            override fun getAdsInteractor() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(IOException("no ads"))
            }
            override fun getShare(): ImageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(MatchSquadDependencies::class.java to Provider { deps })
        // setup() brings the activity to resumed before the fragment is added to it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller
        val fragment = MatchSquadFragment.newInstance(matchId)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Over the fragment's own store, the provider returns an instance already stored under the
        // class's default key and only otherwise creates one with this factory.
        return ViewModelProvider(fragment, fragment.factoryCreator.get())[MatchSquadViewModel::class.java]
    }

    /**
     * Reads the current value once without waiting, so callers use waitForMain before relying on
     * it.
     */
    private fun MatchSquadViewModel.state() = container.stateFlow.value

    @Test
    fun anEndedMatchShowsItsTeamsAndSwitchesTeamAndView() {
        val viewModel = openSquad("4001")
        // Data arriving marks the end of the match load.
        waitForMain { viewModel.state().data != null }
        val state = viewModel.state()
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        assertEquals(MatchState.MATCH_ENDED, state.data!!.matchState)
        val home = state.data!!.teams!!.home
        val away = state.data!!.teams!!.away
        // With no team clicked yet, the home team is the selected one.
        assertEquals(home.id, state.selectedSquadTeamId)
        // the tab opens on a spacer and shows the teams' short information
        assertTrue(state.renderItems.items.first() is VerticalSpaceUIModel)
        // The short info widget carries the teams' tag ids, not their ids.
        assertEquals(listOf(home.tagId, away.tagId), state.renderItems.items.filterIsInstance<MatchTeamsShortInfoWidgetUIModel>().single().let { listOf(it.homeTeamId, it.awayTeamId) })
        // both teams' extra blocks are asked for, home first
        waitForMain { teamsAsked.size == 4 }
        assertEquals(listOf("top ${home.id}", "top ${away.id}"), teamsAsked.filter { it.startsWith("top") })
        // the tab reports its screen when shown; the suspended-player hint is on
        waitForMain { analyticsCalls.any { it.startsWith("trackScreen") && it.contains("MatchSquadScreenAnalytics") } }
        // A wait that runs out of tries returns rather than failing, as the never-true waits in
        // these tests rely on, so this assertion is what fails the test if the screen was never
        // reported.
        assertTrue(analyticsCalls.any { it.startsWith("trackScreen") && it.contains("MatchSquadScreenAnalytics") })
        assertTrue(viewModel.state().showSuspendedPlayerTooltip)

        // Both clicks are applied before a single combined wait, so only the final state has to
        // show the away team and the line-up view.
        viewModel.onMatchSquadLineUpTeamClick(away.id)
        viewModel.onMatchSquadViewTypeClick(MatchSquadViewType.LINEUP)
        waitForMain { viewModel.state().selectedSquadTeamId == away.id && viewModel.state().selectedViewType == MatchSquadViewType.LINEUP }
        // The view type is not asserted again because the wait above already required it.
        assertEquals(away.id, viewModel.state().selectedSquadTeamId)
    }

    @Test
    fun thePitchPlacesTheStartersInTheirFormationsAndTheLineUpNamesTheSubstitutionAndTheCoach() {
        val viewModel = openSquad("4003")
        // Waits until the pitch widget is in the list; the short info and the pitch are both read
        // after this point.
        waitForMain { viewModel.state().renderItems.items.any { it is MatchSquadFormationUIModel } }
        // the teams' short information titles each row by what it counts: average age (years.months), players, legionnaires
        assertEquals(listOf(Triple("Average age", "26.4", "25.5"), Triple("Players", "11", "1"), Triple("Legionnaires", "0", "1")),
            viewModel.state().renderItems.items.filterIsInstance<MatchTeamsShortInfoWidgetUIModel>().single().info.map { Triple(it.title, it.homeTeamValue, it.awayTeamValue) })
        val pitch = viewModel.state().renderItems.items.filterIsInstance<MatchSquadFormationUIModel>().single()
        assertEquals("4-3-2" to "1", pitch.homeFormation to pitch.awayFormation)
        // the ten home starters stand in their own half (y counts from the away goal), the away forward in the other one;
        // they all started the club's previous match (4002), the away side has none
        assertEquals(List(10) { true } + false, pitch.players.map { it.playerY > 50 })
        assertEquals(List(10) { true } + false, pitch.players.map { it.startingInPrevMatch })
        // the goals, the card and the substitution mark the players the events name
        assertEquals(listOf("Циганков", "Ванат", "Di Maria"), pitch.players.filter { it.goalEvents.isNotEmpty() }.map { it.name })
        assertEquals(listOf("Попов"), pitch.players.filter { it.cardEvents.isNotEmpty() }.map { it.name })
        assertEquals(listOf("Ярмоленко"), pitch.players.filter { it.hasBeenChanged }.map { it.name })
        // the line-up list's substitute came on for Yarmolenko (7)
        viewModel.onMatchSquadViewTypeClick(MatchSquadViewType.LINEUP)
        // This is a lambda rather than a value, so each call re-reads the state after the view
        // switch.
        val substitutes = { viewModel.state().renderItems.items.filterIsInstance<MatchLineUpPlayerUiModel>().filter { it.substitution.isNotEmpty() } }
        waitForMain { substitutes().isNotEmpty() }
        assertEquals(listOf("29" to "Андрій Ярмоленко 7"), substitutes().map { it.jerseyNumber to it.substitution })
        // and the team's coach heads it
        assertEquals(listOf("Олександр Шовковський"), viewModel.state().renderItems.items.filterIsInstance<MatchLineUpPlayerUiModel>().filter { it.isCoach }.map { it.name })
    }

    @Test
    fun anUnknownMatchShowsTheError() {
        // Uses an id the server has no match for, so the tab must end in ERROR with no data.
        val viewModel = openSquad("no-such-match")
        waitForMain { viewModel.state().loadingState == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, viewModel.state().loadingState)
        assertEquals(null, viewModel.state().data)
    }
}
