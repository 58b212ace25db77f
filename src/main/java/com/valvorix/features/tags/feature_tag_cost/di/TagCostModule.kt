/*
 * Builds the tag cost object graph for Dagger. Three network sources and a ResultHandler feed one
 * TagCostRepository, which four adapter classes expose as separate domain interfaces, while an
 * AnalyticsTracker backs three screen-specific trackers. ResourceManager, DateUtils and the
 * NumberFormatter and DateFormatter objects are composed bottom-up into widget mappers, then
 * screen mappers, then state reducers and TopCostTournamentsState. No binding is scoped, so Dagger
 * calls the matching method again for every injection site. Inputs not provided here must come
 * from TagCostDependencies or an @Inject constructor.
 */
package com.valvorix.features.tags.feature_tag_cost.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TournamentTagMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.CountrySource
import com.valvorix.core.core_network.source.ProfileSource
import com.valvorix.core.core_network.source.StatsSource
import com.valvorix.features.tags.feature_tag_cost.data.CostPersonRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryImpl
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryWrapper
import com.valvorix.features.tags.feature_tag_cost.data.CostTeamRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.CostTournamentRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.PersonCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.data.TeamCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.data.TournamentCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostCallback
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostDetailsLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostHistoryLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostListener
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostMarker
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostObserver
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostSummaryLoader
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.TeamCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonCostWidgetsUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonFinancialComparisonMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCostUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamFinancialComparisonWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.mapper.TopCostTournamentsUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.state.TopCostTournamentsState
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCostTableUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentScreenUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer
import dagger.Module
import dagger.Provides

/**
 * The component factory never passes a module instance, so Dagger builds this class through its
 * no-argument constructor. It is internal, so only code in the same Kotlin module can name it.
 */
@Module
internal class TagCostModule {

    /**
     * Each request builds new state around a new TopCostTournamentsUIMapper, which the method
     * below creates.
     */
    @Provides
    fun provideTopTournamentsState(
        topCostTournamentsUIMapper: TopCostTournamentsUIMapper,
    ): TopCostTournamentsState {
        return TopCostTournamentsState(topCostTournamentsUIMapper)
    }

    @Provides
    fun provideTopTournamentsMapper(
        resourceManager: ResourceManager
    ): TopCostTournamentsUIMapper {
        return TopCostTournamentsUIMapper(resourceManager)
    }

    /**
     * Binds TagCostCallback to the tournament tracker. Dagger keys bindings by return type, so
     * code that injects TournamentCostAnalyticsTracker directly would not get it from this method.
     */
    @Provides
    fun provideTagCostAnalytics(analytics: AnalyticsTracker): TagCostCallback {
        return TournamentCostAnalyticsTracker(analytics = analytics)
    }

