package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel

internal class InitialLoadingHeaderBannerStep(
    private val viewModel: MatchSquadViewModel,
) {
    /**
     * Runs whether or not the footer banner loaded (null when it did not); its result feeds the squad load.
     */
    suspend operator fun invoke(data: AdsFooterBannerModel?) =
        viewModel.headerBannerAdInteractor.execute()
}
