package com.valvorix.features.tags.feature_tag_squad

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetSeasonPlayersRankStatsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamPopularLineupInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamRosterYearsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamSeasonsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamTypeInteractorImpl
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.CommonMatchesMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper2
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayerStatisticsMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TagLineUpMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.mapper.TeamLineupsMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamRankHistoryMapper
import com.valvorix.core.core_network.source.impl.SeasonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagLineUpNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TagStatisticsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TeamsNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_squad.di.SquadComponentHolder
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A team's squad tab, opened as the club team tab and the tag tab factory open it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquadTabTest.HostApp::class)
class SquadTabTest {
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        SquadComponentHolder.reset()
        connection.second.dispose()
        server.stop()
    }

    /** What the app hands the squad tab: the teams interactors and the line-up source over the server, ads switched off. */
    private fun dependencies(): SquadDependencies {
        val client = connection.first
        val common = NetworkMapper()
        val helper = MatchHelperMapper(common)
        val tournaments = TagStatisticsTournamentMapper(common)
        val teams = TeamsRepositoryImpl(
            seasonNetworkSource = SeasonNetworkSourceImpl(client, SeasonMapper(DateUtils.getInstance())),
            statisticsNetworkSource = TagStatisticsNetworkSourceImpl(
                client, tournaments, PlayerStatisticsMapper(helper, common, tournaments), MatchStatisticsMapper2(helper), LanguageMapper(),
            ),
            teamsNetworkSource = TeamsNetworkSourceImpl(
                client, common, StatisticsMapper(tournaments, common), TeamMapper(common),
                TeamRankHistoryMapper(), CommonMatchesMapper(common), TeamLineupsMapper(common),
            ),
            resultHandler = utils.resultHandler,
            settingsLocalSource = settings.mainSettings,
        )
        return object : SquadDependencies {
            override val teamTypeInteractor = TeamTypeInteractorImpl(teams)
            override val teamSeasonsInteractor = TeamSeasonsInteractorImpl(teams)
            override val getPlayersRankStatInteractor = GetPlayersRankStatInteractorImpl(teams)
            override val getSeasonPlayersRankStatsInteractor = GetSeasonPlayersRankStatsInteractorImpl(teams)
            override val matchSource = TagLineUpNetworkSourceImpl(client, TagLineUpMapper(common))
            override val teamPopularLineupInteractor = TeamPopularLineupInteractorImpl(teams)
            override val resultHandler = utils.resultHandler
            override val eventMediator = utils.eventMediator
            override val getPlayersPerGameRankStatInteractor = GetPlayersPerGameRankStatInteractorImpl(teams)
            override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            override val teamRosterYearsInteractor = TeamRosterYearsInteractorImpl(teams)
            override val resourceManager = utils.resourceManager
            override val navigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override val getFooterBannerAdInteractor = object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override val settingsLocalSource = settings.mainSettings
            override val imageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
        }
    }

    @Test
    fun theLineUpTabListsTheTeamsRosterByPositionWithAdsSwitchedOff() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(SquadDependencies::class.java to Provider { dependencies() })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SquadFragment.create("1047809", "2001", TagCategory.FOOTBALL_TEAM)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[SquadViewModel::class.java]
        val items = { viewModel.container.stateFlow.value.renderItems.items }
        waitForMain { items().any { it is SquadPlayer } }

        val state = viewModel.container.stateFlow.value
        assertEquals(null, state.error)
        assertEquals(4, items().count { it is SquadTableHeaderUIModel })
        val players = items().filterIsInstance<SquadPlayer>()
        assertEquals(11, players.size)
        // Goalkeepers head the table, then defenders, midfielders and forwards.
        assertEquals("Ruslan Neshcheret", players.first().name)
        assertEquals("1", players.first().jerseyNumber)
    }
}
