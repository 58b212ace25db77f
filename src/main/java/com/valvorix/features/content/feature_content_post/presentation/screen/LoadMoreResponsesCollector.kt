/*
 * Acts as the final sink for states from loading more responses. Each emitted state is stored in
 * the Orbit container, and an error, if one is present, is first turned into a side effect.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private class LoadMoreResponsesCollector(
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
) : FlowCollector<ContentScreenState> {

    override suspend fun emit(value: ContentScreenState) {
        // A non-null error does not stop the state from being stored. It only adds the
        // ShowError side effect beforehand.
        if (value.error != null) intent.postSideEffect(PostSideEffect.ShowError)
        // The stored state always has a null error, so the error is reported only through the side
        // effect.
        intent.reduce { value.copy(error = null) }
    }
}
