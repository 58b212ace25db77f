/*
 * Handles a failed comment edit by first marking the state through postStateReducer and then
 * posting a NavigateBack side effect.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.editCommentFailure(model: PostViewModel) {
    // Reduced first, so the failure mark is already in state before NavigateBack is sent.
    reduce { model.markCommentEditFailed(state) }
    postSideEffect(PostSideEffect.NavigateBack)
}

private fun PostViewModel.markCommentEditFailed(
    state: ContentScreenState
): ContentScreenState = postStateReducer.markCommentEditFailed(state)
