/*
 * Fetches the team type for the view model's tag object id through its team type interactor and
 * returns that interactor's result.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel

internal class TeamTypeLoader(
    private val model: SquadViewModel
) {
    suspend operator fun invoke(footerBannerAd: AdsFooterBannerModel) =
        model.teamTypeInteractor.execute(model.tagObjectId)
}
