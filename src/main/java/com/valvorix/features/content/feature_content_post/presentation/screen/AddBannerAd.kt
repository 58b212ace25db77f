/*
 * Inserts a header banner ad into the post screen state with a single Orbit reduce that delegates
 * to postStateReducer.addBannerAd. No side effect is posted.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.addBannerAd(
    model: PostViewModel,
    adsModel: AdsHeaderBannerModel
) {
    reduce { model.addBannerAd(adsModel, state) }
}

/**
 * Swaps the arguments into the reducer's state-first order.
 */
private fun PostViewModel.addBannerAd(
    adsModel: AdsHeaderBannerModel,
    state: ContentScreenState
): ContentScreenState = postStateReducer.addBannerAd(state, adsModel)
