package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Behaves the same as a permanent ban: one ShowError side effect and no state reduction, so the
 * feed stays as rendered.
 */
internal class TemporaryBanClickIntent(
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {

    suspend operator fun invoke(error: Throwable) {
        intent.postSideEffect(MainFeedScreenEffect.ShowError)
    }
}
