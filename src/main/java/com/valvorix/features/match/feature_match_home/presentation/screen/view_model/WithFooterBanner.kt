/*
 * Puts footer banner ad data into the match screen state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * This must run inside an Orbit intent because it extends SimpleSyntax. The reducer receives the
 * current state and the banner, and its result replaces the state.
 */
internal suspend fun SimpleSyntax<MatchScreenState, *>.withFooterBanner(
    model: MatchViewModel,
    footerBanner: AdsFooterBannerModel
) = reduce { model.screenStateReducer.withFooterBanner(state, footerBanner) }
