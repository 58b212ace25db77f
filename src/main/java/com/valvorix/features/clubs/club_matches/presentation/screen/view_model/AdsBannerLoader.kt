/*
 * Wraps the view model's footer banner interactor as a suspend call and returns whatever that
 * interactor produces.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal class AdsBannerLoader(
    private val viewModel: ClubMatchesViewModel,
) {
    suspend operator fun invoke(current: AdsHeaderBannerModel) =
        viewModel.footerBannerAdInteractor()
}
