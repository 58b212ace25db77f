/*
 * Writes a loaded teaser ad into the screen state through the view model's state reducer.
 * MatchCenterDataLoader calls it once an ad fetch succeeds.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the loaded teaser ad into the state.
 */
internal class AdsReducer(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
) {

    suspend operator fun invoke(ads: AdTeaserModel) {
        // Orbit's reduce swaps in whatever updateAdBanner returns, and updateAdBanner builds that
        // result from the current state.
        intent.reduce { model.stateReducer.updateAdBanner(state, ads) }
    }
}
