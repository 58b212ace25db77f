/*
 * Drives the career tab's view model end to end. A CareerViewModelFactory is built from
 * CareerModule providers over a real network source that talks to a local ContentServer. Each test
 * then waits for a condition and reads renderItems from the container's state flow. Both banner
 * interactors always fail, and navigation and analytics go to recording proxies, so only career
 * rows reach the list. The server, its client and the settings component are created per test
 * instance, and stop tears them down after each test. The failure test swaps in a TeamSource whose
 * three loaders throw, to reach the error branch.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuriesUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.DatedCommonMapper
import com.valvorix.core.core_network.mapper.DefaultMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.source.TeamSource
import com.valvorix.core.core_network.source.impl.TagCareerNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_career.di.CareerModule
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerTrophiesFilter
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.CareerLoaderItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryHeaderItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryIndicatorsDescriptionUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.SeasonStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.StatisticTitlesUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamTransferUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesByTeamUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TournamentStatisticsUIModel
import contentserver.ContentServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The career tab's view model over the module's repository, interactors and reducer, loading player 5008 from the content server. */
@RunWith(RobolectricTestRunner::class)
class CareerViewModelTest {
    /**
     * Started as the field initialises, so the server is already up when the helpers below read
     * server.url().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * connection is a pair: first is the client handed to the network source, and second is
     * disposed in stop.
     */
    private val connection = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        // The client is disposed before the server it talks to is stopped. The local ads-disabled
        // setting is then put back to false, so the next test does not inherit it.
        connection.second.dispose()
        server.stop()
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    /**
     * Builds a new ads manager on each call. It is called inside the interactor provider, so it is
     * made only when the factory asks for that interactor.
     */
    private fun adsManager() = adsOffManager(server.url(), "en", settings, utils)

    /**
     * Every dependency is a lambda provider over one CareerModule and one repository, so all
     * interactors share the repository built over the given source.
     */
    private fun viewModel(source: TeamSource): CareerViewModel {
        val module = CareerModule()
        val repository = module.provideRepository(source, utils.resultHandler)
        val resources = utils.resourceManager
        val dates = DateUtils.getInstance()
        // getPlayerPositionsInteractor is fed the transfer-history interactor, and
        // getPlayerInjuriesInteractor the career-history one. Both banner interactors return
        // Result2.Error. The analytics and navigation proxies record into lists that are created
        // inline and never read.
        val factory = CareerViewModelFactory(
            interactor = { module.provideInteractor(repository, settings.mainSettings, adsManager(), utils.dispatchers) },
            getPlayerPositionsInteractor = { module.provideLoadTransferHistoryInteractor(repository) },
            getPlayerInjuriesInteractor = { module.provideLoadCareerHistoryInteractor(repository) },
            analyticsInteractor = { module.provideCareerAnalyticsInteractor(recordCalls(AnalyticsTracker::class.java, mutableListOf())) },
            getFooterBannerAdInteractor = {
                object : GetFooterBannerAdInteractor {
                    override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
                }
            },
            getHeaderBannerAdInteractor = {
                object : GetHeaderBannerAdInteractor {
                    override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
                }
            },
            stateReducer = {
                module.provideStateReducer(
                    module.provideCareerResourceMapper(resources),
                    module.provideTransferHistoryMapper(resources, dates),
                    module.provideCareerHeaderMapper(resources),
                    module.provideCareerStatsMapper(dates, resources),
                    module.provideCareerFormatMapper(resources),
                    module.provideScreenRouter(),
                )
            },
            eventMediator = { utils.eventMediator },
            navigator = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
        )
        // The tab arguments travel in the creation extras under DEFAULT_ARGS_KEY. The object id
        // 5008 selects the player whose career the server returns.
        val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_tag_id" to "1050008", "arg_tag_object_id" to "5008")) }
        return factory.create(CareerViewModel::class.java, extras)
    }

    /**
     * The real career source over the connection's client. One NetworkMapper instance is shared by
     * DatedCommonMapper and the last constructor argument.
     */
    private fun networkSource(): TeamSource {
        val common = NetworkMapper()
        return TagCareerNetworkSourceImpl(
            connection.first, DatedCommonMapper(common, DateUtils.getInstance()), PlayerPositionsMapper(), DefaultMapper(), LanguageMapper(), common,
        )
    }

    /**
     * Returns only the current snapshot. Loading runs after creation, so callers wait on a
     * condition before reading it.
     */
    private fun CareerViewModel.items() = container.stateFlow.value.uiState.renderItems

