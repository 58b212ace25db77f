/*
 * Puts a footer banner ad into the club matches screen state through the screen state reducer,
 * inside the caller's Orbit intent.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.applyAd(
    adModel: AdsFooterBannerModel,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    // The reducer's return value becomes the new state.
    intent.reduce { screenStateReducer.setFooterBannerAd(state, adModel) }
}
