/*
 * Stores the banner ad that loadData fetches after the matches succeed into the screen state.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllMatchesViewModel.showAdsBanner(
    intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    adsBanner: AdsBannerModel,
) {
    // Orbit's reduce replaces the state with the reducer's return value, built from the current
    // state.
    intent.reduce { reducer.setAdsBannerModel(state, adsBanner) }
}
