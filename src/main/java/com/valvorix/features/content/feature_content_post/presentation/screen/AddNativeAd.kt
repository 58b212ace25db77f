/*
 * Inserts a footer banner ad model into the post screen state with one Orbit reduce that delegates
 * to postStateReducer.addNativeAd. Nothing is posted to the UI.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.addNativeAd(
    model: PostViewModel,
    adsModel: AdsFooterBannerModel
) {
    reduce { model.addNativeAd(adsModel, state) }
}

/**
 * Passes the state first, as the reducer expects.
 */
private fun PostViewModel.addNativeAd(
    adsModel: AdsFooterBannerModel,
    state: ContentScreenState
): ContentScreenState = postStateReducer.addNativeAd(state, adsModel)
