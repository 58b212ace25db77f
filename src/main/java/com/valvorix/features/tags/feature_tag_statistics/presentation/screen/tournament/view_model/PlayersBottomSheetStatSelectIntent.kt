package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TournamentStatisticsViewModel.playersBottomSheetStatSelectIntent(
    type: RankStatSelectorType,
    context: SimpleSyntax<TournamentStatisticsScreenState, *>
) {
    // A missing season id is sent as an empty string rather than skipping the request.
    val selectedSeasonId = context.state.selectedSeasonId ?: ""
    // If the dialog has no attribute chosen, this falls back to TOTAL_ATT_ASSIST.
    val statAttribute = context.state.rankStatsPlayersBottomSheetDialogState.statAttribute
        ?: PlayerStatAttribute.TOTAL_ATT_ASSIST
    val tagObjectIds = listOf(tagObjectId)
    // Only the success callback reduces state; nothing here handles a failed result.
    when (type) {
        RankStatSelectorType.PER_GAME -> {
            playersPerGameRankStatInteractor.execute(
                selectedSeasonId,
                statAttribute,
                tagObjectIds
            )
        }

        RankStatSelectorType.ALL -> playersRankStatInteractor.execute(
            selectedSeasonId,
            statAttribute,
            tagObjectIds
        )
    }.onSuccessSuspend { playerStats ->
        context.reduce {
            // The attribute is read again from state when the reduce runs, using the same
            // fallback, rather than reusing the value sent in the request.
            stateReducer.withPlayerStatRank(
                state,
                playerStats,
                state.rankStatsPlayersBottomSheetDialogState.statAttribute
                    ?: PlayerStatAttribute.TOTAL_ATT_ASSIST,
                type
            )
        }
    }
}
