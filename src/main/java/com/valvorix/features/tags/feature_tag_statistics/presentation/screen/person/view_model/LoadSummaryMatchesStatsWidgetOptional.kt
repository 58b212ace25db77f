package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.loadSummaryMatchesStatsWidgetOptional(
    stateReducer: PersonStatisticsStateReducer,
    summaryStats: SummaryMatchesStatsData,
) {
    // Applies summary stats that were already fetched to state. Nothing here fetches or starts a
    // load.
    reduce { stateReducer.withSummaryMatchesStats(state, summaryStats) }
}
