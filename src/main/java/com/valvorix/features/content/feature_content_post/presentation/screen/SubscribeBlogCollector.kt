/*
 * Last stage of the subscribe pipeline: every state it receives is passed to the view model's
 * emitWithSideEffect together with the Orbit context and the ShowKeyboard side effect.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SubscribeBlogCollector(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) : FlowCollector<ContentScreenState> {
    override suspend fun emit(value: ContentScreenState) = collectState(value)

    private suspend fun collectState(state: ContentScreenState) {
        model.emitWithSideEffect(
            state = state,
            context = context,
            sideEffect = PostSideEffect.ShowKeyboard,
        )
    }
}