    @Test
    fun thePlayersCareerListsClubThenNationalPeriodsWithTheFirstClubOpenAndHisInjuries() {
        val viewModel = viewModel(networkSource())
        // The period rows are the wait condition. Every later call to items() reads the latest
        // state again.
        waitForMain { viewModel.items().any { it is TeamStatisticsUIModel } }

        val items = viewModel.items()
        assertTrue(items.first() is PlayHistoryHeaderItem)
        // Each title id ends in the literal StatisticTitlesUIModel. The suffix is stripped so only
        // the section names are compared, in render order.
        assertEquals(listOf("CLUB", "NATIONAL_TEAM"), items.filterIsInstance<StatisticTitlesUIModel>().map { it.id.removeSuffix("StatisticTitlesUIModel") })
        val periods = items.filterIsInstance<TeamStatisticsUIModel>()
        assertEquals(3, periods.size)
        assertEquals("2017-2021", periods[1].seasonsPeriod)
        // The first club period with seasons opens by itself, showing its season; the one without seasons shows dashes.
        assertTrue(periods[0].expanded)
        assertEquals(listOf("60", "20", "12"), periods[0].statisticValues)
        assertEquals(listOf("-", "-", "-"), periods[1].statisticValues)
        // Only one season row is rendered, because seasons are listed only under an expanded
        // period. The second test shows that collapsing the period removes them.
        assertEquals(listOf("2026/2027"), items.filterIsInstance<SeasonStatisticsUIModel>().map { it.seasonName })
        assertEquals(2, items.count { it is PlayHistoryIndicatorsDescriptionUIModel })
        // Both club periods' transfers, newest first.
        assertEquals(listOf("2001", "2002"), items.filterIsInstance<TeamTransferUIModel>().map { it.teamId })
        // single fails if the injuries block is missing or repeated. The block is expected to hold
        // one injury.
        assertEquals(1, (items.single { it is PlayerInjuriesUIModel } as PlayerInjuriesUIModel).injuries.size)
    }

    @Test
    fun openingASeasonShowsItsTournamentsAndClosingThePeriodHidesThemAgain() {
        val viewModel = viewModel(networkSource())
        waitForMain { viewModel.items().any { it is SeasonStatisticsUIModel } }
        // The season's id from this snapshot is reused below as the toggle key, so ids must stay
        // stable across state updates.
        val season = viewModel.items().filterIsInstance<SeasonStatisticsUIModel>().single()

        viewModel.onItemExpandToggled(season.id)
        waitForMain { viewModel.items().any { it is TournamentStatisticsUIModel } }
        assertEquals(listOf("9", "4", "2"), viewModel.items().filterIsInstance<TournamentStatisticsUIModel>().first().statisticValues)
        // The opened season lists two tournaments. The first of them shows 9, 4 and 2.
        assertEquals(2, viewModel.items().count { it is TournamentStatisticsUIModel })

        val period = viewModel.items().filterIsInstance<TeamStatisticsUIModel>().first()
        // Collapsing the parent period removes its seasons and, with them, the open season's
        // tournaments, even though the season itself was never closed.
        viewModel.onItemExpandToggled(period.id)
        waitForMain { viewModel.items().none { it is SeasonStatisticsUIModel } }
        assertEquals(0, viewModel.items().count { it is TournamentStatisticsUIModel })
    }

    @Test
    fun trophiesAreCountedPerTeamOpenPerTournamentAndAFilterWithoutTrophiesKeepsTheTeamOnes() {
        val viewModel = viewModel(networkSource())
        waitForMain { viewModel.items().any { it is TrophiesByTeamUIModel } }
        val team = viewModel.items().filterIsInstance<TrophiesByTeamUIModel>().single()
        // trophiesNumber is a display string, so the count is compared as "2".
        assertEquals("2", team.trophiesNumber)
        // Only the team filter has trophies, so it is the one button.
        assertEquals(1, viewModel.items().filterIsInstance<TrophiesButtonSwitcherUIModel>().single().buttons.size)

        viewModel.onTrophiesByTeamItemClick(team.id)
        // team.id is the toggle key. The tournament row that appears is found by a literal id that
        // names 2001 and 3001.
        waitForMain { viewModel.items().any { it.id == "trophies_tournament_2001_3001_item_id" } }

        // The player has no coach trophies: choosing that filter keeps the team's.
        viewModel.onTrophiesFilterSelect(ButtonCategory.TROPHIES_COACH)
        // The wait is on the selected filter in state rather than on the rows, because the rows
        // are expected to stay the same.
        waitForMain { viewModel.container.stateFlow.value.uiState.careerTrophiesFilterSelected == CareerTrophiesFilter.COACH }
        // The switcher's id ends with the filter whose trophies it shows. It still ends in TEAM
        // after COACH is chosen.
        assertTrue(viewModel.items().filterIsInstance<TrophiesButtonSwitcherUIModel>().single().id.endsWith("TEAM"))
        assertEquals(listOf(team.id), viewModel.items().filterIsInstance<TrophiesByTeamUIModel>().map { it.id })

        // A second click on the same team id removes the tournament row again, so the click
        // toggles.
        viewModel.onTrophiesByTeamItemClick(team.id)
        waitForMain { viewModel.items().none { it.id == "trophies_tournament_2001_3001_item_id" } }
    }

    @Test
    fun aFailedLoadShowsTheErrorRowInsteadOfTheLoader() {
        val failing = object : TeamSource {
            override suspend fun loadTeam(teamId: String): Any = error("offline")
            override suspend fun loadTeamSquad(teamId: String): Any = error("offline")
            override suspend fun loadTeamMatches(teamId: String, locale: String): Any = error("offline")
        }
        val viewModel = viewModel(failing)
        // error is a Boolean flag in uiState and serves directly as the wait condition.
        waitForMain { viewModel.container.stateFlow.value.uiState.error }

        val state = viewModel.container.stateFlow.value.uiState
        assertEquals(false, state.loading)
        // single also proves that nothing but the error row is rendered, not even the header.
        assertTrue(state.renderItems.single() is ErrorItem)
        assertTrue(state.renderItems.none { it is CareerLoaderItem })
    }
}
