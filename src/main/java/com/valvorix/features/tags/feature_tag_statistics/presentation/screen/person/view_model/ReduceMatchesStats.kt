/*
 * Stores loaded person match statistics in the screen state through stateReducer, then starts the
 * optional summary-widget load.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> PersonStatisticsViewModel.reduceMatchesStats(
    syntax: SimpleSyntax<PersonStatisticsScreenState, SE>,
    stats: PersonStatisticsDataModel
) {
    syntax.reduce { stateReducer.matchesStats(state, stats) }
    // This call comes after the reduce, so the widget load starts with the new stats already in
    // state.
    runLoadSummaryMatchesStatsWidgetOptional()
}
