/*
 * Applies a line-up and player statistics pair to screen state through the state reducer, inside
 * one Orbit reduce.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reduceStatisticsBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    pair: Pair<LineUp?, PlayerStatsData?>,
) {
    intent.reduce {
        // Either half of the pair may be null, and both are passed through unchanged. How a
        // missing line-up or missing stats is shown is left to reduceStatistics.
        viewModel.stateReducer.reduceStatistics(
            state = state,
            lineUp = pair.first,
            playerStatsData = pair.second,
        )
    }
}
