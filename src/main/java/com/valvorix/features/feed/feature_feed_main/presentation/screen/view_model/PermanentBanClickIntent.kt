package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts the generic ShowError side effect. State is left untouched, so only the screen's effect
 * handler reacts.
 */
internal class PermanentBanClickIntent(
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {

    suspend operator fun invoke(error: Throwable) {
        intent.postSideEffect(MainFeedScreenEffect.ShowError)
    }
}
