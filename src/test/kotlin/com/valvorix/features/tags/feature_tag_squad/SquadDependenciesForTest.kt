/*
 * Builds the squad tab's dependencies by hand rather than through a component. One NetworkMapper
 * is shared by every network mapper, and the season, statistics and teams sources over the given
 * ApolloClient are combined into one TeamsRepositoryImpl. Every teams interactor then wraps that
 * single repository, while the line-up source is built separately over the same client. Banner
 * interactors always return an error, and analytics, navigation and image sharing are built by
 * recordCalls over lists that nothing here reads.
 */
package com.valvorix.features.tags.feature_tag_squad

import com.apollographql.apollo.ApolloClient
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
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.CommonMatchesMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.PlayerMatchStatsInfoMapper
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
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies

/** What the app hands the squad tab: the teams interactors and the line-up source over [client], ads switched off. */
fun squadTabDependencies(client: ApolloClient, utils: AppComponent, settings: SettingsComponent): SquadDependencies {
    // Shared by every mapper below and by the line-up mapper, so all of them map through one
    // instance.
    val common = NetworkMapper()
    // Used by both the player statistics mapper and the player match stats mapper.
    val helper = MatchHelperMapper(common)
    // One instance serves the statistics source directly and also sits inside
    // PlayerStatisticsMapper and StatisticsMapper.
    val tournaments = TagStatisticsTournamentMapper(common)
    // All repository interactors below wrap this one instance, so they share its sources, result
    // handler and settings.
    val teams = TeamsRepositoryImpl(
        seasonNetworkSource = SeasonNetworkSourceImpl(client, SeasonMapper(DateUtils.getInstance())),
        statisticsNetworkSource = TagStatisticsNetworkSourceImpl(
            client, tournaments, PlayerStatisticsMapper(helper, common, tournaments), PlayerMatchStatsInfoMapper(helper), LanguageMapper(),
        ),
        teamsNetworkSource = TeamsNetworkSourceImpl(
            client, common, StatisticsMapper(tournaments, common), TeamMapper(common),
            TeamRankHistoryMapper(), CommonMatchesMapper(common), TeamLineupsMapper(common),
        ),
        resultHandler = utils.resultHandler,
        settingsLocalSource = settings.mainSettings,
    )
    // Members are `override val`, so each value is built once per returned object; each call of
    // squadTabDependencies still builds a whole new set.
    return object : SquadDependencies {
        override val teamTypeInteractor = TeamTypeInteractorImpl(teams)
        override val teamSeasonsInteractor = TeamSeasonsInteractorImpl(teams)
        override val getPlayersRankStatInteractor = GetPlayersRankStatInteractorImpl(teams)
        override val getSeasonPlayersRankStatsInteractor = GetSeasonPlayersRankStatsInteractorImpl(teams)
        // Reads from the same client as the repository but is not part of it; its mapper shares
        // `common` with the rest.
        override val matchSource = TagLineUpNetworkSourceImpl(client, TagLineUpMapper(common))
        override val teamPopularLineupInteractor = TeamPopularLineupInteractorImpl(teams)
        override val resultHandler = utils.resultHandler
        override val eventMediator = utils.eventMediator
        override val getPlayersPerGameRankStatInteractor = GetPlayersPerGameRankStatInteractorImpl(teams)
        override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        override val teamRosterYearsInteractor = TeamRosterYearsInteractorImpl(teams)
        override val resourceManager = utils.resourceManager
        // No list is kept, so the navigation calls it records cannot be checked from outside.
        override val navigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
        // Every footer banner request fails with Result2.Error, and the header interactor below
        // does the same, so no banner model is produced.
        override val getFooterBannerAdInteractor = object : GetFooterBannerAdInteractor {
            override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        // The same main settings the repository was built with.
        override val settingsLocalSource = settings.mainSettings
        override val imageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
    }
}
