/*
 * Stores the loaded season tables in screen state, then starts the optional load of tournament
 * teasers and top players.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.proceedLoadingItems(
    seasons: List<TableModel>,
    intent: SimpleSyntax<TableScreenState, *>,
) {
    // The selected season is the first entry of state.tournamentSeasons. If that list is null or
    // empty, an empty id is used instead.
    intent.reduce { stateReducer.updateSeasonTable(state, seasons, state.tournamentSeasons?.firstOrNull()?.id.orEmpty()) }
    loadTournamentTeasersAndTopPlayersOptional()
}
