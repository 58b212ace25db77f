/*
 * Runs the betting odds ad interactor and returns its result without changing screen state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdsBannerModel

internal suspend fun loadBettingOddsAd(
    model: MatchViewModel,
    adsBanner: AdsBannerModel
) = model.bettingOddsAdInteractor.execute()
