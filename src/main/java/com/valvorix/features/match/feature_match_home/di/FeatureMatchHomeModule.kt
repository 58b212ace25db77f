/*
 * Builds the object graph behind the match home screen. Leaf mappers take only ResourceManager or
 * nothing, and they are fed into composite mappers until MatchHomeRenderItemsMapper and
 * MatchPlayerStatsUIMapper reach MatchHomeStateReducer. On the data side, network and settings
 * sources become MatchHomeRepository, which MatchHomeLoader wraps, while AnalyticsTracker backs
 * MatchHomeErrorHandler. Dagger resolves each parameter by type, so the order of the methods does
 * not matter. ResourceManager, DateUtils, ResultHandler, AnalyticsTracker and the sources are not
 * provided here, so they must come from MatchHomeDependencies for the graph to compile.
 */
package com.valvorix.features.match.feature_match_home.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.feed.NewsFeedUIMapper
import com.valvorix.common.common_ui.presentation.mapper.feed.PostsFeedUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.BettingOddsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchAboutUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchContentFeedMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchFactoidsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadFieldUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver
import com.valvorix.common.common_ui.presentation.mapper.table.TableLegendMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_home.data.GetMatchHomeTabDataInteractorImpl
import com.valvorix.features.match.feature_match_home.data.MatchHomeErrorHandlerImpl
import com.valvorix.features.match.feature_match_home.data.MatchHomeTabDataRepositoryImpl
import com.valvorix.features.match.feature_match_home.domain.MatchHomeErrorHandler
import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader
import com.valvorix.features.match.feature_match_home.domain.MatchHomeRepository
import com.valvorix.features.match.feature_match_home.presentation.mapper.BroadcastWidgetMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeRenderItemsMapper
import com.valvorix.features.match.feature_match_home.presentation.mapper.TableWidgetMapper
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeStateReducer
import dagger.Module
import dagger.Provides

/**
 * No provider carries a scope annotation, so each request builds a fresh instance. For example,
 * one reducer build creates three separate PersonNameUIMapper objects: one each for the player
 * stats, squad field and squad line-up mappers.
 */
@Module
class FeatureMatchHomeModule {

    /**
     * Dagger keys this binding by its return type alone, so the method name has no effect on what
     * gets injected.
     */
    @Provides
    fun providePenaltyShootLineUIMapper(): PenaltyShootoutMapper {
        return PenaltyShootoutMapper()
    }

    @Provides
    fun providePersonNameUIMapper(): PersonNameUIMapper {
        return PersonNameUIMapper()
    }

    /**
     * DateFormatter is passed by name as the object itself rather than as a new instance, so every
     * PostsFeedUIMapper formats dates through that same object.
     */
    @Provides
    fun providePostsFeedUIMapper(
        resourceManager: ResourceManager
    ): PostsFeedUIMapper {
        return PostsFeedUIMapper(
            resourceManager = resourceManager,
            dateTimeUtil = DateFormatter
        )
    }

    /**
     * TableLegendMapper is likewise handed over as a single object, and only ResourceManager comes
     * from the graph. The result is consumed by TableWidgetMapper.
     */
    @Provides
    fun provideTableItemsUIMapper(
        resourceManager: ResourceManager
    ): TableUiMapper {
        return TableUiMapper(
            resourceManager = resourceManager,
            tableLegendMapper = TableLegendMapper
        )
    }

    /**
     * Within this module, its only consumer is TeamsInformationUIMapper.
     */
    @Provides
    fun provideTeamInformationUIMapper(resourceManager: ResourceManager): TagTeamInformationUIMapper {
        return TagTeamInformationUIMapper(resourceManager)
    }

    /**
     * This provider passes DateFormatter positionally, so its place must match the constructor's
     * parameter order.
     */
    @Provides
    fun provideAboutMatchWidgetUIMapper(resourceManager: ResourceManager): MatchAboutUIMapper {
        return MatchAboutUIMapper(resourceManager, DateFormatter)
    }

    /**
     * No other provider in this module takes it as a parameter, so it is reached only through what
     * the component injects.
     */
    @Provides
    fun provideSnackbarUIController(): ComposeSnackbarUIController {
        return ComposeSnackbarUIController()
    }

    /**
     * Binds the MatchHomeLoader interface to GetMatchHomeTabDataInteractorImpl. Because nothing is
     * scoped, each loader request also builds a new repository through the provider below.
     */
    @Provides
    fun provideGetMatchHomeTabDataInteractor(repository: MatchHomeRepository): MatchHomeLoader {
        return GetMatchHomeTabDataInteractorImpl(repository)
    }

    /**
     * Needs only ResourceManager and is consumed by MatchHomeRenderItemsMapper.
     */
    @Provides
    fun provideMatchBestPlayersStatsWidgetUIMapper(resourceManager: ResourceManager): MatchBestPlayersStatsMapper {
        return MatchBestPlayersStatsMapper(resourceManager)
    }

    @Provides
    fun provideMatchBettingOddsUIMapper(): BettingOddsMapper {
        return BettingOddsMapper()
    }

