/*
 * Fetches the home and away teams' popular lineups through the view model's two loaders. It
 * combines both results with zipResultsSuspend and writes them into the Orbit screen state in a
 * single reduce.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs inside an Orbit intent, so reduce and state refer to that container. The scope is handed to
 * the zip helper together with the two loader lambdas.
 */
internal suspend fun <SE : Any> SimpleSyntax<MatchSquadScreenState, SE>.loadTeamsPopularLineup(
    scope: CoroutineScope,
    model: MatchSquadViewModel,
    homeTeamId: String,
    awayTeamId: String,
) {
    zipResultsSuspend(
        scope = scope,
        { model.loadHomePopularLineup(teamId = homeTeamId) },
        { model.loadAwayPopularLineup(teamId = awayTeamId) },
    ).onSuccessSuspend {
        // The pair's first element pairs with the home lambda and second with the away one, so
        // their order must match setPopularLineups's parameters.
        reduce { model.screenStateReducer.setPopularLineups(state, it.first, it.second) }
    }
}
