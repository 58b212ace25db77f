package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Logs the error and falls back to the current state.
 */
internal class CommentAddedErrorHandler(
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : suspend (FlowCollector<CommentsScreenState>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<CommentsScreenState>, e: Throwable) {
        // Logged first, so the error is recorded even if the emit below throws.
        Logger.instance.error(e)
        // The state is read at failure time, so downstream receives the current state rather than
        // a stale one.
        collector.emit(intent.state)
    }
}
