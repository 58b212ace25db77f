/*
 * Emits a state, derived from the intent's current state, that marks the comment with the given id
 * as loading.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<ContentScreenState>.commentMakeVoteLoading(
    model: PostViewModel,
    intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>,
    commentId: String,
) {
    // The error argument is skipped, so the reducer's default value for it applies.
    emit(model.postStateReducer.setCommentLoading(intent.state, true, commentId = commentId))
}
