/*
 * Emits the current screen state with its loading flag switched on, as built by the post state
 * reducer.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteLoadingStep(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun invoke(collector: FlowCollector<ContentScreenState>) {
        // context.state is read when invoke runs, so the flag is set on whatever state is current
        // at that moment.
        val state = model.postStateReducer.setLoading(
            context.state,
            true,
        )
        collector.emit(state)
    }
}
