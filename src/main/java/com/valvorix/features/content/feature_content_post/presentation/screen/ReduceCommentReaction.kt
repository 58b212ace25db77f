/*
 * Applies a reaction update to a comment in the post screen state. The change is handed to the
 * view model's postStateReducer inside an Orbit reduce.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.reduceCommentReaction(
    model: PostViewModel,
    reaction: ContentReactionsData,
) = reduce {
    with(model) { postStateReducer.commentReaction(state = state, reaction = reaction) }
}
