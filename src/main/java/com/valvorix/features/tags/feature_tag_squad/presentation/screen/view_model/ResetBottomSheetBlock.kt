/*
 * Clears the player rank stats bottom sheet by replacing its block in screen state with a default
 * PlayerRankStatsBlock.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun resetBottomSheetBlock(
    intent: SimpleSyntax<SquadScreenState, *>,
) {
    intent.reduce {
        // copy keeps every other field of the current state, so only the bottom sheet content is
        // reset.
        state.copy(
            playerRankStatsBlock = PlayerRankStatsBlock(),
        )
    }
}
