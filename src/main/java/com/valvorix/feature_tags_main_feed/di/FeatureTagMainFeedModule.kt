/*
 * Supplies the Dagger bindings for the tags main feed: the repository, the interactors, the
 * analytics and a state reducer assembled from per-widget reducers and their UI mappers. Objects
 * are built bottom up: a ResourceManager, DateUtils or data source from the dependencies feeds a
 * mapper, the mapper feeds a widget reducer, and the reducers feed TagsMainFeedStateReducer. No
 * method carries a scope annotation, so Dagger calls a provider again for every request, and no
 * instance created here is shared between two consumers. Formatting helpers are passed as the
 * DateFormatter and NumberFormatter objects instead of being requested from the graph.
 */
package com.valvorix.feature_tags_main_feed.di

import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.mapper.TransfersByTournamentsWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.team_result_position.TeamRankInTournamentMapper
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.TournamentDataSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature_tags_main_feed.data.repository.MainFeedRepositoryImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetTeammatesInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetTeammatesInteractorImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.MainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractorImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalytics
import com.valvorix.feature_tags_main_feed.domain.interactor.impl.GetLatestTransfersInteractorImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.impl.MainFeedInteractorImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.impl.TagMainFeedInteractorImpl
import com.valvorix.feature_tags_main_feed.domain.interactor.analytics.MainFeedAnalyticsImpl
import com.valvorix.feature_tags_main_feed.domain.repository.MainFeedRepository
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerLastMatchStatsMapper
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerRecommendationsMapper
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerStatsMapper
import com.valvorix.feature_tags_main_feed.presentation.state.AdsHeaderBannerReducer
import com.valvorix.feature_tags_main_feed.presentation.state.KeyStatisticReducer
import com.valvorix.feature_tags_main_feed.presentation.state.MatchTeaserReducer
import com.valvorix.feature_tags_main_feed.presentation.state.PlayerLastMatchStatsReducer
import com.valvorix.feature_tags_main_feed.presentation.state.PlayersRecommendationsReducer
import com.valvorix.feature_tags_main_feed.presentation.state.RankingStatsReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TagPlayerInformationReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TagTeamInformationReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TeamRankInTournamentReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TransfersByTournamentWidgetReducer
import com.valvorix.feature_tags_main_feed.presentation.state.TransfersWidgetReducer
import dagger.Module
import dagger.Provides

@Module
internal class FeatureTagMainFeedModule {

    /**
     * This binding and MainFeedInteractor each receive their own MainFeedRepository, so nothing
     * held inside one repository is visible to the other.
     */
    @Provides
    fun provideGetTeammatesInteractor(
        mainFeedRepository: MainFeedRepository
    ): GetTeammatesInteractor {
        return GetTeammatesInteractorImpl(mainFeedRepository)
    }

    /**
     * The three use cases are not provided in this module, so they must reach the graph from
     * outside it. Each is handed on by named argument, so it lands in the constructor parameter of
     * the same name, whatever its type is called.
     */
    @Provides
    fun experienceWidgetTeaserMatchesInteractor(
        getPlayerTeaserMatchesInteractor: MatchStatisticsUseCase,
        getTeamTeaserMatchesInteractor: MatchEventsUseCase,
        getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor
    ): TagMainFeedInteractor {
        return TagMainFeedInteractorImpl(
            getPlayerTeaserMatchesInteractor = getPlayerTeaserMatchesInteractor,
            getTeamTeaserMatchesInteractor = getTeamTeaserMatchesInteractor,
            getTournamentTeaserMatchesInteractor = getTournamentTeaserMatchesInteractor
        )
    }

    /**
     * Dagger binds by return type, not by method name. This method supplies MainFeedInteractor
     * through MainFeedInteractorImpl, while GetTeammatesInteractor is bound to
     * GetTeammatesInteractorImpl.
     */
    @Provides
    fun provideMainFeedInteractor(
        mainFeedRepository: MainFeedRepository,
        adsManager: AdsManager,
        dispatcherProvider: CoroutineDispatchers
    ): MainFeedInteractor {
        // Each request builds a new MainFeedInteractorImpl with a fresh repository from
        // provideMainFeedRepository; the AdsManager and CoroutineDispatchers are passed through as
        // received.
        return MainFeedInteractorImpl(
            mainFeedRepository = mainFeedRepository,
            adsManager = adsManager,
            dispatcherProvider = dispatcherProvider
        )
    }

