/*
 * Applies loaded stages for a chosen season: reduceSeasonsLoaded reduces the intent's state
 * through stateReducer.updateSeasonTable. The data is tagged with the id of the season given at
 * construction.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SeasonSelectedSeasonsLoaded(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel,
    private val season: NamedIdModel
) {
    suspend fun reduceSeasonsLoaded(stages: List<TableStage>) = intent.reduce {
        // The tables of all stages are merged into one list in stage order, so two stages holding
        // two and three tables give five.
        model.stateReducer.updateSeasonTable(
            state = state,
            data = stages.flatMap { it.tables },
            seasonId = season.id
        )
    }
}
