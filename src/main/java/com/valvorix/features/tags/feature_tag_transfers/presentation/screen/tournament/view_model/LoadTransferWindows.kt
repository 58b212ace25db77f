package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel

/**
 * Fetched for this screen's tagStatObjectId; the interactor result is returned as is.
 */
internal suspend fun TagTournamentTransfersViewModel.loadTransferWindows(config: AdsFooterBannerModel) =
    tournamentTransferWindowsInteractor.execute(tagStatObjectId)
