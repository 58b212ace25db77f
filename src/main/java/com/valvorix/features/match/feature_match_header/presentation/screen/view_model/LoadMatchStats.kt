/*
 * Writes a match poll into the screen state through the model's reducer, inside an Orbit reduce
 * block.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.loadMatchStats(
    model: MatchHeaderViewModel,
    matchPoll: MatchPoll?
) {
    // matchPoll may be null, and it is passed to the reducer unchanged.
    reduce { model.stateReducer.withMatchStats(state, matchPoll) }
}
