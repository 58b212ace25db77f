package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles a stat selection picked in the bottom sheet by routing it to the players or teams
 * handler.
 */
internal suspend fun TournamentStatisticsViewModel.bottomSheetDialogStatSelectIntent(
    item: SelectorItemUIModel,
    context: SimpleSyntax<TournamentStatisticsScreenState, *>
) {
    // Clears the previous rank stat selection before the new pick is handled.
    context.reduce {
        stateReducer.clearRankStatSelection(state)
    }
    val type = item.payload.unwrap<RankStatSelectorType>()
    // This reads state after the reduce above.
    when (context.state.statEntityType) {
        StatEntityType.PLAYERS -> onPlayersStatSelectorSelected(type)
        StatEntityType.TEAMS -> onTeamsStatSelectorSelected(type)
    }
}
