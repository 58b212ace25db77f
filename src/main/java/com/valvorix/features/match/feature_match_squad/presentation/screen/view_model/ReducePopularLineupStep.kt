/*
 * Writes a pair of popular lineups into the screen state through the view model's reducer, inside
 * the Orbit intent given at construction.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReducePopularLineupStep(
    private val intent: SimpleSyntax<MatchSquadScreenState, *>,
    private val viewModel: MatchSquadViewModel,

    ) {

    suspend operator fun invoke(data: Pair<TeamPopularLineup, TeamPopularLineup>) {
        // The first item is taken as home and the second as away, so callers must keep that order.
        val (home, away) = data
        intent.reduce {
            viewModel.screenStateReducer.setPopularLineups(state, home, away)
        }
    }
}
