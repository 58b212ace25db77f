/*
 * Writes rank stats loaded for the PER_GAME selector into state; the stat-select handler calls it
 * with the result of a successful per-game request.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SquadScreenState, *>.reduceStatSelect(
    model: SquadViewModel,
    playerStats: PlayerStatsData,
    type: RankStatSelectorType,
) {
    reduce {
        // Using the TOTAL_ATT_ASSIST fallback here matches the attribute that was requested, so
        // when none was selected the stored attribute agrees with the data that was loaded.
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
