/*
 * Copies freshly loaded match header data into the screen state through the model's reducer,
 * inside an Orbit reduce block so that the new value is built from the current state.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.loadMatchDetails(
    model: MatchHeaderViewModel,
    matchDetails: MatchHeaderData
) {
    reduce { model.stateReducer.withMatchDetails(state, matchDetails) }
}
