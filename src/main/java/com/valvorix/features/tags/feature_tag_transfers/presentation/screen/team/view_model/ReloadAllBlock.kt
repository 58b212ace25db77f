package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Reloads the screen: each step runs only after the previous one succeeded; any failure ends in the error reducer.
internal class ReloadAllBlock(
    private val intent: SimpleSyntax<TagTeamTransfersState, TeamTransfersNone>,
    private val model: TagTeamTransfersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startReload is applied before the transfer windows request starts.
        intent.reduce { model.commonReducer.startReload(state) }
        // ReloadAllApplyError is last in the chain, so it also receives a failure from the transfer
        // windows request and from each flatMap step, not only from the final load.
        model.transferWindowsInteractor.getTransferWindows(model.statObjectId)
            .onSuccessSuspend(ReloadAllStep2(intent, model))
            .flatMapSuspend(ReloadAllStep3(model))
            .onSuccessSuspend(ReloadAllStep4(intent, model))
            .flatMapSuspend(ReloadAllStep5(model))
            .onSuccessSuspend(ReloadAllStep6(intent, model))
            .flatMapSuspend(ReloadAllLoadTransfersAndNews(model, scope, intent))
            .onSuccessSuspend(ReloadAllApplyTransfersAndNews(intent, model))
            .onErrorSuspend(ReloadAllApplyError(intent, model))
    }
}
