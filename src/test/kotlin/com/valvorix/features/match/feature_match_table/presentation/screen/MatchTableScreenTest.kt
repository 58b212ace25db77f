/*
 * Opens the table tab fragment in a Robolectric activity over the local ContentServer and checks
 * its standings, favourite toggling, error state and a late header banner. openTable builds a
 * MatchTableDependencies object from real network sources, settings and utilities, plus
 * interactors that answer fixed results, with favourites held in the favorites set. It publishes
 * this object in HostApp's map, adds the fragment and returns its view model. The header banner
 * interactor runs a lambda supplied by the caller, so a test can hold the banner back. stop() runs
 * after each test to destroy the activity, reset the endpoint override and stop the server.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModel
import contentserver.ContentServer
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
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

/** The match page's table tab as the app opens it (fragment, its component, view model) over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchTableScreenTest.HostApp::class)
class MatchTableScreenTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Holds the activity that is currently open; openTable destroys the previous one before
     * opening another.
     */
    private var host: ActivityController<FragmentActivity>? = null
    private val analyticsCalls = mutableListOf<String>()
    /**
     * In-memory favourites shared by the get, save and remove interactors, so a save is visible to
     * the next read and the test can compare the set directly.
     */
    private val favorites = mutableSetOf<String>()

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

    /** Opens the tab as the match page's pager does; no ads, no tournament extras, favourites kept in memory. */
    private fun openTable(matchId: String, headerBanner: suspend () -> Result2<AdsHeaderBannerModel> = { Result2.Error(IOException("no ads")) }): MatchTableViewModel {
        val network = network()
        // One exception instance serves every failing interactor in this object.
        val noAds = IOException("no ads")
        val deps = object : MatchTableDependencies {
            override fun getNavigation(): NavigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override fun getEventMediator() = utils.eventMediator
            override fun getNetworkSource() = network.provideArticleSource()
            override fun getRemoteSource() = network.provideProfileUpdateSource()
            override fun getMainSettings() = settings.mainSettings
            override fun getAnalytics(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, analyticsCalls)
            override fun getShare(): ImageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
            override fun getResultHandler() = utils.resultHandler
            override fun getResourceManager() = utils.resourceManager
            override fun getDateUtils() = DateUtils.getInstance()
            // Empty teasers, and the null top-players result below, leave the tournament extras
            // out of the list.
            override fun getMatchesInteractor() = object : GetTournamentTeaserMatchesInteractor {
                override suspend fun execute(tournamentId: String) = Result2.Success(emptyList<com.valvorix.common.common_models.domain.match.TeaserMatchModel>())
            }
            override fun getMatchesDomain() = object : GetFavoriteMatchesInfoInteractor {
                // The result is rebuilt from the set on every call, so the view model sees each
                // save or removal on its next read.
                override suspend fun execute() = Result2.Success(favorites.map { FavoriteMatch(it) }.toSet())
            }
            override fun getMatchesUseCase() = object : SaveFavoriteMatchesInfoInteractor {
                override suspend fun execute(favoriteMatch: FavoriteMatch) = Result2.Success(Unit).also { favorites += favoriteMatch.matchId }
            }
            override fun getMatchesRepository() = object : RemoveFavoriteMatchesInfoInteractor {
                override suspend fun execute(matchId: String) = Result2.Success(Unit).also { favorites -= matchId }
            }
            override fun getTournamentsDomain() = object : GetTournamentTopPlayersStatsInteractor {
                override suspend fun execute(tournamentId: String) = Result2.Success(null)
            }
            override fun getTableDomain() = object : GetFifaTableInteractor {
                override suspend fun execute(matchId: String) = Result2.Error(noAds)
            }
            override fun getAdsRepository() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsUseCase() = object : GetHeaderBannerAdInteractor {
                // Suspends for as long as the test's lambda does.
                override suspend fun execute() = headerBanner()
            }
            override fun getAdsDomain() = object : GetBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            // The table hint is reported as not to be shown, and both writes about the hint
            // succeed.
            override fun getSettingsDomain() = object : CheckShouldShowTableHintInteractor {
                override suspend fun execute() = Result2.Success(false)
            }
            override fun getSettingsUseCase() = object : SetNeverShowTableHintInteractor {
                override suspend fun execute() = Result2.Success(Unit)
            }
            override fun getSettingsRepository() = object : SaveTableHintIsShownInteractor {
                override suspend fun execute() = Result2.Success(Unit)
            }
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(MatchTableDependencies::class.java to Provider { deps })
        // a page left open would keep the tab's shared component (and its dependencies) alive
        host?.destroy()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller
        val fragment = MatchTableFragment.newInstance(matchId)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Over the fragment's own store, the provider returns an instance already stored under the
        // class's default key and only otherwise creates one with this factory.
        return ViewModelProvider(fragment, fragment.factoryCreator.get())[MatchTableViewModel::class.java]
    }

    /**
     * Reads the current value once without waiting, so callers use waitForMain before relying on
     * it.
     */
    private fun MatchTableViewModel.state() = container.stateFlow.value

    @Test
    fun anEndedMatchShowsItsSeasonStandingsWithoutAds() {
        val viewModel = openTable("4001")
        waitForMain { viewModel.state().data != null }
        val state = viewModel.state()
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        val items = state.renderItems.items
        // The standings need at least one block title and at least one position row.
        assertTrue(items.any { it is TableBlockTitleItemUIModel })
        assertTrue(items.filterIsInstance<TablePositionItemUIModel>().isNotEmpty())
        // the tab reports its screen when shown
        waitForMain { analyticsCalls.any { it.startsWith("trackScreen") && it.contains("MatchTableScreenAnalytics") } }
        // A wait that runs out of tries returns rather than failing, so this assertion is what
        // fails the test if the screen was never reported.
        assertTrue(analyticsCalls.any { it.startsWith("trackScreen") && it.contains("MatchTableScreenAnalytics") })
    }

    @Test
    fun aTeaserFavouriteIsSavedThenRemovedAndAnUnknownMatchShowsTheError() {
        val viewModel = openTable("4001")
        waitForMain { viewModel.state().data != null }
        // The first click saves 4002 through the save interactor and the second click removes it;
        // after each click the state and the favorites set must agree.
        viewModel.onMatchTeaserFavoriteClick("4002")
        waitForMain { "4002" in viewModel.state().favoriteMatchesIds }
        assertEquals(setOf("4002"), favorites)
        viewModel.onMatchTeaserFavoriteClick("4002")
        waitForMain { "4002" !in viewModel.state().favoriteMatchesIds }
        assertEquals(emptySet<String>(), favorites)

        // openTable destroys the first activity before opening this one, so only one table page is
        // alive at a time.
        val unknown = openTable("no-such-match")
        waitForMain { unknown.state().loadingState == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, unknown.state().loadingState)
    }

    @Test
    fun aHeaderBannerThatArrivesAfterTheTableIsShownAboveIt() {
        val tableShown = CompletableDeferred<Unit>()
        // The banner is withheld until tableShown completes, so it can only arrive after the
        // table's data.
        val viewModel = openTable("4001") { tableShown.await(); Result2.Success(AdsHeaderBannerModel("table-header")) }
        waitForMain { viewModel.state().data != null }
        // This never-true wait runs all 30 tries, letting the table settle before the banner is
        // released.
        waitForMain(30) { false }
        tableShown.complete(Unit)
        waitForMain { viewModel.state().adsHeaderBannerUIModel != null }
        // The banner must sit at index 1, right after the leading item. getOrNull gives null for a
        // shorter list, which fails the comparison against the non-null banner.
        assertEquals(viewModel.state().adsHeaderBannerUIModel, viewModel.state().renderItems.items.getOrNull(1))
    }
}
