package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reads state inside reduce, so the error is merged into the latest state rather than an older
 * copy.
 */
internal suspend fun <SE : Any> SimpleSyntax<TagTournamentTransfersState, SE>.applyError(
    model: TagTournamentTransfersViewModel,
    it: Throwable,
) = reduce { with(model.commonStateReducer) { withError(it, state) } }
