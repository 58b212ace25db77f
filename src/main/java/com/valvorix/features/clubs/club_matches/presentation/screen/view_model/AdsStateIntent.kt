/*
 * Writes an ads banner model into the club matches screen state. The state change itself is done
 * by the view model's shared screen state reducer, run inside an Orbit reduce block.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AdsStateIntent(
    private val viewModel: ClubMatchesViewModel,
) {
    suspend operator fun invoke(
        intent: SimpleSyntax<ClubMatchesScreenState, *>,
        ads: AdsHeaderBannerModel,
    ) {
        // Orbit's reduce replaces the container state with the returned copy, so subscribers see
        // the new ads state once this finishes.
        intent.reduce { applyAdsState(state, ads) }
    }

    private fun applyAdsState(
        state: ClubMatchesScreenState,
        ads: AdsHeaderBannerModel,
    ): ClubMatchesScreenState {
        return viewModel.screenStateReducer.withAdsState(state, ads)
    }
}
