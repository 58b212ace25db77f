package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal class InitialLoadingSquadStep(
    private val viewModel: MatchSquadViewModel,
) {

    /**
     * Runs whether or not the header banner loaded (null when it did not); its result feeds the squad reduction.
     */
    suspend operator fun invoke(data: AdsHeaderBannerModel?) =
        viewModel.squadDataSource.load(matchId = viewModel.matchId)
}
