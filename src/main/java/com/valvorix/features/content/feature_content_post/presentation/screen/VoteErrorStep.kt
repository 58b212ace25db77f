/*
 * Handles a thrown error by logging it, then emitting the current state with footer loading
 * switched off and the error passed to the reducer.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteErrorStep(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun invoke(
        collector: FlowCollector<ContentScreenState>,
        error: Throwable,
    ) {
        // The error is logged before the state is built, so it is logged even if building or
        // emitting the state later throws.
        Logger.ErrorLogger.log(error)
        val state = model.postStateReducer.setFooterLoading(
            state = context.state,
            loading = false,
            error = error,
        )
        collector.emit(state)
    }
}
