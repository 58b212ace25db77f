/*
 * Fetches team transfers as an Orbit intent: it marks the transfers as loading, runs the fetch,
 * then reduces the result into state through commonReducer.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTeamTransfersViewModel.loadNextTransfers() = intent {
    reduce {
        commonReducer.applyTransfersLoading(state)
    }
    val result = invokeFetchTeamTransfers(this)
    // Each branch reduces against the state current when it runs, not the state from before the
    // fetch.
    result.onSuccessSuspend { transfers ->
        reduce {
            commonReducer.applyTransfersLoaded(transfers, state)
        }
    }.onErrorSuspend { error ->
        reduce {
            commonReducer.applyTransfersError(error, state)
        }
    }
}
