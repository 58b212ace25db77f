package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> TagTournamentTransfersViewModel.runInitialLoading(
    scope: CoroutineScope,
    intent: SimpleSyntax<TagTournamentTransfersState, SE>,
) {
    // The tournament state is set before any request, so the screen has it while the chain below
    // runs.
    intent.reduce {
        commonStateReducer.reduceTournamentState(state)
    }

    // Each step runs only after the previous one succeeds, and the first failure skips the rest.
    // The chain's final result is dropped, so only the call below can put an error into state.
    headerBannerInteractor()
        .onSuccessSuspend { applyAdsData(intent, it) }
        .flatMapSuspend { loadAdsConfig(it) }
        .onSuccessSuspend { applyAdsConfig(intent, it) }
        .flatMapSuspend { loadTournaments(it) }
        .onSuccessSuspend { applyTournaments(intent, it) }
        .flatMapSuspend { loadTransfers(it) }
        .onSuccessSuspend { applyTransfer(intent, it) }

    // Transfers and news are loaded whatever the outcome of the chain above.
    reloadTransfersWithNewsBridge(scope, intent)
        .onSuccessSuspend { pair -> reduceTransfersAndNews(intent, pair) }
        .onErrorSuspend { applyLoadingError(intent, it) }
}
