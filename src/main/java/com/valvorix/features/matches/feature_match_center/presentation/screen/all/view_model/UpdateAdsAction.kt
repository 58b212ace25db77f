/*
 * Puts an ad teaser into the all-matches screen state through the view model's reducer, inside one
 * Orbit reduce.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class UpdateAdsAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    private val model: AllMatchesViewModel
) {
    /**
     * A null teaser is passed on unchanged, so what happens to an existing teaser on null depends
     * on setAdTeaserModel.
     */
    suspend operator fun invoke(adTeaser: AdTeaserModel?) {
        intent.reduce { updateAdsState(model, adTeaser) }
    }

    /**
     * As a SimpleContext extension, it reads the current `state` that reduce supplies and returns
     * the new state that replaces it.
     */
    private fun SimpleContext<AllMatchesScreenState>.updateAdsState(
        model: AllMatchesViewModel,
        adTeaser: AdTeaserModel?,
    ): AllMatchesScreenState = model.reducer.setAdTeaserModel(state, adTeaser)
}
