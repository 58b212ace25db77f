/*
 * Writes a footer banner ad model into the all-matches screen state, inside the intent the caller
 * supplies.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllMatchesViewModel.showFooterBannerAd(
    intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    footerBannerAd: AdsFooterBannerModel,
) {
    // The reducer gets the current state and returns the one that replaces it; nothing else
    // changes here.
    intent.reduce { reducer.setAdsFooterBannerModel(state, footerBannerAd) }
}
