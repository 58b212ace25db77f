package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTournamentTransfersViewModel.loadNextTransfers(
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    // Loading state is set before the fetch starts, so the screen shows progress while the request
    // runs.
    context.reduce {
        getCommonStateReducer(this@loadNextTransfers).onTransfersLoading(state = state)
    }
    // Success and error results both go through the shared apply functions, so loaded and failed
    // state are built in one place.
    fetchTransfersBridge(viewModel = this, context = context)
        .onSuccessSuspend { transfers ->
            applyTransfersLoaded(
                transfers = transfers,
                context = context,
            )
        }
        .onErrorSuspend { error ->
            applyTransfersLoadError(
                error = error,
                context = context,
            )
        }
}
