/*
 * Starts loading more responses under one parent by emitting a loading state, built by the view
 * model's reducer, into a flow collector.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class LoadMoreResponsesBlock(
    private val model: NewsViewModel,
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val parentId: String,
) {
    // Emits the loading state for the responses of the given parent before they arrive
    suspend fun invoke(collector: FlowCollector<ContentScreenState>) {
        // The state is read at call time, so anything reduced earlier in the same intent is
        // included.
        val emitState = model.contentStateReducer.loadingResponses(
            intentContext.state,
            parentId
        )
        collector.emit(emitState)
    }
}
