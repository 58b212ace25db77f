package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies an ads footer placement to the screen state.
 *
 * @param mvi The view model whose reducer is used.
 * @param ads The ads footer placement received while loading ads.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.applyAdsPlacement(
    mvi: NewsViewModel,
    ads: AdsFooterBannerModel,
) {
    // This is the footer banner counterpart of applyAdsItem. It updates the state only and posts
    // no side effect either.
    reduce {
        mvi.stateReducer.applyAdsPlacement(
            state = state,
            ads = ads,
        )
    }
}
