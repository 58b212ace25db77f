package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class InitialLoadingStep(
    private val intent: SimpleSyntax<MatchSquadScreenState, *>,
    private val viewModel: MatchSquadViewModel,
) {
    // Loads the footer banner, then the header banner, then the squad, reducing the state after each step.
    suspend operator fun invoke(scope: CoroutineScope) {
        // onSuccessSuspend reduces and passes the same result on, while let replaces it with the
        // next load's result whether or not the last load succeeded: a banner that fails to load
        // leaves its slot empty, and only a failed squad load reaches the error step at the end.
        viewModel.footerBannerAdInteractor.execute().onSuccessSuspend(
            InitialLoadingStepOne(
                intent = intent,
                viewModel = viewModel
            )::invoke
        ).let {
            InitialLoadingHeaderBannerStep(viewModel)(it.getOrNull())
        }.onSuccessSuspend(
            InitialLoadingStepThree(
                intent = intent,
                viewModel = viewModel
            )::invoke
        ).let {
            InitialLoadingSquadStep(viewModel)(it.getOrNull())
        }.onSuccessSuspend(
            InitialLoadingReduceSquadStep(
                intent = intent,
                viewModel = viewModel,
                scope = scope
            )::invoke
        ).onErrorSuspend(
            InitialLoadingStepSeven(
                intent = intent,
                viewModel = viewModel
            )::invoke
        )
    }
}
