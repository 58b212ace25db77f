package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.b
import org.orbitmvi.orbit.syntax.simple.d

internal class ReloadAllStep9(
    private val intent: b<TagTeamTransfersState, TeamTransfersNone>,
    private val model: TagTeamTransfersViewModel,
) : suspend (Throwable) -> Unit {
    /**
     * Handles an error from any step of ReloadAllBlock, with the current state passed to
     * applyError.
     */
    override suspend fun invoke(error: Throwable) {
        intent.d {
            model.commonReducer.applyError(error, a())
        }
    }
}
