/*
 * Feeds a flow of screen states into Orbit: each ContentScreenState emitted to this collector
 * replaces the intent's whole current state through reduce.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private class ReloadCollector(
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
) : FlowCollector<ContentScreenState> {
    override suspend fun emit(value: ContentScreenState) = emitState(value)

    suspend fun emitState(state: ContentScreenState) {
        // The reducer ignores the previous state and returns the emitted one unchanged.
        intent.reduce { state }
    }
}
