package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Final step of the load-more chain: turns the state built from a page of replies into the screen
 * state.
 */
internal class LoadMoreResponsesCollector(
    private val context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
) : FlowCollector<CommentsScreenState> {
    override suspend fun emit(value: CommentsScreenState) {
        // Only a state carrying an error posts ShowKeyboard, and it is posted before the state is
        // stored.
        if (value.error != null) context.postSideEffect(CommentsSideEffect.ShowKeyboard)
        // The stored state always has its error cleared, so one error is acted on once.
        context.reduce {
            value.copy(
                error = null,
            )
        }
    }
}
