/*
 * Applies a reaction update to the post itself in the screen state. The reducer's postReaction
 * builds the new state from the state current inside reduce.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.reducePostReaction(
    model: PostViewModel,
    reaction: ContentReactionsData,
) = reduce {
    with(model) { postStateReducer.postReaction(state = state, reaction = reaction) }
}
