/*
 * Handles a failed comment vote by logging the error and emitting the current state with the
 * comment's loading flag cleared and the error attached.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

suspend fun FlowCollector<ContentScreenState>.commentMakeVoteErrorFlow(
    model: NewsViewModel,
    intent: SimpleContext<ContentScreenState, NewsSideEffect>,
    commentId: String,
    error: Throwable
) {
    // Logging happens first, so the error is recorded even if the emit below suspends or fails.
    Logger.ErrorLogger.logError(error)
    // The attached error is what CommentMakeVoteCollector inspects to pick between opening
    // authorization and posting a vote-error side effect.
    emit(
        model.contentStateReducer.setCommentLoading(
            state = intent.state,
            isLoading = false,
            error = error,
            id = commentId
        )
    )
}
