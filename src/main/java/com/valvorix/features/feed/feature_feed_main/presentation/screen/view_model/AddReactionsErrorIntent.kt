package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun onAddReactionsError(intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>) {
    // State is left unchanged; the failure surfaces only as a one-off ShowError effect.
    intent.postSideEffect(MainFeedScreenEffect.ShowError)
}
