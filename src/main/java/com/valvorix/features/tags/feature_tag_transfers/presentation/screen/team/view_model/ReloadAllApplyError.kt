/*
 * Error handler for the reload chain. It passes the Throwable and the current state to the view
 * model's commonReducer, and one Orbit reduce makes the returned state the screen's new state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadAllApplyError(
    private val intent: SimpleSyntax<TagTeamTransfersState, TeamTransfersNone>,
    private val model: TagTeamTransfersViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        intent.reduce {
            model.commonReducer.applyError(error, state)
        }
    }
}
