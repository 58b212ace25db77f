package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * State is left unchanged; the failure surfaces only as a one-off ShowError effect.
 */
internal suspend fun onDeleteUserPostError(intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>) {
    intent.postSideEffect(MainFeedScreenEffect.ShowError)
}
