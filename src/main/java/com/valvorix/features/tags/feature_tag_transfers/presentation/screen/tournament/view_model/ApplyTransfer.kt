package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentInfo
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies one TournamentInfo via withTransfer; the reducer, not this function, defines how it
 * merges into state.
 */
internal suspend fun <SE : Any> SimpleSyntax<TagTournamentTransfersState, SE>.applyTransfer(
    model: TagTournamentTransfersViewModel,
    transfer: TournamentInfo,
) = reduce { with(model.commonStateReducer) { withTransfer(transfer, state) } }
