/*
 * Replaces the post screen state with the result of the reducer's bestPostsOf call for one owner
 * id.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.reduceBestPosts(
    model: PostViewModel,
    ownerId: String,
) = reduce {
    // The reducer gets the state current inside reduce, so it builds on the latest state rather
    // than on an earlier copy.
    with(model) { postStateReducer.bestPostsOf(state = state, ownerId = ownerId) }
}