    /**
     * Within this module, this mapper is used only by BroadcastWidgetMapper, which in turn goes
     * only to MatchHomeRenderItemsMapper.
     */
    @Provides
    fun provideMatchBroadcastMessageUIMapper(resourceManager: ResourceManager): MatchBroadcastMapper {
        return MatchBroadcastMapper(resourceManager)
    }

    @Provides
    fun provideMatchBroadcastWidgetUIMapper(matchBroadcastMessageUIMapper: MatchBroadcastMapper): BroadcastWidgetMapper {
        return BroadcastWidgetMapper(matchBroadcastMessageUIMapper)
    }

    /**
     * Combines the news and post feed mappers, each built by its own provider with DateFormatter,
     * and uses named arguments for every slot.
     */
    @Provides
    fun provideMatchContentFeedUIMapper(
        newsFeedUIMapper: NewsFeedUIMapper,
        postsFeedUIMapper: PostsFeedUIMapper,
        resourceManager: ResourceManager
    ): MatchContentFeedMapper {
        return MatchContentFeedMapper(
            newsFeedMapper = newsFeedUIMapper,
            postsFeedMapper = postsFeedUIMapper,
            resourceManager = resourceManager
        )
    }

    /**
     * Takes only ResourceManager, passed as a named argument.
     */
    @Provides
    fun provideMatchEventsWidgetUIMapper(
        resourceManager: ResourceManager
    ): MatchEventsWidgetMapper {
        return MatchEventsWidgetMapper(
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideMatchFactoidsUIMapper(resourceManager: ResourceManager): MatchFactoidsMapper {
        return MatchFactoidsMapper(resourceManager)
    }

    /**
     * Binds MatchHomeErrorHandler to MatchHomeErrorHandlerImpl and hands it the AnalyticsTracker
     * supplied by MatchHomeDependencies.
     */
    @Provides
    fun provideMatchHomeAnalytics(analytics: AnalyticsTracker): MatchHomeErrorHandler {
        return MatchHomeErrorHandlerImpl(analytics)
    }

    /**
     * Named arguments map each parameter to the repository's own names: networkSource goes to
     * newsNetworkSource and matchSeasonNetworkSource goes to profileUpdateNetworkSource. All four
     * inputs come from outside this module.
     */
    @Provides
    fun provideMatchHomeTabDataRepository(
        networkSource: ArticleSource,
        matchSeasonNetworkSource: ProfileUpdateSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler
    ): MatchHomeRepository {
        return MatchHomeTabDataRepositoryImpl(
            newsNetworkSource = networkSource,
            settingsLocalSource = settingsLocalSource,
            profileUpdateNetworkSource = matchSeasonNetworkSource,
            resultHandler = resultHandler
        )
    }

    @Provides
    fun provideMatchHomeTabTableUIMapper(tableItemsUIMapper: TableUiMapper): TableWidgetMapper {
        return TableWidgetMapper(tableItemsUIMapper)
    }

    /**
     * Uses named arguments, so the constructor's order may differ from this list. It pulls
     * MatchPlayerStatsListUIMapper from the next provider.
     */
    @Provides
    fun provideMatchPlayerStatsBottomSheetUIMapper(
        resourceManager: ResourceManager,
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        personNameUIMapper: PersonNameUIMapper,
        matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper
    ): MatchPlayerStatsUIMapper {
        return MatchPlayerStatsUIMapper(
            resourceManager = resourceManager,
            personNameUIMapper = personNameUIMapper,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper,
            matchPlayerStatsListUIMapper = matchPlayerStatsListUIMapper
        )
    }

    @Provides
    fun provideMatchPlayerStatsListUIMapper(): MatchPlayerStatsListUIMapper {
        return MatchPlayerStatsListUIMapper()
    }

    /**
     * Top of the presentation graph. The render-items mapper, the player stats mapper and the
     * squad group resolver together pull in every other mapper provider in this module.
     */
    @Provides
    fun provideMatchHomeState(
        matchScreenUIMapper: MatchHomeRenderItemsMapper,
        matchPlayerStatsBottomSheetUIMapper: MatchPlayerStatsUIMapper,
        matchSquadExpandedGroupTypeResolver: SquadExpandedGroupTypeResolver
    ): MatchHomeStateReducer {
        return MatchHomeStateReducer(
            matchScreenUIMapper = matchScreenUIMapper,
            matchPlayerStatsBottomSheetUIMapper = matchPlayerStatsBottomSheetUIMapper,
            matchSquadExpandedGroupTypeResolver = matchSquadExpandedGroupTypeResolver
        )
    }

    /**
     * Takes thirteen mappers, all passed positionally. The argument order therefore follows
     * MatchHomeRenderItemsMapper's constructor, not this parameter list, and the broadcast mapper
     * is passed before the squad mapper.
     */
    @Provides
    fun provideMatchScreenUIMapper(
        penaltyShootLineUIMapper: PenaltyShootoutMapper,
        meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
        matchEventsWidgetUIMapper: MatchEventsWidgetMapper,
        matchStatisticsWidgetUIMapper: MatchStatisticsWidgetMapper,
        aboutTeamsWidgetUIMapper: TeamsInformationUIMapper,
        aboutMatchWidgetUIMapper: MatchAboutUIMapper,
        matchHomeTabTableUIMapper: TableWidgetMapper,
        matchSquadMainUIMapper: MatchSquadLineUpMapper,
        matchBroadcastWidgetUIMapper: BroadcastWidgetMapper,
        matchBettingOddsUIMapper: BettingOddsMapper,
        matchFactoidsUIMapper: MatchFactoidsMapper,
        matchContentFeedUIMapper: MatchContentFeedMapper,
        matchBestPlayersStatsWidgetUIMapper: MatchBestPlayersStatsMapper
    ): MatchHomeRenderItemsMapper {
        return MatchHomeRenderItemsMapper(
            penaltyShootLineUIMapper,
            meetingsHistoryUIMapper,
            matchEventsWidgetUIMapper,
            matchStatisticsWidgetUIMapper,
            aboutTeamsWidgetUIMapper,
            aboutMatchWidgetUIMapper,
            matchHomeTabTableUIMapper,
            matchBroadcastWidgetUIMapper,
            matchSquadMainUIMapper,
            matchBettingOddsUIMapper,
            matchFactoidsUIMapper,
            matchContentFeedUIMapper,
            matchBestPlayersStatsWidgetUIMapper
        )
    }

    /**
     * Requested by four providers here: player stats, squad field, squad line-up and squad main.
     * One reducer build therefore makes four separate instances.
     */
    @Provides
    fun provideMatchSquadCommonUIMapper(resourceManager: ResourceManager): MatchSquadCommonUIMapper {
        return MatchSquadCommonUIMapper(resourceManager)
    }

    /**
     * Takes no inputs, and within this module only MatchHomeStateReducer consumes it.
     */
    @Provides
    fun provideMatchSquadExpandedGroupTypeResolver(): SquadExpandedGroupTypeResolver {
        return SquadExpandedGroupTypeResolver()
    }

    /**
     * Arguments are positional: ResourceManager goes first even though it is this method's second
     * parameter.
     */
    @Provides
    fun provideMatchSquadFieldUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper
    ): MatchSquadFieldUIMapper {
        return MatchSquadFieldUIMapper(
            resourceManager,
            matchSquadCommonUIMapper,
            personNameUIMapper
        )
    }

    /**
     * Uses the same positional order as the field mapper: ResourceManager, then the common mapper,
     * then the person name mapper.
     */
    @Provides
    fun provideMatchSquadLineUpUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper
    ): MatchSquadLineUpUIMapper {
        return MatchSquadLineUpUIMapper(
            resourceManager,
            matchSquadCommonUIMapper,
            personNameUIMapper
        )
    }

