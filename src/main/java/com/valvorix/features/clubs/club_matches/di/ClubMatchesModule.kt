/*
 * Tells Dagger how to build the club matches screen's mappers, state reducers and analytics, each
 * under ClubMatchesScope so one instance is shared per component. The providers chain:
 * PlayoffDuelMapper feeds TableContentMapper, which feeds the table-package ClubMatchesUiMapper,
 * which together with TableSelectionMapper builds TableStateReducer. Separately,
 * ClubMatchesFilterMapper and MatchTeaserMapper build ClubMatchesUIMapper for
 * ClubMatchesStateReducer. DateUtils, ResourceManager and AnalyticsTracker are not provided by
 * this module.
 */
package com.valvorix.features.clubs.club_matches.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableLegendMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalyticsImpl
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesFilterMapper
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesUIMapper
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.ClubMatchesUiMapper
import com.valvorix.features.clubs.club_matches.presentation.mapper.table.TableSelectionMapper
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenStateMapper
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesFilterReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.SeasonSelectionStateReducer
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TableStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class ClubMatchesModule {

    /**
     * Dagger binds by return type, so provider and parameter names such as
     * provideFilterStateSynchronizer or filtersUIMapper need not match their types and have no
     * effect on wiring.
     */
    @ClubMatchesScope
    @Provides
    fun provideFilterStateSynchronizer(): SeasonSelectionStateReducer {
        return SeasonSelectionStateReducer()
    }

    @ClubMatchesScope
    @Provides
    fun provideMatchesScreenHelper(): ClubMatchesScreenStateMapper {
        return ClubMatchesScreenStateMapper()
    }

    @ClubMatchesScope
    @Provides
    fun provideMatchTeaserUIMapper(
        dateFormat: DateUtils,
        resourceManager: ResourceManager,
    ): MatchTeaserMapper {
        // DateFormatter is referenced by name as an object and passed directly rather than
        // injected; the playoff mapper and filter reducer providers do the same.
        return MatchTeaserMapper(
            dateFormat = dateFormat,
            dateTimeUIUtils = DateFormatter,
            resourceManager = resourceManager
        )
    }

    @ClubMatchesScope
    @Provides
    fun providePlayoffDuelUIMapper(
        resourceManager: ResourceManager,
        dateFormat: DateUtils,
    ): PlayoffDuelMapper {
        // The arguments are positional, so their order has to follow PlayoffDuelMapper's
        // constructor: formatter, date utils, then resource manager.
        return PlayoffDuelMapper(DateFormatter, dateFormat, resourceManager)
    }

    @ClubMatchesScope
    @Provides
    fun provideTableUIMapper(
        resourceManager: ResourceManager,
        playoffDuelsUIMapper: PlayoffDuelMapper,
    ): TableContentMapper {
        // Receives the same scoped PlayoffDuelMapper instance that providePlayoffDuelUIMapper
        // builds.
        return TableContentMapper(resourceManager, playoffDuelsUIMapper)
    }

    @ClubMatchesScope
    @Provides
    fun provideTeamTableStageFinder(): TableSelectionMapper = TableSelectionMapper()

    /**
     * The uiMapper here is the table-package ClubMatchesUiMapper, a different type from
     * ClubMatchesUIMapper in the mapper package. Dagger tells them apart only by type, so
     * confusing the two changes which provider runs.
     */
    @ClubMatchesScope
    @Provides
    fun provideTeamTableState(
        uiMapper: ClubMatchesUiMapper,
        teamTableStageFinder: TableSelectionMapper,
    ): TableStateReducer = TableStateReducer(uiMapper, teamTableStageFinder)

    /**
     * TableUiMapper is built inline, with TableLegendMapper passed as an object, so it is not
     * available for injection elsewhere in this component.
     */
    @ClubMatchesScope
    @Provides
    fun provideTableFiltersUIMapper(
        filtersUIMapper: TableContentMapper,
        resourceManager: ResourceManager,
    ): ClubMatchesUiMapper = ClubMatchesUiMapper(filtersUIMapper, TableUiMapper(resourceManager, TableLegendMapper))

    /**
     * Consumers depend on the ClubMatchesAnalytics interface, while the tracker-backed
     * implementation stays behind this provider.
     */
    @ClubMatchesScope
    @Provides
    fun provideClubMatchesAnalytics(analytics: AnalyticsTracker): ClubMatchesAnalytics =
        ClubMatchesAnalyticsImpl(analytics)

    @ClubMatchesScope
    @Provides
    fun provideTeamMatchesFiltersUIMapper(resourceManager: ResourceManager): ClubMatchesFilterMapper {
        return ClubMatchesFilterMapper(resourceManager)
    }

    /**
     * Reuses the scoped SeasonSelectionStateReducer, so this filter reducer shares that instance
     * with anything else that injects it.
     */
    @ClubMatchesScope
    @Provides
    fun provideClubMatchesState(
        dateFormat: DateUtils,
        filterStateSynchronizer: SeasonSelectionStateReducer,
    ): ClubMatchesFilterReducer = ClubMatchesFilterReducer(
        filterStateSynchronizer = filterStateSynchronizer,
        dateTimeUIUtils = DateFormatter,
        dateFormat = dateFormat
    )

    @ClubMatchesScope
    @Provides
    fun provideTagMatchesState(tagMatchesUIMapper: ClubMatchesUIMapper): ClubMatchesStateReducer =
        ClubMatchesStateReducer(tagMatchesUIMapper)

    /**
     * Feeds ClubMatchesStateReducer above; Dagger orders provider calls by dependency, not by
     * their position in this class.
     */
    @ClubMatchesScope
    @Provides
    fun provideTagMatchesUIMapper(
        teamMatchesFiltersUIMapper: ClubMatchesFilterMapper,
        matchTeaserUIMapper: MatchTeaserMapper,
    ): ClubMatchesUIMapper =
        ClubMatchesUIMapper(
            tagMatchesFiltersUIMapper = teamMatchesFiltersUIMapper,
            matchTeaserUIMapper = matchTeaserUIMapper
        )
}
