package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

/**
 * Suspends until footerBannerInteractor finishes and returns its result unchanged.
 */
internal suspend fun TagTournamentTransfersViewModel.loadFooterBanner(config: AdsHeaderBannerModel) =
    footerBannerInteractor.execute()
