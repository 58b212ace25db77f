/*
 * Declares how the squad tab's objects are built. PersonNameUIMapper and MatchSquadCommonUIMapper
 * feed the line-up, field and player stats mappers. Those combine with the top players, popular
 * line-up and short info mappers into MatchSquadScreenUIMapper, which joins the player stats
 * mapper and the expanded group resolver in MatchSquadStateUpdater. On the data side, the
 * repository wraps the article source, local settings and result handler, and SquadDataSourceImpl
 * wraps the repository.
 */
package com.valvorix.features.match.feature_match_squad.di

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadFieldUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_squad.data.MatchSquadRepositoryImpl
import com.valvorix.features.match.feature_match_squad.data.SquadEventHandlerImpl
import com.valvorix.features.match.feature_match_squad.domain.SquadDataSource
import com.valvorix.features.match.feature_match_squad.domain.SquadEventHandler
import com.valvorix.features.match.feature_match_squad.domain.SquadRepository
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadScreenUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsPopularLineupUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsShortInfoUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsTopPlayersUIMapper
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadStateUpdater
import dagger.Module
import dagger.Provides
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadRepositoryImpl as SquadDataSourceImpl

/**
 * The squad tab's bindings (the module the generated factories call). Nothing is scoped: every
 * injection builds its own mappers, repository and reducer.
 */
@Module
internal class MatchSquadProvidersModule {
    /**
     * Takes no inputs; the field, line-up and player stats providers each take a
     * PersonNameUIMapper parameter.
     */
    @Provides
    fun provideCommonMapper() = PersonNameUIMapper()

    /**
     * Needs only the resource manager. The line-up, field, items and player stats providers below
     * all take it as input.
     */
    @Provides
    fun provideSquadMapper(resourceManager: ResourceManager) = MatchSquadCommonUIMapper(resourceManager)

    /**
     * Arguments reach MatchSquadLineUpUIMapper by position in the order resource manager, common
     * mapper, person name mapper, which differs from this function's parameter order.
     */
    @Provides
    fun provideLineUpMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper,
    ) = MatchSquadLineUpUIMapper(resourceManager, matchSquadCommonUIMapper, personNameUIMapper)

    /**
     * Uses the same positional order as the line-up provider, here for MatchSquadFieldUIMapper.
     */
    @Provides
    fun provideSquadContentMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        resourceManager: ResourceManager,
        personNameUIMapper: PersonNameUIMapper,
    ) = MatchSquadFieldUIMapper(resourceManager, matchSquadCommonUIMapper, personNameUIMapper)

    /**
     * Named arguments make the constructor order irrelevant here. The result combines the field
     * and line-up UI mappers into MatchSquadLineUpMapper.
     */
    @Provides
    fun provideSquadItemsMapper(
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        matchSquadFieldUIMapper: MatchSquadFieldUIMapper,
        matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
        resourceManager: ResourceManager,
    ) = MatchSquadLineUpMapper(
        matchSquadFieldUIMapper = matchSquadFieldUIMapper,
        matchSquadLineUpUIMapper = matchSquadLineUpUIMapper,
        matchSquadCommonUIMapper = matchSquadCommonUIMapper,
        resourceManager = resourceManager,
    )

    @Provides
    fun provideMatchDataMapper() = MatchPlayerStatsListUIMapper()

    /**
     * Uses named arguments again; the stats list mapper comes from provideMatchDataMapper.
     */
    @Provides
    fun provideMatchUiMapper(
        resourceManager: ResourceManager,
        matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
        personNameUIMapper: PersonNameUIMapper,
        matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
    ) = MatchPlayerStatsUIMapper(
        resourceManager = resourceManager,
        personNameUIMapper = personNameUIMapper,
        matchSquadCommonUIMapper = matchSquadCommonUIMapper,
        matchPlayerStatsListUIMapper = matchPlayerStatsListUIMapper,
    )

    @Provides
    fun provideRankStatsUiMapper(resourceManager: ResourceManager) = RankStatsMapper(resourceManager)

    /**
     * The RankStatsMapper from provideRankStatsUiMapper goes first, then the resource manager.
     */
    @Provides
    fun provideRankStatsMapper(rankStatsMapper: RankStatsMapper, resourceManager: ResourceManager) =
        MatchSquadTeamsTopPlayersUIMapper(rankStatsMapper, resourceManager)

    @Provides
    fun provideTeamUiMapper(resourceManager: ResourceManager) = TeamPopularLineupMapper(resourceManager)

    /**
     * Shares its name with provideSquadMapper(resourceManager) above. Kotlin tells the two apart
     * by parameters and Dagger by return type, and TeamsPopularLineupMapperFactory calls this
     * overload.
     */
    @Provides
    fun provideSquadMapper(teamPopularLineupMapper: TeamPopularLineupMapper, resourceManager: ResourceManager) =
        MatchSquadTeamsPopularLineupUIMapper(teamPopularLineupMapper, resourceManager)

    @Provides
    fun provideResourceMapper(resourceManager: ResourceManager) = MatchSquadTeamsShortInfoUIMapper(resourceManager)

    /**
     * The four mappers are passed positionally in the order line-up, top players, popular line-up,
     * short info, so reordering them here changes which slot each one fills.
     */
    @Provides
    fun provideSquadUiModelMapper(
        matchSquadLineUpMapper: MatchSquadLineUpMapper,
        matchSquadTeamsTopPlayersUIMapper: MatchSquadTeamsTopPlayersUIMapper,
        matchSquadTeamsPopularLineupUIMapper: MatchSquadTeamsPopularLineupUIMapper,
        matchSquadTeamsShortInfoUIMapper: MatchSquadTeamsShortInfoUIMapper,
    ) = MatchSquadScreenUIMapper(
        matchSquadLineUpMapper,
        matchSquadTeamsTopPlayersUIMapper,
        matchSquadTeamsPopularLineupUIMapper,
        matchSquadTeamsShortInfoUIMapper,
    )

    @Provides
    fun provideSquadStateMapper() = SquadExpandedGroupTypeResolver()

    /**
     * The resulting MatchSquadStateUpdater is the type MatchSquadViewModel takes as its
     * screenStateReducer.
     */
    @Provides
    fun provideSquadState(
        matchSquadScreenUIMapper: MatchSquadScreenUIMapper,
        matchPlayerStatsUIMapper: MatchPlayerStatsUIMapper,
        squadExpandedGroupTypeResolver: SquadExpandedGroupTypeResolver,
    ) = MatchSquadStateUpdater(matchSquadScreenUIMapper, matchPlayerStatsUIMapper, squadExpandedGroupTypeResolver)

    /**
     * The parameter order differs from the constructor's order of article source, settings, result
     * handler. The declared return type makes the binding the SquadRepository interface rather
     * than the implementation.
     */
    @Provides
    fun provideSquadRepository(
        resultHandler: ResultHandler,
        articleSource: ArticleSource,
        settingsLocalSource: SettingsLocalSource,
    ): SquadRepository = MatchSquadRepositoryImpl(articleSource, settingsLocalSource, resultHandler)

    /**
     * SquadDataSourceImpl is the import alias for the domain package's MatchSquadRepositoryImpl.
     * The alias keeps it apart from the data package class of the same name used above.
     */
    @Provides
    fun provideSquadInteractor(squadRepository: SquadRepository): SquadDataSource = SquadDataSourceImpl(squadRepository)

    /**
     * Bound as SquadEventHandler, the type of the view model's analytics tracker.
     */
    @Provides
    fun provideSquadAnalytics(analyticsTracker: AnalyticsTracker): SquadEventHandler = SquadEventHandlerImpl(analyticsTracker)
}
