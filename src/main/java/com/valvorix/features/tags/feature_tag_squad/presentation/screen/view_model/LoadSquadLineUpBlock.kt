/*
 * Loads the squad line-up for a year and season and writes the outcome into SquadScreenState
 * through the view model's state reducer. The data comes from the line-up already held in the
 * line-up state when it matches, and otherwise from the team line-up interactor. Success and
 * failure each trigger one reduce, and the result is returned so the caller can chain further
 * steps on it.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadLineUpScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun loadSquadLineUpBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    year: String,
    season: String,
    lineUpState: SquadLineUpScreenState,
): Result2<*> {
    // Reuse the cached line-up when it was loaded for the same year and season
    val lineUpResult = if (lineUpState.data != null && lineUpState.loadYear == year && lineUpState.loadSeason == season) {
        success(lineUpState.data)
    } else {
        // The interactor takes season before year, the reverse of this function's parameters. A
        // cached 2023/spring line-up requested as 2024/spring comes here.
        viewModel.teamLineUpListInteractor.execute(viewModel.tagObjectId, season, year)
    }
    return lineUpResult
        .onSuccessSuspend { lineUps ->
            intent.reduce {
                viewModel.stateReducer.reduceLineUpSquad(state, lineUps, season, year)
            }
        }.onErrorSuspend { e ->
            intent.reduce {
                viewModel.stateReducer.reduceLineUpError(state, e)
            }
        }
}
