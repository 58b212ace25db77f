/*
 * Fetches news as an Orbit intent, routing the loading, loaded and error steps through the shared
 * commonReducer.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTeamTransfersViewModel.loadNextNews() = intent {
    // The loading state is reduced before the fetch is called, so it appears while the request is
    // running.
    reduce {
        commonReducer.applyNewsLoading(state)
    }
    val result = invokeFetchTransferNews(this)
    result.onSuccessSuspend { news ->
        reduce {
            commonReducer.applyNewsLoaded(news, state)
        }
    }.onErrorSuspend { error ->
        reduce {
            commonReducer.applyNewsError(error, state)
        }
    }
}
