/*
 * Handles a pick in the bottom sheet's stat selector. It first marks the selector enabled in
 * state, then requests player rank stats for the chosen type and tournament, scoped to the view
 * model's single tag. The loaded data goes to the reduce helper that matches the type.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SquadScreenState, *>.onBottomSheetDialogStatSelect(
    model: SquadViewModel,
    item: SelectorItemUIModel,
) {
    reduce {
        model.stateReducer.setRankStatsSelectorEnabled(state = state)
    }
    // The item's payload carries the selector type, and the when below picks a separate interactor
    // for PER_GAME and for ALL.
    val type = item.payload.cast<RankStatSelectorType>()
    // When no tournament is selected, orEmpty sends an empty string instead of skipping the
    // request.
    val tournamentId = state.selectedTournamentId.orEmpty()
    // If no attribute has been chosen yet, the request uses TOTAL_ATT_ASSIST, the same fallback
    // the reduce helpers apply.
    val attribute = state.rankStatsPlayersBottomSheetDialogState.selectedStatAttribute
        ?: PlayerStatAttribute.TOTAL_ATT_ASSIST
    val tagIds = listOf(model.tagObjectId)
    when (type) {
        RankStatSelectorType.PER_GAME -> {
            model.playersPerGameRankStatInteractor(
                tournamentId = tournamentId,
                attribute = attribute,
                tagIds = tagIds,
            ).onSuccessSuspend { reduceStatSelect(model, it, type) }
        }

        RankStatSelectorType.ALL -> {
            model.playersRankStatInteractor(
                tournamentId = tournamentId,
                attribute = attribute,
                tagIds = tagIds,
            ).onSuccessSuspend { reduceStatSelectAll(model, it, type) }
        }
    }
}
