package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.onFilterItemSelect(
    stateReducer: PersonStatisticsStateReducer,
    item: PersonStatisticsFilterItem,
    runLoadMatchesStats: () -> Unit,
    runLoadSummaryMatchesStatsWidgetOptional: () -> Unit,
) {
    // The filter selection is reduced before loading starts, so both loaders below launch after
    // the new filter is in state.
    reduce { stateReducer.withFilterSelected(state, item) }
    reduce { stateReducer.withLoadingStarted(state) }
    when (item.filterType) {
        PersonStatisticsFilter.BY_SEASON -> {
            runLoadMatchesStats()
        }
        // Only a tournament filter also reloads the summary widget. A season filter refreshes
        // match stats alone.
        PersonStatisticsFilter.BY_TOURNAMENT -> {
            runLoadMatchesStats()
            runLoadSummaryMatchesStatsWidgetOptional()
        }
    }
}
