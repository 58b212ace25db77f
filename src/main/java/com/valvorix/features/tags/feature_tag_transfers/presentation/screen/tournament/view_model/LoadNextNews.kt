package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> TagTournamentTransfersViewModel.loadNextNews(
    intent: SimpleSyntax<TagTournamentTransfersState, SE>,
) {
    // The loading state is reduced before the fetch. The success or error reducer below then
    // replaces it.
    intent.reduce { commonStateReducer.reduceNewsLoading(state) }
    fetchNewsBridge(intent)
        .onSuccessSuspend { reduceNextNews(intent, it) }
        .onErrorSuspend { reduceNextNewsError(intent, it) }
}
