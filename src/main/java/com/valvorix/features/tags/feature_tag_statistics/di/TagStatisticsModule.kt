/*
 * Dagger providers that build the mapper chain behind the statistics screens. Leaf mappers are
 * built from ResourceManager and DateUtils, mid-level mappers are composed from them, and the two
 * reducers sit at the top. None of the providers is scoped, so every injection builds a fresh
 * instance of each chain.
 */
package com.valvorix.features.tags.feature_tag_statistics.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsLabelMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.TeamRankStatsMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics.TagStatisticsAnalyticsImpl
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.PersonStatisticsFilterPanelMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.PlayerSummaryStatsMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.TagPersonStatisticsMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper.TagPersonStatisticsTableMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsReducer
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.mapper.TournamentStatisticsMapper
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class TagStatisticsModule {

    /**
     * Takes no arguments; here it is used only as an input to provideMatchStatsInfoUIMapper.
     */
    @Provides
    fun provideMatchPlayerStatsListUIMapper(): MatchPlayerStatsListUIMapper {
        return MatchPlayerStatsListUIMapper()
    }

    @Provides
    fun provideMatchTeaserUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager
    ): MatchTeaserMapper {
        // DateFormatter is passed as a direct object reference rather than taken from the graph,
        // so it cannot be swapped through injection.
        return MatchTeaserMapper(dateFormat, DateFormatter, resourceManager)
    }

    @Provides
    fun provideMatchStatsInfoUIMapper(
        matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
        matchTeaserUIMapper: MatchTeaserMapper,
        resourceManager: ResourceManager
    ): MatchPersonStatsUIMapper {
        // The constructor order is teaser mapper first, then the player stats list mapper, which
        // is the reverse of this method's parameter order; keep that in mind when adding
        // arguments.
        return MatchPersonStatsUIMapper(
            matchTeaserUIMapper,
            matchPlayerStatsListUIMapper,
            resourceManager
        )
    }

    /**
     * Builds the person screen reducer from the person statistics mapper (assembled in
     * providePersonStatisticsUIMapper) and the match stats mapper from
     * provideMatchStatsInfoUIMapper.
     */
    @Provides
    fun providePersonStatisticsState(
        personStatisticsUIMapper: TagPersonStatisticsMapper,
        personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
    ): PersonStatisticsReducer {
        return PersonStatisticsReducer(
            personStatisticsUIMapper,
            personMatchStatsInfoUIMapper
        )
    }

    /**
     * Produces the player rank mapper used by the tournament reducer; it shares the label mapper
     * type with the team and group rank mappers.
     */
    @Provides
    fun provideBottomSheetDialogUIMapper(
        resourceManager: ResourceManager,
        rankStatsAttributeMapper: RankStatsLabelMapper,
    ): PlayerRankStatsMapper {
        return PlayerRankStatsMapper(resourceManager, rankStatsAttributeMapper)
    }

    /**
     * RankStatsLabelMapper feeds three providers: player rank, team rank and rank group. Because
     * this provider is unscoped, each of them receives its own instance.
     */
    @Provides
    fun provideRankStatsAttributeMapper(
        resourceManager: ResourceManager
    ): RankStatsLabelMapper {
        return RankStatsLabelMapper(resourceManager)
    }

    @Provides
    fun provideRankStatsUIMapper(
        resourceManager: ResourceManager,
        rankStatsAttributeMapper: RankStatsLabelMapper,
    ): RankStatsGroupMapper {
        return RankStatsGroupMapper(resourceManager, rankStatsAttributeMapper)
    }

    /**
     * Builds the tournament screen reducer from three mappers: the tournament statistics mapper,
     * the player rank mapper and the team rank mapper.
     */
    @Provides
    fun provideTournamentStatisticsState(
        statisticsTournamentUIMapper: TournamentStatisticsMapper,
        bottomSheetDialogUIMapper: PlayerRankStatsMapper,
        teamsBottomSheetDialogUIMapper: TeamRankStatsMapper,
    ): TournamentStatisticsStateReducer {
        return TournamentStatisticsStateReducer(
            statisticsTournamentUIMapper,
            bottomSheetDialogUIMapper,
            teamsBottomSheetDialogUIMapper
        )
    }

    /**
     * The tournament mapper receives its rank group mapper through provideRankStatsUIMapper, so it
     * also depends on the label mapper.
     */
    @Provides
    fun provideStatisticsTournamentUIMapper(
        resourceManager: ResourceManager,
        rankStatsUIMapper: RankStatsGroupMapper
    ): TournamentStatisticsMapper {
        return TournamentStatisticsMapper(resourceManager, rankStatsUIMapper)
    }

    /**
     * Together with the summary and table mappers below, this feeds
     * providePersonStatisticsUIMapper.
     */
    @Provides
    fun provideTagPersonStatisticsFiltersUIMapper(
        resourceManager: ResourceManager
    ): PersonStatisticsFilterPanelMapper {
        return PersonStatisticsFilterPanelMapper(resourceManager)
    }

    @Provides
    fun provideTagPersonStatisticsSummaryStatsUIMapper(
        resourceManager: ResourceManager
    ): PlayerSummaryStatsMapper {
        return PlayerSummaryStatsMapper(resourceManager)
    }

    /**
     * Besides the person statistics mapper, only this leaf mapper and provideMatchTeaserUIMapper
     * need DateUtils.
     */
    @Provides
    fun provideTagPersonStatisticsTableUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils
    ): TagPersonStatisticsTableMapper {
        return TagPersonStatisticsTableMapper(resourceManager, dateFormat)
    }

    /**
     * Combines the filter panel, table and summary mappers, plus ResourceManager, into the mapper
     * that the person reducer uses.
     */
    @Provides
    fun providePersonStatisticsUIMapper(
        tagPersonStatisticsFiltersUIMapper: PersonStatisticsFilterPanelMapper,
        tagPersonStatisticsTableUIMapper: TagPersonStatisticsTableMapper,
        tagPersonStatisticsSummaryStatsUIMapper: PlayerSummaryStatsMapper,
        resourceManager: ResourceManager
    ): TagPersonStatisticsMapper {
        return TagPersonStatisticsMapper(
            tagPersonStatisticsFiltersUIMapper,
            tagPersonStatisticsTableUIMapper,
            tagPersonStatisticsSummaryStatsUIMapper,
            resourceManager
        )
    }

    /**
     * Binds the analytics interactor interface to TagStatisticsAnalyticsImpl, which wraps the
     * AnalyticsTracker supplied by the dependencies.
     */
    @Provides
    fun provideAnalyticsInteractor(analytics: AnalyticsTracker): TagStatisticsAnalyticsInteractor {
        return TagStatisticsAnalyticsImpl(analytics)
    }

    /**
     * Team counterpart of provideBottomSheetDialogUIMapper, built from the same two inputs and
     * used only by the tournament reducer.
     */
    @Provides
    fun provideTeamsBottomSheetDialogUIMapper(
        resourceManager: ResourceManager,
        rankStatsAttributeMapper: RankStatsLabelMapper,
    ): TeamRankStatsMapper {
        return TeamRankStatsMapper(resourceManager, rankStatsAttributeMapper)
    }

}
