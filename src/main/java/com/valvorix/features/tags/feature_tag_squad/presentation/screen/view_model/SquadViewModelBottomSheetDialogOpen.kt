/*
 * Reduces Squad state when the rank-stats bottom sheet opens, handing the new state to the view
 * model's state reducer.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SquadScreenState, *>.reduceBottomSheetOpen(
    model: SquadViewModel,
    playerStats: PlayerStatsData,
    attribute: PlayerStatAttribute,
) {
    reduce {
        // The selector type is not a parameter here; it comes from the sheet's current
        // selectedAttribute, so opening the sheet keeps whichever selector it last held.
        model.stateReducer.showRankStats(
            state = state,
            playerStats = playerStats,
            playerStatAttribute = attribute,
            rankStatSelectorType = state.rankStatsPlayersBottomSheetDialogState.selectedAttribute,
        )
    }
}
