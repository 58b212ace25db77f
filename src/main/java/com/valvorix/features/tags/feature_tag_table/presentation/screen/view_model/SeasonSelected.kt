/*
 * Replaces the table data in screen state with the tables of the newly chosen season, tagged with
 * that season's id.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.seasonSelected(
    stages: List<TableStage>,
    season: NamedIdModel,
    intent: SimpleSyntax<TableScreenState, *>,
) {
    // flatMap merges all stages into one list. For example, two stages with three tables each give
    // six tables, kept in stage order.
    intent.reduce { stateReducer.applySeasonTableData(state, stages.flatMap { it.tables }, season.id) }
}
