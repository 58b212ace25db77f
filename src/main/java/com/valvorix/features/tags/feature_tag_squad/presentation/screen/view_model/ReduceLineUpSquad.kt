/*
 * Writes line-up data into screen state inside an Orbit reduce. The season and year strings are
 * passed unchanged, together with the current state, to the reducer's reduceLineUpSquad.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceLineUpSquad(
    intent: SimpleSyntax<SquadScreenState, *>,
    lineUpData: LineUpData,
    season: String,
    year: String
) {
    intent.reduce { stateReducer.reduceLineUpSquad(state, lineUpData, season, year) }
}