    /**
     * Three providers in this module ask for a MainFeedRepository: the teammates, main feed and
     * person key-statistic interactors. Each request runs this method again, so each of them holds
     * its own MainFeedRepositoryImpl. The TournamentDataSource parameter goes to the constructor's
     * tournamentDataSource slot.
     */
    @Provides
    fun provideMainFeedRepository(
        tagMainFeedNetworkSource: TournamentDataSource,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
        remoteConfigSource: RemoteConfigSource,
        resultHandler: ResultHandler
    ): MainFeedRepository {
        return MainFeedRepositoryImpl(
            tournamentDataSource = tagMainFeedNetworkSource,
            settingsLocalSource = settingsLocalSource,
            userDataLocalSource = userDataLocalSource,
            remoteConfigSource = remoteConfigSource,
            resultHandler = resultHandler
        )
    }

    /**
     * Collects eleven widget reducers plus a MatchPersonStatsUIMapper into one
     * TagsMainFeedStateReducer, with every argument built by a provider below. Because nothing is
     * scoped, the MatchPersonStatsUIMapper passed here is a different instance from the one built
     * inside PlayerLastMatchStatsMapper for playerLastMatchStatsInjector. The arguments are named,
     * so their order here may differ from the parameter list.
     */
    @Provides
    fun provideMainFeedStateInjector(
        keyStatisticInjector: KeyStatisticReducer,
        rankingStatsInjector: RankingStatsReducer,
        transfersWidgetInjector: TransfersWidgetReducer,
        teaserMatchesInjector: MatchTeaserReducer,
        playersRecommendationsInjector: PlayersRecommendationsReducer,
        teamInformationWidgetInjector: TagTeamInformationReducer,
        teamRankInTournamentWidgetInjector: TeamRankInTournamentReducer,
        playerLastMatchStatsInjector: PlayerLastMatchStatsReducer,
        personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
        headerBannerInjector: AdsHeaderBannerReducer,
        transfersByTournamentsWidgetInjector: TransfersByTournamentWidgetReducer,
        playerInformationWidgetInjector: TagPlayerInformationReducer
    ): TagsMainFeedStateReducer {
        return TagsMainFeedStateReducer(
            keyStatisticInjector = keyStatisticInjector,
            rankingStatsInjector = rankingStatsInjector,
            transfersWidgetInjector = transfersWidgetInjector,
            teaserMatchesInjector = teaserMatchesInjector,
            playersRecommendationsInjector = playersRecommendationsInjector,
            headerBannerInjector = headerBannerInjector,
            teamInformationWidgetInjector = teamInformationWidgetInjector,
            teamRankInTournamentWidgetInjector = teamRankInTournamentWidgetInjector,
            playerLastMatchStatsInjector = playerLastMatchStatsInjector,
            personMatchStatsInfoUIMapper = personMatchStatsInfoUIMapper,
            transfersByTournamentsWidgetInjector = transfersByTournamentsWidgetInjector,
            playerInformationWidgetInjector = playerInformationWidgetInjector
        )
    }

    /**
     * KeyStatisticReducer receives the PlayerStatsMapper from provideKeyStatisticUIMapper, which
     * needs only a ResourceManager.
     */
    @Provides
    fun provideKeyStatisticInjector(keyStatisticUIMapper: PlayerStatsMapper): KeyStatisticReducer {
        return KeyStatisticReducer(keyStatisticUIMapper = keyStatisticUIMapper)
    }

    @Provides
    fun provideKeyStatisticUIMapper(resourceManager: ResourceManager): PlayerStatsMapper {
        return PlayerStatsMapper(resourceManager = resourceManager)
    }

    /**
     * This is the third consumer of MainFeedRepository, and like the other two it gets a
     * repository built for it alone.
     */
    @Provides
    fun providePersonDataWithKeyStatisticInteractor(
        mainFeedRepository: MainFeedRepository
    ): GetPersonDataWithKeyStatisticInteractor {
        return GetPersonDataWithKeyStatisticInteractorImpl(
            mainFeedRepository = mainFeedRepository
        )
    }

    /**
     * RankingStatsReducer takes the RankStatsMapper built just below, and that mapper needs only a
     * ResourceManager.
     */
    @Provides
    fun provideRankingStatsInjector(rankingStatsUIMapper: RankStatsMapper): RankingStatsReducer {
        return RankingStatsReducer(rankingStatsUIMapper = rankingStatsUIMapper)
    }

    @Provides
    fun provideRankingStatsUIMapper(resourceManager: ResourceManager): RankStatsMapper {
        return RankStatsMapper(resourceManager = resourceManager)
    }

