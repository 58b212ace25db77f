package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Feeds a flow of complete states into Orbit. Each emitted value replaces the screen state
 * wholesale, whatever the state was before.
 */
internal class ReloadDataCollector(
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) : FlowCollector<MainFeedScreenState> {

    override suspend fun emit(value: MainFeedScreenState) {
        reduceState(value)
    }

    private suspend fun reduceState(state: MainFeedScreenState) {
        intent.reduce {
            keepState(state)
        }
    }

    /**
     * Returns the given state unchanged, without consulting the receiver's current state.
     */
    private fun SimpleContext<MainFeedScreenState>.keepState(
        state: MainFeedScreenState
    ): MainFeedScreenState = state
}
