/*
 * Merges loaded match data into the match screen state. Screenstatereducer receives the current
 * state and the data inside an Orbit reduce, and its result becomes the new state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchScreenState, *>.withMatchData(
    model: MatchViewModel,
    matchData: MatchData
) = reduce { model.screenStateReducer.withMatchData(state, matchData) }
