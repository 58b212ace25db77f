package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.core.core_ads.models.AdModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.showAppOpenAdAndLoadMoreOptional(
    appOpenAd: AdModel,
    viewModel: MainActivityViewModel,
) {
    // Force-hidden ads stop both the show and the preload.
    if (state.adsForceHidden) return
    postSideEffect(MainScreenEffect.ShowAppOpenAd(appOpenAd))
    // Preloads a further ad once this one is posted.
    viewModel.loadAppOpenAdInteractor.execute()
}
