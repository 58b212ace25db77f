package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The reducer gets the state current when reduce runs, so values read earlier in the intent cannot
 * overwrite it.
 */
internal suspend fun SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>.checkShouldShowPremiumButton(
    model: MainFeedSportsViewModel,
    showPremiumButton: Boolean
) {
    reduce { model.reducer.premiumButton(state, showPremiumButton) }
}
