/*
 * Shows or hides the premium button by reducing the feed state with a flag. The new state comes
 * from the view model's stateReducer.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionNaming")
private class PremiumButtonVisibilityIntent(
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
    private val model: PostsFeedViewModel,
) {
    suspend operator fun invoke(isPremium: Boolean) {
        intent.reduce { applyPremiumButtonVisibility(model, isPremium) }
    }
}

/**
 * Declared on SimpleContext so that state here is the state current inside the reduce. The change
 * itself is left to withPremiumButtonVisibility.
 */
private fun org.orbitmvi.orbit.syntax.simple.SimpleContext<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>.applyPremiumButtonVisibility(
    model: PostsFeedViewModel,
    isPremium: Boolean,
) = with(model.stateReducer) {
    state.withPremiumButtonVisibility(isPremium)
}
