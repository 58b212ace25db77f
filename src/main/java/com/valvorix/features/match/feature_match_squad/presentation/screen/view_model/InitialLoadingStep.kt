package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class InitialLoadingStep(
    private val intent: SimpleSyntax<MatchSquadScreenState, *>,
    private val viewModel: MatchSquadViewModel,
) {
    // Loads the footer banner, then the header banner, then the squad, reducing the state after each step.
    suspend operator fun invoke(scope: CoroutineScope) {
        // onSuccessSuspend reduces and passes the same result on, while flatMapSuspend replaces it
        // with the next load's result. A failure at any stage skips the later loads and reducers
        // and reaches the error step at the end. The squad load therefore waits for both banners.
        viewModel.footerBannerAdInteractor.execute().onSuccessSuspend(
            InitialLoadingStepOne(
                intent = intent,
                viewModel = viewModel
            )::invoke
        ).flatMapSuspend(
            InitialLoadingHeaderBannerStep(viewModel)::invoke
        ).onSuccessSuspend(
            InitialLoadingStepThree(
                intent = intent,
                viewModel = viewModel
            )::invoke
        ).flatMapSuspend(
            InitialLoadingSquadStep(viewModel)::invoke
        ).onSuccessSuspend(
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
