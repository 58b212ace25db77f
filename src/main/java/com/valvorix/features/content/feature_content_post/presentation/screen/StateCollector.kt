/*
 * Acts as a FlowCollector that passes every emitted screen state to the view model's
 * reduceWithSideEffect, always with HideKeyboard. Any step that takes a FlowCollector, such as the
 * vote steps, can therefore emit into it.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class StateCollector(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) : FlowCollector<ContentScreenState> {
    /**
     * emit only delegates, so states sent through the collector and direct collectState calls are
     * handled the same way.
     */
    override suspend fun emit(value: ContentScreenState) {
        collectState(value)
    }

    // Applies each collected state and posts the keyboard-hiding side effect.
    suspend fun collectState(state: ContentScreenState) {
        model.reduceWithSideEffect(
            state = state,
            context = context,
            sideEffect = PostSideEffect.HideKeyboard,
        )
    }
}
