/*
 * Stores loaded ad banner data in the match screen state. Reduce passes the current state and the
 * banner to the view model's reducer, and its result becomes the new state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchScreenState, *>.withAdsData(
    model: MatchViewModel,
    adsBanner: AdsBannerModel
) = reduce { model.screenStateReducer.withAdsData(state, adsBanner) }
