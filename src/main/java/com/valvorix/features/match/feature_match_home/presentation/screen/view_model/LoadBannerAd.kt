package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.MatchData

//  !!! LOAD ADS !!!

internal suspend fun loadBannerAd(
    model: MatchViewModel,
    matchData: MatchData
) = model.bannerAdInteractor.execute()
