/*
 * Acts as the final collector for the responses flow, writing each emitted screen state into the
 * Orbit container.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class LoadMoreResponsesEmitBlock(
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>
) : FlowCollector<ContentScreenState> {
    // Reports a pending error once, then applies the emitted state with the error cleared
    override suspend fun emit(value: ContentScreenState) {
        // A non-null error only posts the ShowError side effect, before the state is reduced.
        if (value.error != null) intentContext.postSideEffect(NewsSideEffect.ShowError)
        // The emitted value replaces the whole state, with error set to null so the stored state
        // never keeps it.
        intentContext.reduce { value.copy(error = null) }
    }
}