    /**
     * Named arguments combine the field and line-up mappers with a common mapper. The result is
     * the squad input to MatchHomeRenderItemsMapper.
     */
    @Provides
    fun provideMatchSquadMainUIMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        matchSquadFieldUIMapper: MatchSquadFieldUIMapper,
        matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
        resourceManager: ResourceManager
    ): MatchSquadLineUpMapper {
        return MatchSquadLineUpMapper(
            matchSquadFieldUIMapper = matchSquadFieldUIMapper,
            matchSquadLineUpUIMapper = matchSquadLineUpUIMapper,
            matchSquadCommonUIMapper = matchSquadCommonUIMapper,
            resourceManager = resourceManager
        )
    }

    @Provides
    fun provideMatchStatisticsWidgetUIMapper(
        resourceManager: ResourceManager
    ): MatchStatisticsWidgetMapper {
        return MatchStatisticsWidgetMapper(resourceManager)
    }

    /**
     * The team information mapper comes from its own provider, and ResourceManager is the second
     * positional argument.
     */
    @Provides
    fun provideAboutTeamsWidgetUIMapper(
        teamInformationUIMapper: TagTeamInformationUIMapper,
        resourceManager: ResourceManager
    ): TeamsInformationUIMapper {
        return TeamsInformationUIMapper(teamInformationUIMapper, resourceManager)
    }

    /**
     * This is the only provider here that uses DateUtils; the feed and about mappers use
     * DateFormatter instead.
     */
    @Provides
    fun provideMeetingsHistoryUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): MeetingsHistoryUIMapper {
        return MeetingsHistoryUIMapper(
            dateFormat = dateFormat,
            resourceManager = resourceManager
        )
    }

    /**
     * Within this module, this mapper feeds only MatchContentFeedMapper, alongside the
     * PostsFeedUIMapper built the same way.
     */
    @Provides
    fun provideNewsFeedUIMapper(
        resourceManager: ResourceManager
    ): NewsFeedUIMapper {
        return NewsFeedUIMapper(
            resourceManager = resourceManager,
            dateTimeUtil = DateFormatter
        )
    }
}
