package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies an ads item to the screen state.
 *
 * @param mvi The view model whose reducer is used.
 * @param ads The ads item received while loading ads.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.applyAdsItem(
    mvi: NewsViewModel,
    ads: AdsHeaderBannerModel,
) {
    // For the header banner, only the state changes and no side effect is posted. The model is
    // passed to the reducer as received.
    reduce {
        mvi.stateReducer.applyAdsItem(
            state = state,
            ads = ads,
        )
    }
}
