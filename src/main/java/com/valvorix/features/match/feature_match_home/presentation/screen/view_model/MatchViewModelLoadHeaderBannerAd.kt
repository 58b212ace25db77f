/*
 * Applies a newly loaded header banner ad to the match screen state: the entry point runs inside
 * an Orbit intent and reduces the state through a private helper that delegates to
 * screenStateReducer.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun MatchViewModel.loadHeaderBannerAdUpdate(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    headerBannerAd: AdsHeaderBannerModel,
) = with(intent) {
    // Inside reduce, state is the value current when the lambda runs, so the ad is layered on top
    // of earlier updates.
    reduce { updateHeaderBannerAd(state, headerBannerAd) }
}

private fun MatchViewModel.updateHeaderBannerAd(
    state: MatchScreenState,
    headerBannerAd: AdsHeaderBannerModel,
): MatchScreenState = screenStateReducer.setHeaderBannerAd(state, headerBannerAd)
