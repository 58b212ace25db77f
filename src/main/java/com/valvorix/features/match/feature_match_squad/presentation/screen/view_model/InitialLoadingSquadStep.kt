package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

internal class InitialLoadingSquadStep(
    private val viewModel: MatchSquadViewModel,
) {

    /**
     * Runs only after the header banner loaded; its result feeds the squad reduction.
     */
    suspend operator fun invoke(data: AdsHeaderBannerModel) =
        viewModel.squadDataSource.load(matchId = viewModel.matchId)
}
