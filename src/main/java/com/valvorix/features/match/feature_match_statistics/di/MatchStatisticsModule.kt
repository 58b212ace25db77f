/*
 * Dagger module that wires the match statistics feature. The network source and result handler
 * feed MatchStatisticsRepositoryImpl, which MatchStatisticsInteractor wraps as the
 * StatisticsRepository. Seven widget mappers, mostly built from ResourceManager, are combined into
 * MatchStatisticsMapper, which backs the screen state reducer, and the analytics tracker backs the
 * StatisticsListener. No provider carries a scope annotation, so Dagger builds a new instance for
 * each request.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchAvgGameStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSummaryStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchTeamGoalsPerQuarterUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_statistics.data.MatchStatisticsAnalyticsImpl
import com.valvorix.features.match.feature_match_statistics.data.MatchStatisticsRepositoryImpl
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsInteractor
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsListener
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsRepository
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsSyncRepository
import com.valvorix.features.match.feature_match_statistics.presentation.mapper.MatchStatisticsMapper
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class MatchStatisticsModule {

    /**
     * Named arguments are used, so the order here need not follow the constructor's parameter
     * order.
     */
    @Provides
    fun provideMatchStatisticsRepository(
        resultHandler: ResultHandler,
        matchNetworkSource: ArticleSource
    ): StatisticsSyncRepository =
        MatchStatisticsRepositoryImpl(
            resultHandler = resultHandler,
            matchNetworkSource = matchNetworkSource
        )

    /**
     * The interactor receives the sync repository and is exposed under the StatisticsRepository
     * type, so callers asking for StatisticsRepository get this wrapper, not
     * MatchStatisticsRepositoryImpl directly.
     */
    @Provides
    fun provideMatchStatisticsUseCase(repository: StatisticsSyncRepository): StatisticsRepository =
        MatchStatisticsInteractor(
            repository
        )

    /**
     * Arguments are passed by position, so their order must follow MatchStatisticsMapper's
     * constructor. Each of these mappers is supplied by a provider below.
     */
    @Provides
    fun provideMatchStatisticsUIMapper(
        meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
        matchStatisticsWidgetUIMapper: MatchStatisticsWidgetMapper,
        matchTeamsLastMatchesUIMapper: LastFiveMatchesUIMapper,
        matchSummaryStatsWidgetUIMapper: MatchSummaryStatsMapper,
        matchAvgGameStatsWidgetUIMapper: MatchAvgGameStatsMapper,
        matchBestPlayersStatsWidgetUIMapper: MatchBestPlayersStatsMapper,
        matchTeamsGoalsPerQuarterWidgetUIMapper: MatchTeamGoalsPerQuarterUIMapper
    ): MatchStatisticsMapper =
        MatchStatisticsMapper(
            meetingsHistoryUIMapper,
            matchStatisticsWidgetUIMapper,
            matchTeamsLastMatchesUIMapper,
            matchSummaryStatsWidgetUIMapper,
            matchAvgGameStatsWidgetUIMapper,
            matchBestPlayersStatsWidgetUIMapper,
            matchTeamsGoalsPerQuarterWidgetUIMapper
        )

    /**
     * The reducer depends on the combined mapper, so each time it is provided it gets a freshly
     * built mapper graph.
     */
    @Provides
    fun provideMatchStatisticsState(matchStatisticsUIMapper: MatchStatisticsMapper): MatchStatisticsScreenStateReducer =
        MatchStatisticsScreenStateReducer(matchStatisticsUIMapper)

    /**
     * DateUtils comes first here, while LastFiveMatchesUIMapper below takes ResourceManager first,
     * and both constructors are called positionally.
     */
    @Provides
    fun provideMeetingsHistoryUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): MeetingsHistoryUIMapper =
        MeetingsHistoryUIMapper(
            dateFormat,
            resourceManager
        )

    /**
     * This provider and the other single-argument mapper providers below need only
     * ResourceManager.
     */
    @Provides
    fun provideMatchStatisticsWidgetUIMapper(resourceManager: ResourceManager): MatchStatisticsWidgetMapper =
        MatchStatisticsWidgetMapper(
            resourceManager
        )

    /**
     * The parameter order mirrors the positional constructor call: resourceManager first, then
     * dateFormat.
     */
    @Provides
    fun provideMatchTeamsLastMatchesUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils
    ): LastFiveMatchesUIMapper =
        LastFiveMatchesUIMapper(
            resourceManager,
            dateFormat
        )

    @Provides
    fun provideMatchSummaryStatsWidgetUIMapper(resourceManager: ResourceManager): MatchSummaryStatsMapper =
        MatchSummaryStatsMapper(
            resourceManager
        )

    @Provides
    fun provideMatchAvgGameStatsWidgetUIMapper(resourceManager: ResourceManager): MatchAvgGameStatsMapper =
        MatchAvgGameStatsMapper(
            resourceManager
        )

    @Provides
    fun provideMatchBestPlayersStatsWidgetUIMapper(resourceManager: ResourceManager): MatchBestPlayersStatsMapper =
        MatchBestPlayersStatsMapper(
            resourceManager
        )

    @Provides
    fun provideMatchTeamsGoalsPerQuarterWidgetUIMapper(resourceManager: ResourceManager): MatchTeamGoalsPerQuarterUIMapper =
        MatchTeamGoalsPerQuarterUIMapper(
            resourceManager
        )

    /**
     * Exposes the analytics adapter under StatisticsListener, so whoever reports a statistics
     * update triggers a screen event.
     */
    @Provides
    fun provideMatchStatisticsAnalytics(analytics: AnalyticsTracker): StatisticsListener =
        MatchStatisticsAnalyticsImpl(analytics)
}
