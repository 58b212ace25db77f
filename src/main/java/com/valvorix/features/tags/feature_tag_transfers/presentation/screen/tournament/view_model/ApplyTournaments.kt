package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentInfo
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * How an empty or repeated list is merged is decided by commonStateReducer.withTournaments,
 * applied to the current state.
 */
internal suspend fun <SE : Any> SimpleSyntax<TagTournamentTransfersState, SE>.applyTournaments(
    model: TagTournamentTransfersViewModel,
    tournaments: List<TournamentInfo>,
) = reduce { with(model.commonStateReducer) { withTournaments(tournaments, state) } }
