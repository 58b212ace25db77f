/*
 * Loads the footer banner ad by running the view model's footer banner interactor and returns
 * whatever result that interactor's execute produces.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal class FooterBannerAdLoader(
    private val model: SquadViewModel
) {
    suspend operator fun invoke(headerBannerAd: AdsHeaderBannerModel) =
        model.footerBannerAdInteractor.execute()
}
