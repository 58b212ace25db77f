/*
 * Emits a state that marks the responses of one comment as loading. The state is built from the
 * Orbit intent's current state and goes to the receiving flow collector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun FlowCollector<ContentScreenState>.emitResponsesLoading(
    model: PostViewModel,
    intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
    parentId: String,
) = emit(
    with(model) {
        // The parent comment's id is the commentId whose responses the reducer marks as loading.
        postStateReducer.responsesLoading(state = intent.state, commentId = parentId)
    },
)
