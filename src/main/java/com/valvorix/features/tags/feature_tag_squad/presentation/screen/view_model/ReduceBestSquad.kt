/*
 * Applies player statistics to screen state by handing the current state and the PlayerStatsData
 * to the reducer's reduceBestSquad inside an Orbit reduce, so observers receive the returned
 * state.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceBestSquad(
    intent: SimpleSyntax<SquadScreenState, *>,
    playerStatsData: PlayerStatsData
) {
    intent.reduce { stateReducer.reduceBestSquad(state, playerStatsData) }
}
