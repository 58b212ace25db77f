/*
 * Tells Dagger how to build the match table screen's data and mapping graph. A repository over two
 * network sources and local settings feeds the loader, while a tree of UI mappers, most built from
 * ResourceManager, feeds the state updater. Several providers bind a feature interface to its
 * implementation, so swapping an implementation means editing only its provider. No provider
 * carries a scope annotation, so Dagger creates a new instance for each request unless a binding
 * is scoped elsewhere.
 */
package com.valvorix.features.match.feature_match_table.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.match.MatchFriendlyTablesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TournamentPromotionUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableLegendMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_table.data.GetMatchTableTabDataInteractorImpl
import com.valvorix.features.match.feature_match_table.data.MatchTableTabAnalyticsImpl
import com.valvorix.features.match.feature_match_table.data.MatchTableTabRepositoryImpl
import com.valvorix.features.match.feature_match_table.domain.MatchTableErrorListener
import com.valvorix.features.match.feature_match_table.domain.MatchTableLoader
import com.valvorix.features.match.feature_match_table.domain.MatchTableRepository
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchPlayoffComponentMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableComponentMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableItemsMapper
import com.valvorix.features.match.feature_match_table.presentation.mapper.TeaserMatchesComponentUIMapper
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableStateUpdater
import dagger.Module
import dagger.Provides

@Module
internal class FeatureMatchTableModule {
    /**
     * Exposes the repository only through the MatchTableLoader interface, so consumers depend on
     * the loader rather than on MatchTableRepository.
     */
    @Provides
    fun provideMatchTableTabDataInteractor(
        repository: MatchTableRepository,
    ): MatchTableLoader = GetMatchTableTabDataInteractorImpl(repository = repository)

    /**
     * Both this mapper and MatchTableComponentMapper receive a TableUiMapper from
     * provideTableItemsUIMapper, which is unscoped, so each gets its own instance.
     */
    @Provides
    fun provideFriendlyTeamsStandingsUIMapper(
        tableItemsUIMapper: TableUiMapper,
    ): MatchFriendlyTablesMapper = MatchFriendlyTablesMapper(
        tableItemsUIMapper = tableItemsUIMapper,
    )

    @Provides
    fun providePlayoffDuelsMapper(
        playoffDuelsUIMapper: PlayoffDuelMapper,
    ): MatchPlayoffComponentMapper = MatchPlayoffComponentMapper(
        playoffDuelsUIMapper = playoffDuelsUIMapper,
    )

    /**
     * Binds the error listener to the analytics implementation built on AnalyticsTracker, so code
     * reporting through MatchTableErrorListener needs no direct tracker dependency.
     */
    @Provides
    fun provideMatchTableAnalytics(
        analytics: AnalyticsTracker,
    ): MatchTableErrorListener = MatchTableTabAnalyticsImpl(analytics = analytics)

    @Provides
    fun provideMatchTableComponentUIMapper(
        tableItemsUIMapper: TableUiMapper,
    ): MatchTableComponentMapper = MatchTableComponentMapper(
        tableItemsUIMapper = tableItemsUIMapper,
    )

    /**
     * The state updater is the top of the mapping tree: it needs the items mapper, which in turn
     * pulls in every component mapper below.
     */
    @Provides
    fun provideMatchTableTabStateMapper(
        matchTableTabUIMapper: MatchTableItemsMapper,
    ): MatchTableStateUpdater = MatchTableStateUpdater(
        matchTableTabUIMapper = matchTableTabUIMapper,
    )

    /**
     * Arguments are passed by name, so the differing parameter order is harmless; ArticleSource
     * goes in as matchNetworkSource and ProfileUpdateSource as matchSeasonNetworkSource, and
     * swapping them would compile only if their types matched.
     */
    @Provides
    fun provideMatchTableTabRepository(
        resultHandler: ResultHandler,
        matchNetworkSource: ArticleSource,
        matchSeasonNetworkSource: ProfileUpdateSource,
        settingsLocalSource: SettingsLocalSource,
    ): MatchTableRepository = MatchTableTabRepositoryImpl(
        resultHandler = resultHandler,
        matchNetworkSource = matchNetworkSource,
        settingsLocalSource = settingsLocalSource,
        matchSeasonNetworkSource = matchSeasonNetworkSource,
    )

