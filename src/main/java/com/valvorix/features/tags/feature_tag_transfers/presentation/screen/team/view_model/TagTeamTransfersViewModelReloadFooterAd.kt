/*
 * Fetches a footer banner ad by invoking its interactor; the header banner argument is not used.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal suspend fun TagTeamTransfersViewModel.reloadFooterAdAction(headerBannerAd: AdsHeaderBannerModel) =
    footerBannerAdInteractor.invoke()
