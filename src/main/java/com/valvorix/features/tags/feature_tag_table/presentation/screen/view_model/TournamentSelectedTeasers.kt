/*
 * Handles a tournament's loaded stages: reduceTournamentSelected first reduces the state through
 * stateReducer.applyTournamentTableData. After that, it asks the view model to load teasers and
 * top players.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.SeasonTournamentModel
import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.common.common_models.domain.season.NamedIdWithTournamentModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TournamentSelectedTeasers(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel,
    private val tournamentModel: NamedIdWithTournamentModel
) {
    suspend fun reduceTournamentSelected(stages: List<TableStage>) {
        intent.reduce {
            // The tables of all stages are flattened into one list, and the tournament given at
            // construction is passed on as a SeasonTournamentModel built only from its id and
            // name.
            model.stateReducer.applyTournamentTableData(
                state = state,
                data = stages.flatMap { it.tables },
                tournamentModel = SeasonTournamentModel(tournamentModel.id, tournamentModel.name)
            )
        }
        // Runs once the new state has been applied
        model.loadTournamentTeasersAndTopPlayersOptional()
    }
}
