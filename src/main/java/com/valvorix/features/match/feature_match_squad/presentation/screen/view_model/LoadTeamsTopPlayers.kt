/*
 * Loads top-player stats for both teams by calling one ranking interactor twice, once with the
 * home id and once with the away id. It then zips the two results and stores the pair in screen
 * state with a single reduce.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchSquadScreenState, SE>.loadTeamsTopPlayers(
    scope: CoroutineScope,
    model: MatchSquadViewModel,
    homeTeamId: String,
    awayTeamId: String,
) {
    // One interactor instance serves both sides; only the id argument differs.
    zipResultsSuspend(
        scope = scope,
        { model.getTeamTopPlayersStatsInteractor(id = homeTeamId) },
        { model.getTeamTopPlayersStatsInteractor(id = awayTeamId) },
    ).onSuccessSuspend {
        // reduce replaces the Orbit state with the reducer's output, built from the current state
        // plus the home (first) and away (second) stats.
        reduce { model.screenStateReducer.setTopPlayers(state, it.first, it.second) }
    }
}
