/*
 * Handles a tournament pick by storing it through the state reducer, then reloading data only when
 * the statistics or best button is selected.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.TournamentUIModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<SquadScreenState, *>.onTournamentSelect(
    model: SquadViewModel,
    item: SelectorItemUIModel,
) {
    // If the payload is not a TournamentUIModel, it becomes null and is passed to the reducer as
    // null.
    val tournament = item.payload as? TournamentUIModel
    reduce {
        model.stateReducer.updateTournamentSelector(state, tournament)
    }
    // The state is read after the reduce, so this check sees the updated state; any other button
    // causes no reload.
    when (state.selectedButton) {
        SquadButtonType.STATISTICS -> model.callLoadSquadStatistics()
        SquadButtonType.BEST -> model.callLoadSquadBest()
        else -> {}
    }
}
