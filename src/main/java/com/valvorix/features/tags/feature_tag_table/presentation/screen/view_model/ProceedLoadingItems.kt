package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.proceedLoadingItems(
    seasons: List<ParticipantTournamentTableModel>?,
    intent: SimpleSyntax<TableScreenState, *>,
) {
    // Items may be null and reach the reducer unchanged.
    intent.reduce { stateReducer.withLoadedItems(state, seasons) }
    // Teasers and top players are requested only after the table items are in state.
    callLoadTournamentTeasersAndTopPlayers()
}
