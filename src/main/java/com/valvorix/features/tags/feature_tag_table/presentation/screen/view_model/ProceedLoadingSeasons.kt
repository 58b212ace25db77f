/*
 * Saves the fetched season list in screen state, then asks the tournament table interactor for the
 * stages of the first season and returns that result unchanged to the caller.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.proceedLoadingSeasons(seasons: List<NamedIdModel>, intent: SimpleSyntax<TableScreenState, *>): Result2<List<TableStage>> {
    intent.reduce { stateReducer.setSeasons(state, seasons) }
    // With an empty season list, getOrNull(0) returns null, so the interactor is called with an
    // empty id instead of the code throwing.
    val selectedSeasonId = seasons.getOrNull(0)?.id.orEmpty()
    return tournamentTableInteractor.execute(selectedSeasonId)
}
