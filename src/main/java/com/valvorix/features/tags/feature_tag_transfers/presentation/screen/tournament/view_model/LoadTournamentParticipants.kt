package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentInfo

/**
 * Looked up by tagStatObjectId, the same key used for transfer windows.
 */
internal suspend fun TagTournamentTransfersViewModel.loadTournamentParticipants(tournaments: List<TournamentInfo>) =
    tournamentParticipantsInteractor.execute(tagStatObjectId)