    /**
     * Gathers seven component mappers plus ResourceManager into the single mapper used by the
     * state updater; TableItemsMapper is passed as tableFifaUIMapper.
     */
    @Provides
    fun provideMatchTableTabUIMapper(
        matchTableComponentUIMapper: MatchTableComponentMapper,
        matchPlayoffComponentUIMapper: MatchPlayoffComponentMapper,
        teaserMatchesComponentUIMapper: TeaserMatchesComponentUIMapper,
        rankingStatsUIMapper: RankStatsMapper,
        teamsTournamentPromotionUIMapper: TournamentPromotionUIMapper,
        tableFifaUIMapper: TableItemsMapper,
        matchFriendlyTeamsStandingsUIMapper: MatchFriendlyTablesMapper,
        resourceManager: ResourceManager,
    ): MatchTableItemsMapper = MatchTableItemsMapper(
        matchTableComponentUIMapper = matchTableComponentUIMapper,
        matchPlayoffComponentUIMapper = matchPlayoffComponentUIMapper,
        teaserMatchesComponentUIMapper = teaserMatchesComponentUIMapper,
        rankingStatsUIMapper = rankingStatsUIMapper,
        teamsTournamentPromotionUIMapper = teamsTournamentPromotionUIMapper,
        matchFriendlyTeamsStandingsUIMapper = matchFriendlyTeamsStandingsUIMapper,
        tableFifaUIMapper = tableFifaUIMapper,
        resourceManager = resourceManager,
    )

    /**
     * DateFormatter is passed as a Kotlin object rather than injected, so it cannot be replaced
     * through the graph; the playoff duel provider below does the same.
     */
    @Provides
    fun provideMatchesUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager,
    ): MatchTeaserMapper = MatchTeaserMapper(
        dateFormat = dateFormat,
        dateTimeUIUtils = DateFormatter,
        resourceManager = resourceManager,
    )

    /**
     * This provider and the ones after it infer their return type from the constructor, so Dagger
     * binds the concrete classes that the other providers here request, e.g. PlayoffDuelMapper for
     * MatchPlayoffComponentMapper.
     */
    @Provides
    fun providePlayoffDuelUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils
    ) = PlayoffDuelMapper(
        dateUtils = DateFormatter,
        dateFormat = dateFormat,
        resourceManager = resourceManager,
    )

    @Provides
    fun provideRankStatsUIMapper(
        resourceManager: ResourceManager,
    ) = RankStatsMapper(resourceManager = resourceManager)

    @Provides
    fun provideTableFifaUIMapper(
        resourceManager: ResourceManager,
    ) = TableItemsMapper(resourceManager = resourceManager)

    /**
     * TableLegendMapper is an object passed directly; this provider supplies the TableUiMapper
     * used by both the friendly tables mapper and the match table component mapper.
     */
    @Provides
    fun provideTableItemsUIMapper(
        resourceManager: ResourceManager,
    ) = TableUiMapper(
        resourceManager = resourceManager,
        tableLegendMapper = TableLegendMapper,
    )

    @Provides
    fun provideTeamsTournamentPromotionUIMapper(
        resourceManager: ResourceManager,
    ) = TournamentPromotionUIMapper(
        resourceManager = resourceManager
    )

    /**
     * Wraps the MatchTeaserMapper from provideMatchesUIMapper, which formats the teaser rows.
     */
    @Provides
    fun provideTeaserMatchesUIMapper(
        matchTeaserUIMapper: MatchTeaserMapper,
    ) = TeaserMatchesComponentUIMapper(matchTeaserUIMapper = matchTeaserUIMapper)
}
