/*
 * Starts editing a comment: the reducer records which comment id is being edited, and the comment
 * text goes to the UI as a SetInput side effect that fills the input. The id and the text arrive
 * separately and are not checked against each other.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.editCommentClick(
    model: PostViewModel,
    commentId: String,
    commentText: String
) {
    reduce { model.startCommentEdit(commentId, state) }
    postSideEffect(PostSideEffect.SetInput(commentText))
}

private fun PostViewModel.startCommentEdit(
    commentId: String,
    state: ContentScreenState
): ContentScreenState = postStateReducer.startCommentEdit(state, commentId)
