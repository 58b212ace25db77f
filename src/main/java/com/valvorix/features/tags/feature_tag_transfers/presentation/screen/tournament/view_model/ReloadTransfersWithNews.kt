package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun CoroutineScope.reloadTransfersWithNews(
    model: TagTournamentTransfersViewModel,
    intent: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    // The loading state is set before the blocking load starts; the success or error handler later
    // replaces it.
    intent.reduce { model.stateReducer.applyLoading(state) }
    model.loadTransfersBlocking(this, intent).onSuccessSuspend {
        intent.reloadTransfersAndNewsSuccess(model, it)
    }.onErrorSuspend {
        intent.reloadTransfersWithNewsError(model, it)
    }
}
