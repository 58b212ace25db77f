/*
 * Dagger module that builds the table screen's graph: the repository, the interactors, and a chain
 * of mappers that ends in TableStateReducer. PlayoffDuelMapper feeds TableContentMapper, which
 * joins MatchTeaserMapper and RankStatsMapper in TableScreenItemsMapper. TableStateReducer then
 * combines that with the two stage mappers. No method carries a scope annotation, so every
 * injection request builds fresh instances down the whole chain. DateUtils, ResourceManager,
 * AnalyticsTracker and the repository's sources have no provider here and must come from
 * TableDependencies.
 */
package com.valvorix.features.tags.feature_tag_table.di

import com.valvorix.common.common_ui.presentation.mapper.table.TableLegendMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageFilterMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageNavigationMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tag_table.data.repository.TableRepositoryImpl
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.TagTableAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament.GetTournamentSeasonsInteractor
import com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament.TournamentTableInteractorImpl
import com.valvorix.features.tags.feature_tag_table.domain.repository.TableRepository
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TableScreenItemsMapper
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class FeatureTagTableModule {

    /**
     * The interactor gets the TableRepository that provideTableRepository builds, so season loads
     * go through TableRepositoryImpl's locale lookup and error logging.
     */
    @Provides
    fun provideTournamentInteractor(repository: TableRepository): GetTournamentSeasonsInteractor =
        TournamentTableInteractorImpl(repository)

    /**
     * DateFormatter is passed as an object reference rather than injected, so only DateUtils and
     * ResourceManager can be swapped through the dependencies.
     */
    @Provides
    fun provideMatchTeaserUiMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager,
    ): MatchTeaserMapper = MatchTeaserMapper(
        dateFormat = dateFormat,
        dateTimeUIUtils = DateFormatter,
        resourceManager = resourceManager,
    )

    /**
     * Named arguments bind by parameter name: the mapper's dateUtils parameter gets the
     * DateFormatter object, and its dateFormat parameter gets the injected DateUtils.
     */
    @Provides
    fun providePlayoffDuelUiMapper(
        resourceManager: ResourceManager,
        dateUtils: DateUtils
    ): PlayoffDuelMapper = PlayoffDuelMapper(
        dateUtils = DateFormatter,
        dateFormat = dateUtils,
        resourceManager = resourceManager
    )

    @Provides
    fun provideRankStatsUiMapper(
        resourceManager: ResourceManager
    ): RankStatsMapper = RankStatsMapper(
        resourceManager = resourceManager,
    )

    /**
     * The PlayoffDuelMapper comes from providePlayoffDuelUiMapper, and with no scope each
     * TableContentMapper gets its own new instance.
     */
    @Provides
    fun provideTableFiltersUiMapper(
        resourceManager: ResourceManager,
        playoffDuelsUiMapper: PlayoffDuelMapper
    ): TableContentMapper = TableContentMapper(
        resourceManager = resourceManager,
        playoffDuelsUIMapper = playoffDuelsUiMapper
    )

    /**
     * No method in this module provides ProfileUpdateSource, SettingsLocalSource or ResultHandler,
     * so they must come from TableDependencies.
     */
    @Provides
    fun provideTableRepository(
        seasonNetworkSource: ProfileUpdateSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler
    ): TableRepository = TableRepositoryImpl(
        seasonNetworkSource = seasonNetworkSource,
        settingsLocalSource = settingsLocalSource,
        resultHandler = resultHandler
    )

    /**
     * Takes no inputs, so it builds a new mapper with its no-argument constructor on every
     * request.
     */
    @Provides
    fun provideTeamTableStageFinder(): TableStageFilterMapper = TableStageFilterMapper()

    /**
     * Arguments are positional, so their order must match TableStateReducer's constructor: items
     * mapper, then filter mapper, then navigation mapper.
     */
    @Provides
    fun provideTableStateMapper(
        uiMapper: TableScreenItemsMapper,
        teamTableStageFinder: TableStageFilterMapper,
        tournamentTableStageFinder: TableStageNavigationMapper
    ): TableStateReducer = TableStateReducer(
        uiMapper,
        teamTableStageFinder,
        tournamentTableStageFinder
    )

    /**
     * TableUiMapper is built inline with the TableLegendMapper object and the same ResourceManager
     * as the other mappers, so Dagger cannot replace it.
     */
    @Provides
    fun provideTableContentCreator(
        filtersUiMapper: TableContentMapper,
        matchTeaserUiMapper: MatchTeaserMapper,
        rankingStatsUiMapper: RankStatsMapper,
        resourceManager: ResourceManager
    ): TableScreenItemsMapper = TableScreenItemsMapper(
        filtersUIMapper = filtersUiMapper,
        matchTeaserUIMapper = matchTeaserUiMapper,
        rankingStatsUIMapper = rankingStatsUiMapper,
        resourceManager = resourceManager,
        tableUiMapper = TableUiMapper(resourceManager, TableLegendMapper),
    )

    /**
     * Wraps the AnalyticsTracker from the dependencies in the table-specific interactor.
     */
    @Provides
    fun provideAnalyticsInteractor(
        analytics: AnalyticsTracker
    ): AnalyticsInteractor = TagTableAnalyticsInteractor(
        analytics
    )

    /**
     * Its only consumer here is provideTableStateMapper, which needs it for stage navigation.
     */
    @Provides
    fun provideTournamentTableStageFinder(dateFormat: DateUtils): TableStageNavigationMapper =
        TableStageNavigationMapper(dateFormat)
}
