/*
 * Hands a pair's expand or collapse change to the table reducer, which returns the next screen
 * state from the current state and the given pair model.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.table.TablePairUIModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.pairExpandedStateChanged(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
    model: TablePairUIModel,
) {
    intent.reduce { tableStateReducer.changePairExpandedState(state, model) }
}
