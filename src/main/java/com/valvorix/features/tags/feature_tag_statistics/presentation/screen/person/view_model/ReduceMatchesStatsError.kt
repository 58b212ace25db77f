/*
 * Moves the screen into its match-stats error state through stateReducer. Only the current state
 * is passed to the reducer; the Throwable is not passed on.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> PersonStatisticsViewModel.reduceMatchesStatsError(
    syntax: SimpleSyntax<PersonStatisticsScreenState, SE>,
    error: Throwable
) {
    syntax.reduce { stateReducer.matchesStatsError(state) }
}
