/*
 * Writes rank stats loaded for the ALL selector into state; the stat-select handler calls it with
 * the successful result of its request.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SquadScreenState, *>.reduceStatSelectAll(
    model: SquadViewModel,
    playerStats: PlayerStatsData,
    type: RankStatSelectorType,
) {
    reduce {
        // The attribute is read from state inside reduce rather than passed in, so it falls back
        // to TOTAL_ATT_ASSIST as the request did. The selector type comes from the caller.
        val attribute = state.rankStatsPlayersBottomSheetDialogState.selectedStatAttribute
            ?: PlayerStatAttribute.TOTAL_ATT_ASSIST
        model.stateReducer.showRankStats(
            state = state,
            playerStats = playerStats,
            playerStatAttribute = attribute,
            rankStatSelectorType = type,
        )
    }
}