    /**
     * All five inputs come from FeatureTagMainFeedDependencies, because none of them is provided in
     * this module.
     */
    @Provides
    fun provideLatestTransfersInteractor(
        getTeamTransfersInteractor: GetTeamTransfersInteractor,
        getTournamentTransfersInteractor: GetTournamentTransfersInteractor,
        getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor,
        getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor,
        transfersUtil: TransfersUtil
    ): GetLatestTransfersInteractor {
        // The team and tournament use cases come in two pairs, one for transfers and one for
        // transfer windows, and TransfersUtil is passed alongside them.
        return GetLatestTransfersInteractorImpl(
            getTeamTransfersInteractor = getTeamTransfersInteractor,
            getTournamentTransfersInteractor = getTournamentTransfersInteractor,
            getTournamentTransferWindowsInteractor = getTournamentTransferWindowsInteractor,
            getTeamTransferWindowsInteractor = getTeamTransferWindowsInteractor,
            transfersUtil = transfersUtil
        )
    }

    /**
     * DateUtils is given to this reducer directly and also, through
     * provideTransfersWidgetUIMapper, to the mapper it wraps.
     */
    @Provides
    fun provideTransfersWidgetInjector(
        widgetUIMapper: TransfersWidgetUIMapper,
        dateFormat: DateUtils
    ): TransfersWidgetReducer {
        return TransfersWidgetReducer(
            transfersWidgetUIMapper = widgetUIMapper,
            dateFormat = dateFormat
        )
    }

