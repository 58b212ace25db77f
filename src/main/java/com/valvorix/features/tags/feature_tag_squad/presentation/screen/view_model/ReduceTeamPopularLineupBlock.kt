/*
 * Stores the team's popular line-up in screen state through the state reducer, within a single
 * Orbit reduce.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reduceTeamPopularLineupBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    lineup: TeamPopularLineup?,
) {
    intent.reduce {
        // A null lineup is forwarded as is, so reduceTeamPopularLineup decides what an absent
        // popular line-up means for the screen.
        viewModel.stateReducer.reduceTeamPopularLineup(
            state = state,
            lineUp = lineup,
        )
    }
}
