/*
 * Last success step of the initial load: writes the loaded squad into the screen state through the
 * view model's reducer, then hands the given scope to the view model to finish loading.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class InitialLoadingReduceSquadStep(
    private val intent: SimpleSyntax<MatchSquadScreenState, *>,
    private val viewModel: MatchSquadViewModel,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(data: MatchSquadInfoModel) {
        intent.reduce {
            viewModel.screenStateReducer.reduceInitialSquad(state, data)
        }
        // This runs only after the reduce returns, so the squad is already in the state.
        viewModel.finishInitialLoading(scope)
    }
}