    /**
     * The DateUtils parameter is named dateFormat but fills dateUtils. Date and number formatting
     * use the DateFormatter and NumberFormatter objects, which are referenced directly rather than
     * injected.
     */
    @Provides
    fun provideTransfersWidgetUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils,
    ): TransfersWidgetUIMapper {
        return TransfersWidgetUIMapper(
            resourceManager = resourceManager,
            dateUtils = dateFormat,
            dateFormatter = DateFormatter,
            numberFormatter = NumberFormatter,
        )
    }

    /**
     * Only ResourceManager is injected; NumberFormatter fills priceFormatUIUtil, as in the other
     * price mappers below.
     */
    @Provides
    fun provideCostInsightsWidgetUIMapper(
        resourceManager: ResourceManager,
    ): CostInsightsWidgetUIMapper {
        return CostInsightsWidgetUIMapper(
            resourceManager = resourceManager,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * The parameter names do not match the source types: ProfileSource fills the team slot,
     * StatsSource the tournament slot and CountrySource the person slot. Swapping the named
     * arguments would hand each slot a different source.
     */
    @Provides
    fun provideCostRepository(
        tagCostTeamNetworkSource: ProfileSource,
        tagCostTournamentNetworkSource: StatsSource,
        tagCostPersonNetworkSource: CountrySource,
        resultHandler: ResultHandler,
    ): TagCostRepository {
        // This binding is unscoped, so each of the four adapter bindings below gets its own
        // CostRepositoryImpl, and any state kept inside it is not shared between them.
        return CostRepositoryImpl(
            costTeamNetworkSource = tagCostTeamNetworkSource,
            costTournamentNetworkSource = tagCostTournamentNetworkSource,
            costPersonNetworkSource = tagCostPersonNetworkSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * TagCostDetailsLoader is served by the person adapter over the repository binding.
     */
    @Provides
    fun provideTagCostDetailsLoader(repository: TagCostRepository): TagCostDetailsLoader {
        return CostPersonRepositoryAdapter(repository = repository)
    }

    /**
     * TagCostHistoryLoader is served by the team adapter; its parameter has a different name but
     * receives the same TagCostRepository binding.
     */
    @Provides
    fun provideTagCostHistoryLoader(costRepository: TagCostRepository): TagCostHistoryLoader {
        return CostTeamRepositoryAdapter(costRepository = costRepository)
    }

    /**
     * TagCostMarker is the one domain interface here backed by a wrapper rather than a per-entity
     * adapter.
     */
    @Provides
    fun provideTagCostMarker(costRepository: TagCostRepository): TagCostMarker {
        return CostRepositoryWrapper(costRepository = costRepository)
    }

    /**
     * TagCostSummaryLoader goes to the tournament adapter, completing the four interfaces over one
     * repository type.
     */
    @Provides
    fun provideTagCostSummaryLoader(repository: TagCostRepository): TagCostSummaryLoader {
        return CostTournamentRepositoryAdapter(repository = repository)
    }

    /**
     * TagCostListener carries person analytics, TagCostCallback carries tournament analytics and
     * TagCostObserver carries team analytics; all three wrap an AnalyticsTracker.
     */
    @Provides
    fun provideTagCostListener(analytics: AnalyticsTracker): TagCostListener {
        return PersonCostAnalyticsTracker(analytics = analytics)
    }

    /**
     * All three screen mappers (person, tournament and team) request this mapper, and each gets
     * its own instance because the binding is unscoped.
     */
    @Provides
    fun providePlayerCostChartWidgetUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils,
    ): PlayerCostChartWidgetUIMapper {
        return PlayerCostChartWidgetUIMapper(
            resourceManager = resourceManager,
            dateFormat = dateFormat,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * The team reducer depends only on TeamCostUIMapper, so every team widget mapper reaches it
     * through that one object.
     */
    @Provides
    fun provideTeamCostState(teamCostUIMapper: TeamCostUIMapper): ScreenStateReducer {
        return ScreenStateReducer(teamCostUIMapper = teamCostUIMapper)
    }

    @Provides
    fun provideTagPersonCommonInfoWidgetUIMapper(
        resourceManager: ResourceManager,
    ): TagPersonCommonInfoWidgetUIMapper {
        return TagPersonCommonInfoWidgetUIMapper(
            resourceManager = resourceManager,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * Has the same constructor shape as the common-info mapper above: a ResourceManager plus
     * NumberFormatter as the price formatter.
     */
    @Provides
    fun provideTagPersonCostInsightsWidgetUIMapper(
        resourceManager: ResourceManager,
    ): TagPersonCostInsightsWidgetUIMapper {
        return TagPersonCostInsightsWidgetUIMapper(
            resourceManager = resourceManager,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * The composite mapper provided next feeds this reducer; Dagger resolves dependencies by type,
     * so the order of methods in this class does not matter.
     */
    @Provides
    fun providePersonCostState(personCostUIMapper: PersonCostWidgetsUIMapper): TagPersonCostStateReducer {
        return TagPersonCostStateReducer(personCostUIMapper = personCostUIMapper)
    }

    /**
     * Combines five person widget mappers into one. The arguments are named, so the order of this
     * parameter list does not have to match the order of the call.
     */
    @Provides
    fun providePersonCostUIMapper(
        playerCostChartWidgetUIMapper: PlayerCostChartWidgetUIMapper,
        playerInformationUIMapper: PlayerTagMapper,
        tagPersonCommonInfoWidgetUIMapper: TagPersonCommonInfoWidgetUIMapper,
        financeComparisonWidgetUIMapper: PersonFinancialComparisonMapper,
        personCostInsightsWidgetUIMapper: TagPersonCostInsightsWidgetUIMapper,
    ): PersonCostWidgetsUIMapper {
        return PersonCostWidgetsUIMapper(
            playerInformationUIMapper = playerInformationUIMapper,
            playerCostChartWidgetUIMapper = playerCostChartWidgetUIMapper,
            commonInfoWidgetUIMapper = tagPersonCommonInfoWidgetUIMapper,
            financeComparisonWidgetUIMapper = financeComparisonWidgetUIMapper,
            personCostInsightsWidgetUIMapper = personCostInsightsWidgetUIMapper,
        )
    }

    /**
     * Needs only ResourceManager, unlike the price mappers here, which also take NumberFormatter.
     */
    @Provides
    fun providePersonFinanceComparisonUIMapper(resourceManager: ResourceManager): PersonFinancialComparisonMapper {
        return PersonFinancialComparisonMapper(resourceManager = resourceManager)
    }

    /**
     * Player information mapping reuses TransfersWidgetUIMapper, so the formatter setup in
     * provideTransfersWidgetUIMapper reaches the person composite through this mapper.
     */
    @Provides
    fun provideTagPlayerInformationUIMapper(
        resourceManager: ResourceManager,
        transfersWidgetUIMapper: TransfersWidgetUIMapper,
    ): PlayerTagMapper {
        return PlayerTagMapper(
            resourceManager = resourceManager,
            transfersWidgetUIMapper = transfersWidgetUIMapper,
        )
    }

    /**
     * TeamCostUIMapper uses this mapper; it takes ResourceManager positionally as its only
     * argument.
     */
    @Provides
    fun provideTagTeamInformationUIMapper(resourceManager: ResourceManager): TagTeamInformationUIMapper {
        return TagTeamInformationUIMapper(resourceManager)
    }

    /**
     * The arguments are positional, ResourceManager first and NumberFormatter second, so a change
     * to the constructor order needs this call and the cost table call below changed too.
     */
    @Provides
    fun provideTagTournamentCommonInfoWidgetUIMapper(
        resourceManager: ResourceManager,
    ): TagTournamentCommonInfoWidgetUIMapper {
        return TagTournamentCommonInfoWidgetUIMapper(resourceManager, NumberFormatter)
    }

    /**
     * This reducer's mapper pulls in six widget mappers, more than any other composite in this
     * class.
     */
    @Provides
    fun provideTournamentCostState(uiMapper: TagTournamentScreenUIMapper): TagTournamentCostStateReducer {
        return TagTournamentCostStateReducer(uiMapper = uiMapper)
    }

    @Provides
    fun provideTagTournamentCostTableUIMapper(
        resourceManager: ResourceManager,
    ): TagTournamentCostTableUIMapper {
        return TagTournamentCostTableUIMapper(resourceManager, NumberFormatter)
    }

    /**
     * This is the only composite here that uses TeamCostChartWidgetUIMapper and
     * TournamentTagMapper. Parameter names differ from the constructor's: for example,
     * tagTournamentCostTableUIMapper feeds costTableUIMapper.
     */
    @Provides
    fun provideTournamentCostUIMapper(
        tagTournamentCostTableUIMapper: TagTournamentCostTableUIMapper,
        costInsightsWidgetUIMapper: CostInsightsWidgetUIMapper,
        playerCostChartWidgetUIMapper: PlayerCostChartWidgetUIMapper,
        teamCostChartWidgetUIMapper: TeamCostChartWidgetUIMapper,
        tagTournamentInformationUIMapper: TournamentTagMapper,
        tagCommonInfoWidgetUIMapper: TagTournamentCommonInfoWidgetUIMapper,
    ): TagTournamentScreenUIMapper {
        return TagTournamentScreenUIMapper(
            costTableUIMapper = tagTournamentCostTableUIMapper,
            playerCostChartUIMapper = playerCostChartWidgetUIMapper,
            costInsightsUIMapper = costInsightsWidgetUIMapper,
            teamCostChartUIMapper = teamCostChartWidgetUIMapper,
            tournamentInformationUIMapper = tagTournamentInformationUIMapper,
            commonInfoUIMapper = tagCommonInfoWidgetUIMapper,
        )
    }

    @Provides
    fun provideTagTournamentInformationUIMapper(
        resourceManager: ResourceManager,
    ): TournamentTagMapper {
        return TournamentTagMapper(resourceManager = resourceManager)
    }

    /**
     * Follows the same ResourceManager plus NumberFormatter pattern as the person and tournament
     * common-info mappers.
     */
    @Provides
    fun provideTeamCommonInfoWidgetUIMapper(resourceManager: ResourceManager): TeamCommonInfoWidgetUIMapper {
        return TeamCommonInfoWidgetUIMapper(
            resourceManager = resourceManager,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * Anything injecting TagCostObserver receives a new TeamCostAnalyticsTracker.
     */
    @Provides
    fun provideTeamCostAnalytics(analytics: AnalyticsTracker): TagCostObserver {
        return TeamCostAnalyticsTracker(analytics = analytics)
    }

    /**
     * The team composite requests CostInsightsWidgetUIMapper, as the tournament composite does,
     * and each request builds a new instance.
     */
    @Provides
    fun provideTeamCostUIMapper(
        playerCostChartWidgetUIMapper: PlayerCostChartWidgetUIMapper,
        tagTeamInformationUIMapper: TagTeamInformationUIMapper,
        teamCommonInfoWidgetUIMapper: TeamCommonInfoWidgetUIMapper,
        teamFinancialComparisonWidgetUIMapper: TeamFinancialComparisonWidgetUIMapper,
        costInsightsWidgetUIMapper: CostInsightsWidgetUIMapper,
    ): TeamCostUIMapper {
        return TeamCostUIMapper(
            playerCostChartWidgetUIMapper = playerCostChartWidgetUIMapper,
            tagTeamInformationUIMapper = tagTeamInformationUIMapper,
            teamCommonInfoWidgetUIMapper = teamCommonInfoWidgetUIMapper,
            costInsightsWidgetUIMapper = costInsightsWidgetUIMapper,
            teamFinancialComparisonWidgetUIMapper = teamFinancialComparisonWidgetUIMapper,
        )
    }

    /**
     * Binds TeamCostChartWidgetUIMapper, which in this class only the tournament screen mapper
     * consumes.
     */
    @Provides
    fun provideCostChartUIMapper(resourceManager: ResourceManager): TeamCostChartWidgetUIMapper {
        return TeamCostChartWidgetUIMapper(
            resourceManager = resourceManager,
            priceFormatUIUtil = NumberFormatter,
        )
    }

    /**
     * Takes ResourceManager positionally and no number formatter, like the person comparison
     * mapper.
     */
    @Provides
    fun provideTeamFinanceComparisonUIMapper(resourceManager: ResourceManager): TeamFinancialComparisonWidgetUIMapper {
        return TeamFinancialComparisonWidgetUIMapper(resourceManager)
    }
}