    /**
     * The DateUtils parameter, called dateFormat here, goes to the mapper's dateUtils slot.
     * DateFormatter and NumberFormatter are referenced as objects rather than requested, so they
     * stay the same whatever the dependencies supply.
     */
    @Provides
    fun provideTransfersWidgetUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils
    ): TransfersWidgetUIMapper {
        return TransfersWidgetUIMapper(
            resourceManager = resourceManager,
            dateUtils = dateFormat,
            dateFormatter = DateFormatter,
            numberFormatter = NumberFormatter
        )
    }

    /**
     * TransfersByTournamentWidgetReducer depends only on its mapper; unlike
     * TransfersWidgetReducer, it takes no DateUtils of its own.
     */
    @Provides
    fun provideTransfersByTournamentsInjector(
        transfersByTournamentsWidgetUIMapper: TransfersByTournamentsWidgetUIMapper
    ): TransfersByTournamentWidgetReducer {
        return TransfersByTournamentWidgetReducer(transfersByTournamentsWidgetUIMapper = transfersByTournamentsWidgetUIMapper)
    }

    /**
     * Built like TransfersWidgetUIMapper, except that DateUtils goes to the constructor parameter
     * named dateFormat.
     */
    @Provides
    fun provideTransfersByTournamentsWidgetUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils
    ): TransfersByTournamentsWidgetUIMapper {
        return TransfersByTournamentsWidgetUIMapper(
            resourceManager = resourceManager,
            dateFormat = dateFormat,
            dateFormatter = DateFormatter,
            numberFormatter = NumberFormatter
        )
    }

    /**
     * Every request builds a new MatchTeaserMapper, with DateFormatter filling its dateTimeUIUtils
     * parameter.
     */
    @Provides
    fun provideTeaserMatchesUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): MatchTeaserMapper {
        return MatchTeaserMapper(
            dateFormat = dateFormat,
            dateTimeUIUtils = DateFormatter,
            resourceManager = resourceManager
        )
    }

    /**
     * Wraps its own MatchTeaserMapper, separate from the ones held by the MatchPersonStatsUIMapper
     * instances.
     */
    @Provides
    fun provideTeaserMatchesInjector(
        matchTeaserUIMapper: MatchTeaserMapper
    ): MatchTeaserReducer {
        return MatchTeaserReducer(matchTeaserUIMapper = matchTeaserUIMapper)
    }

    /**
     * PlayerTagMapper asks for a TransfersWidgetUIMapper, so provideTransfersWidgetUIMapper runs
     * again, and this mapper holds its own instance, apart from the one inside
     * TransfersWidgetReducer.
     */
    @Provides
    fun provideTagPlayerInformationUIMapper(
        resourceManager: ResourceManager,
        transfersWidgetUIMapper: TransfersWidgetUIMapper
    ): PlayerTagMapper {
        return PlayerTagMapper(
            resourceManager = resourceManager,
            transfersWidgetUIMapper = transfersWidgetUIMapper
        )
    }

    /**
     * Within this module, TagPlayerInformationReducer is the only consumer of PlayerTagMapper.
     */
    @Provides
    fun providePlayerInformationInjector(
        tagPlayerInformationUIMapper: PlayerTagMapper
    ): TagPlayerInformationReducer {
        return TagPlayerInformationReducer(
            tagPlayerInformationUIMapper = tagPlayerInformationUIMapper
        )
    }

    /**
     * PlayerRecommendationsMapper needs only a ResourceManager, and PlayersRecommendationsReducer
     * below is its only consumer here.
     */
    @Provides
    fun providePlayersRecommendationsUIMapper(
        resourceManager: ResourceManager
    ): PlayerRecommendationsMapper {
        return PlayerRecommendationsMapper(
            resourceManager = resourceManager
        )
    }

    @Provides
    fun providePlayersRecommendationsInjector(
        playersRecommendationsUIMapper: PlayerRecommendationsMapper
    ): PlayersRecommendationsReducer {
        return PlayersRecommendationsReducer(
            playersRecommendationsUIMapper = playersRecommendationsUIMapper
        )
    }

    /**
     * TagTeamInformationUIMapper is built from a ResourceManager alone and is used only by
     * TagTeamInformationReducer.
     */
    @Provides
    fun provideTeamInformationUIMapper(
        resourceManager: ResourceManager
    ): TagTeamInformationUIMapper {
        return TagTeamInformationUIMapper(resourceManager = resourceManager)
    }

    @Provides
    fun provideTeamInformationInjector(
        teamInformationUIMapper: TagTeamInformationUIMapper
    ): TagTeamInformationReducer {
        return TagTeamInformationReducer(tagTeamInformationUIMapper = teamInformationUIMapper)
    }

    /**
     * TeamRankInTournamentMapper receives DateFormatter as its dateTimeUIUtils parameter.
     */
    @Provides
    fun provideTeamResultPositionUIMapper(
        resourceManager: ResourceManager
    ): TeamRankInTournamentMapper {
        return TeamRankInTournamentMapper(dateTimeUIUtils = DateFormatter)
    }

    @Provides
    fun provideTeamRankInTournamentInjector(
        teamRankInTournamentUIMapper: TeamRankInTournamentMapper
    ): TeamRankInTournamentReducer {
        return TeamRankInTournamentReducer(teamRankInTournamentUIMapper = teamRankInTournamentUIMapper)
    }

    /**
     * This reducer heads the deepest chain in the module: the reducer, then
     * PlayerLastMatchStatsMapper, then MatchPersonStatsUIMapper, then MatchTeaserMapper and
     * MatchPlayerStatsListUIMapper.
     */
    @Provides
    fun providePlayerLastMatchStatsInjector(
        playerLastMatchStatsWidgetUIMapper: PlayerLastMatchStatsMapper
    ): PlayerLastMatchStatsReducer {
        return PlayerLastMatchStatsReducer(
            playerLastMatchStatsWidgetUIMapper = playerLastMatchStatsWidgetUIMapper
        )
    }

    /**
     * Both parameters are built fresh, and the MatchPersonStatsUIMapper holds yet another
     * MatchPlayerStatsListUIMapper, so this mapper reaches two separate instances of it. Counting
     * the MatchPersonStatsUIMapper passed directly to TagsMainFeedStateReducer, one state reducer
     * ends up with three.
     */
    @Provides
    fun providePlayerLastMatchStatsUIMapper(
        personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
        matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper
    ): PlayerLastMatchStatsMapper {
        return PlayerLastMatchStatsMapper(
            personMatchStatsInfoUIMapper = personMatchStatsInfoUIMapper,
            matchPlayerStatsListUIMapper = matchPlayerStatsListUIMapper
        )
    }

    /**
     * Each call builds a new MatchTeaserMapper and a new MatchPlayerStatsListUIMapper for it. For
     * one TagsMainFeedStateReducer, this runs twice: once for its personMatchStatsInfoUIMapper and
     * once inside PlayerLastMatchStatsMapper. Together with MatchTeaserReducer, that makes three
     * MatchTeaserMapper objects.
     */
    @Provides
    fun providePersonMatchStatsInfoUIMapper(
        matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
        matchTeaserUIMapper: MatchTeaserMapper,
        resourceManager: ResourceManager
    ): MatchPersonStatsUIMapper {
        return MatchPersonStatsUIMapper(
            matchTeaserUIMapper = matchTeaserUIMapper,
            matchPlayerStatsListUIMapper = matchPlayerStatsListUIMapper,
            resourceManager = resourceManager
        )
    }

    /**
     * With no inputs, every request simply yields a new MatchPlayerStatsListUIMapper.
     */
    @Provides
    fun providePlayerMatchStatsListUIMapper(): MatchPlayerStatsListUIMapper {
        return MatchPlayerStatsListUIMapper()
    }

    /**
     * AdsHeaderBannerReducer is built with no constructor arguments, so it needs nothing from the
     * graph.
     */
    @Provides
    fun provideHeaderBannerInjector(): AdsHeaderBannerReducer {
        return AdsHeaderBannerReducer()
    }

    /**
     * MainFeedAnalyticsImpl wraps the AnalyticsTracker it receives, and each request gets a new
     * wrapper.
     */
    @Provides
    fun provideMainFeedAnalytics(analytics: AnalyticsTracker): MainFeedAnalytics {
        return MainFeedAnalyticsImpl(analytics = analytics)
    }
}
