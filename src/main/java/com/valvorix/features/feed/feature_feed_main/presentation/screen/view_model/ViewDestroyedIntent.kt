package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ViewDestroyedIntent {

    suspend operator fun invoke(intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>) {
        intent.reduce {
            resetFeedState(state)
        }
    }

    /**
     * Only bestPostShown is cleared and every other field survives, so a recreated view starts
     * with the best post marked as not shown.
     */
    private fun resetFeedState(state: MainFeedScreenState): MainFeedScreenState {
        return state.copy(
            bestPostShown = false,
        )
    }
}
