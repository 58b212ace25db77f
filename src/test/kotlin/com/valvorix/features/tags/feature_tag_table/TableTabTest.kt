/*
 * Drives the tag table tab's view model against a local content server. It uses the real table
 * repository, network sources and mappers, and stubs the hint, teaser, favourite, ads and
 * top-player interactors. open() injects a TableFragment through FeatureTagTableComponentHolder,
 * then builds the view model from the injected factory with the fragment's arguments as default
 * args, so no activity is needed. stop() resets the holder so that the next test can initialise it
 * again. The tests cover three server-backed cases: a tournament's seasons and standings, the
 * error for an unknown tournament, and a team's home season. Two further checks run without the
 * server: the reducer picking a team's home season and tournament, and the stage finder picking a
 * playoff round.
 */
package com.valvorix.features.tags.feature_tag_table

import android.app.Application
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.data.TableRepositoryImpl
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractorImpl
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractorImpl
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamSeasonsAndTournamentsInteractorImpl
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffGame
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffTeam
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageNavigationMapper
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersUIData
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.TableMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.source.impl.SeasonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TableNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_table.di.FeatureTagTableComponentHolder
import com.valvorix.features.tags.feature_tag_table.di.FeatureTagTableModule
import com.valvorix.features.tags.feature_tag_table.di.TableDependencies
import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModel
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tag table tab as the app wires it (fragment injection through FeatureTagTableComponentHolder ->
 * TableComponent -> the view model factory), loading from the content server through the common_bl
 * table interactors and the seasons source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableTabTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * serverClient returns a pair: first is the client the network sources are built on, and
     * second is disposed in stop().
     */
    private val client = serverClient(server.url(), utils, "en")
    /**
     * The main settings object serves both the table repository and the dependencies'
     * settingsLocalSource.
     */
    private val settings = buildSettingsComponent().mainSettings
    /**
     * This one seasons source feeds the team seasons interactor and is also returned as
     * profileUpdateSource.
     */
    private val seasons = SeasonNetworkSourceImpl(client.first, SeasonMapper(DateUtils.getInstance()))
    /**
     * Team and tournament standings both come through this single table network source. Its stage
     * mapper also turns playoff brackets into rounds.
     */
    private val tables = TableRepositoryImpl(
        TableNetworkSourceImpl(
            client.first, LanguageMapper(),
            TableStageMapper(MatchHelperMapper(NetworkMapper()), PlayoffBracketsMapper(DateUtils.getInstance())), TableMapper(NetworkMapper()),
        ),
        settings, utils.resultHandler,
    )
    /**
     * The recording tracker in analyticsTracker() fills this list. The season test waits for an
     * entry that starts with trackEvent.
     */
    private val analytics = mutableListOf<String>()

    private val dependencies = object : TableDependencies {
        override fun teamTableInteractor() = GetTeamTableInteractorImpl(tables)
        override fun tournamentTableInteractor() = GetTournamentTableInteractorImpl(tables)
        // Team seasons come from the shared seasons source, through a teams repository that has
        // unused() in its two other source slots.
        override fun teamSeasonsAndTournamentsInteractor() =
            GetTeamSeasonsAndTournamentsInteractorImpl(TeamsRepositoryImpl(seasons, unused(), unused(), utils.resultHandler, settings))
        override fun profileUpdateSource() = seasons
        override fun settingsLocalSource() = settings
        override fun resultHandler() = utils.resultHandler
        // A new recorder is created on each call, but all of them append to the one analytics
        // list.
        override fun analyticsTracker() = recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }
        override fun headerBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
            // Both banner interactors always return Result2.Error, so the table never receives a
            // banner model.
            override suspend fun execute() = Result2.Error(IllegalStateException("no ads"))
        }
        override fun footerBannerAdInteractor() = object : GetFooterBannerAdInteractor {
            override suspend fun execute() = Result2.Error(IllegalStateException("no ads"))
        }
        override fun eventMediator() = utils.eventMediator
        override fun checkShouldShowTableHintUseCase() = object : CheckShouldShowTableHintInteractor {
            // The hint check always answers true, and saving or dismissing the hint succeeds
            // without doing anything.
            override suspend fun execute(): Result2<Boolean> = Result2.Success(true)
        }
        override fun setNeverShowTableHintInteractor() = object : SetNeverShowTableHintInteractor {
            override suspend fun execute(): Result2<Unit> = Result2.Success(Unit)
        }
        override fun saveTableHintIsShownInteractor() = object : SaveTableHintIsShownInteractor {
            override suspend fun execute(): Result2<Unit> = Result2.Success(Unit)
        }
        override fun tournamentTeaserMatchesInteractor() = object : GetTournamentTeaserMatchesInteractor {
            // Teasers, favourites, and saving or removing a favourite all succeed with empty or
            // Unit results, so these calls never fail inside the tab.
            override suspend fun execute(tournamentId: String): Result2<List<TeaserMatchModel>> = Result2.Success(emptyList())
        }
        override fun favoriteMatchesInfoInteractor() = object : GetFavoriteMatchesInfoInteractor {
            override suspend fun execute(): Result2<Set<FavoriteMatch>> = Result2.Success(emptySet())
        }
        override fun saveFavoriteMatchesInfoInteractor() = object : SaveFavoriteMatchesInfoInteractor {
            override suspend fun execute(favoriteMatch: FavoriteMatch): Result2<Unit> = Result2.Success(Unit)
        }
        override fun removeFavoriteMatchesInfoInteractor() = object : RemoveFavoriteMatchesInfoInteractor {
            override suspend fun execute(matchId: String): Result2<Unit> = Result2.Success(Unit)
        }
        override fun tournamentTopPlayersStatsInteractor() = object : GetTournamentTopPlayersStatsInteractor {
            // The top players interactor always fails, whatever the tournament id.
            override suspend fun execute(tournamentId: String): Result2<PlayerStatsData?> = Result2.Error(IllegalStateException("no stats"))
        }
        override fun navigationRouter() = recordCalls(NavigationRouter::class.java, mutableListOf())
        override fun resourceManager() = utils.resourceManager
        override fun dateUtils() = utils.dateUtils
        override fun imageShareHandler() = recordCalls(ImageShareHandler::class.java, mutableListOf())
    }

    @After
    fun stop() {
        // Resetting the holder leaves it clear, so the next test's open() initialises it again
        // with that test instance's dependencies.
        FeatureTagTableComponentHolder.reset()
        // Disposing the client releases what the server client holds before the server itself is
        // stopped.
        client.second.dispose()
        server.stop()
    }

    private fun open(objectId: String, category: TagCategory): TableViewModel {
        // The tag id is the object id with a tag_ prefix. The category determines whether the
        // table loads as a tournament or as a team.
        val fragment = TableFragment.newInstance("tag_$objectId", objectId, category)
        FeatureTagTableComponentHolder.init(dependencies)
        FeatureTagTableComponentHolder.featureTableComponent.inject(fragment)
        // The fragment is never attached, so the view model is created straight from the injected
        // factory. The fragment's arguments go in under DEFAULT_ARGS_KEY, which is where the
        // creation extras keep default arguments.
        return fragment.viewModelFactory.get().create(
            TableViewModel::class.java,
            MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, fragment.requireArguments()) },
        )
    }

    private fun TableViewModel.state() = container.stateFlow.value

    /**
     * The tab counts as loaded once loading has stopped and either the filters header or an error
     * item is rendered, so both a success and a failure end the wait.
     */
    private fun TableViewModel.loaded() = !state().loading && state().renderItems.any { it is TableFiltersUIData || it is ErrorItem }

    @Test
    fun aTournamentsTableLoadsItsSeasonsAndTheFirstSeasonsStandingsAndReloadsForAnotherSeason() {
        val viewModel = open("3001", TagCategory.FOOTBALL_TOURNAMENT)
        waitForMain { viewModel.loaded() }

        val state = viewModel.state()
        // 3101 is the first season the server lists for tournament 3001.
        assertEquals("3101", state.tournamentSeasons?.firstOrNull()?.id)
        assertEquals("3001", state.widgetsTournamentId)
        assertTrue(state.table.isNotEmpty())
        // A loaded table starts with its filters header, followed by more than one item.
        assertTrue(state.renderItems.first() is TableFiltersUIData)
        assertTrue(state.renderItems.size > 2)

        val season = state.tournamentSeasons!!.first()
        // A season pick is reported to analytics, so the wait needs both a trackEvent entry and a
        // finished load before the selection is read.
        viewModel.onItemSelected(TableFilterOption(season.id, season.name, TableFiltersType.BY_SEASON))
        waitForMain { analytics.any { it.startsWith("trackEvent") } && viewModel.loaded() }
        assertEquals(season.name, viewModel.state().tableFiltersState.selectedSeason)
        assertTrue(viewModel.state().renderItems.size > 2)
    }

    @Test
    fun aTournamentWithoutSeasonsShowsTheErrorAndTurnsRefreshOff() {
        // An id the server does not know yields no seasons. The tab then shows a single error
        // item, sets error, and switches refresh off.
        val viewModel = open("no-such-tournament", TagCategory.FOOTBALL_TOURNAMENT)
        waitForMain { viewModel.loaded() }

        assertEquals(listOf(ErrorItem::class.java), viewModel.state().renderItems.map { it.javaClass })
        assertEquals(false, viewModel.state().refreshEnabled)
        assertTrue(viewModel.state().error != null)
    }

    @Test
    fun aTeamsTableOpensOnItsHomeSeasonAndTournament() {
        val viewModel = open("2001", TagCategory.FOOTBALL_TEAM)
        waitForMain { viewModel.loaded() }

        val state = viewModel.state()
        // The server gives team 2001 a single season, 2026/2027, and that season is also the
        // team's home season.
        assertEquals(listOf("2026/2027"), state.teamSeasonsAndTournaments?.keys?.toList())
        assertEquals("2026/2027", state.tableFiltersState.selectedSeason)
        // widgetsTournamentId follows the home tournament, 3001, which is the tournament the other
        // tests open.
        assertEquals("3001", state.widgetsTournamentId)
        assertTrue(state.refreshEnabled)
        assertTrue(state.table.isNotEmpty())
    }

    @Test
    fun aTeamWithAHomeSeasonButNoHomeTournamentTakesThatSeasonsFirstTournament() {
        // The table reducer is built by hand from FeatureTagTableModule's providers, so this test
        // needs neither the server nor a fragment.
        val module = FeatureTagTableModule()
        val resources = utils.resourceManager
        val reducer = module.provideTableStateMapper(
            module.provideTableContentCreator(
                module.provideTableFiltersUiMapper(resources, module.providePlayoffDuelUiMapper(resources, utils.dateUtils)),
                module.provideMatchTeaserUiMapper(utils.dateUtils, resources), module.provideRankStatsUiMapper(resources), resources,
            ),
            module.provideTeamTableStageFinder(), TableStageNavigationMapper(utils.dateUtils),
        )
        val earlier = SeasonOfTournamentShortModel("3100", "3000", "Old League", "1040000", false)
        val home = SeasonOfTournamentShortModel("3101", "3001", "League", "1040001", true)
        // Passing null where a home tournament would go forces a fallback. The state must take the
        // first tournament of the home season 2026/2027, which is home, and nothing from
        // 2025/2026.
        val data = TeamSeasonsAndTournamentsModel(mapOf("2025/2026" to listOf(earlier), "2026/2027" to listOf(home)), null, "2026/2027")

        val state = reducer.setTeamSeasonsData(TableScreenState("2001", TableScreenState.Type.TEAM), data)
        assertEquals("2026/2027", state.teamHomeSeasonOrFirst)
        assertEquals(home, state.teamHomeTournamentOrFirst)
        // The widgets follow the chosen tournament's id, 3001, not the id of the season 3101.
        assertEquals("3001", state.widgetsTournamentId)
    }

    @Test
    fun aTeamsPlayoffStageOpensOnTheLastRoundHoldingTheTeam() {
        // Each round holds one game with teamId as its first team and its other slots left null or
        // empty.
        fun round(id: String, teamId: String) =
            PlayoffBracket(id, id, "", listOf(PlayoffGame("m_$id", "", PlayoffTeam(teamId, "Team $teamId", ""), null, null, null)), emptyList())
        // Rounds r1 and r2 both contain team 2001 and r3 contains only 2002, so the last round
        // holding 2001 is r2.
        val stage = TableModel(TableStageType.PLAYOFF, "Playoff", "", "", playoffRounds = listOf(round("r1", "2001"), round("r2", "2001"), round("r3", "2002")))
        // buildFilters receives an empty filters state and the team id. Its result may be null,
        // which is why the safe call is used.
        assertEquals("r2", FeatureTagTableModule().provideTeamTableStageFinder().buildFilters(stage, TableFiltersState(), "2001")?.selectedRoundId)
    }
}
