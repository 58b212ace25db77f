/*
 * Turns a successful subscription into a new screen state built from the container's current
 * state, and emits it to whichever collector the extension is called on.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SubscribeBlogSuccessHandler(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun FlowCollector<ContentScreenState>.handle() {
        emit(
            model.postStateReducer.withSubscribeStatus(context.state, isSuccess = true),
        )
    }
}
