package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AuthNotificationsCollector(
    private val context: SimpleSyntax<MainFeedScreenState, *>,
) : FlowCollector<MainFeedScreenState> {
    /**
     * Each emitted state replaces the whole screen state rather than being merged into it.
     */
    override suspend fun emit(value: MainFeedScreenState) {
        context.reduce {
            value
        }
    }
}
