package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The new state is computed inside Orbit's reduce, so it starts from the current state and
 * replaces it.
 */
internal suspend fun loadTeaserAd(
    intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    viewModel: MainFeedSportsViewModel,
    teaserAd: AdTeaserModel,
) = intent.reduce { applyTeaserAd(viewModel, teaserAd, state) }

/**
 * Only derives a state; writing it back is left to reduce.
 */
private fun applyTeaserAd(
    viewModel: MainFeedSportsViewModel,
    teaserAd: AdTeaserModel,
    state: MainFeedScreenState,
): MainFeedScreenState {
    val newState = viewModel.reducer.withTeaserAd(state, teaserAd)
    return newState
}
