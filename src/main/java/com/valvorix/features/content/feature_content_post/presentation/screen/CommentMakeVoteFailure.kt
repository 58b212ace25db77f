/*
 * Handles a failed comment vote by logging the error, then emitting a state that the reducer
 * builds from the intent's current state with the comment's loading flag off and the error
 * attached.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<ContentScreenState>.commentMakeVoteFailure(
    model: PostViewModel,
    intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>,
    commentId: String,
    error: Throwable,
) {
    Logger.logError(error)
    emit(model.postStateReducer.setCommentLoading(intent.state, false, error, commentId))
}
