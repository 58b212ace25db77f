/*
 * Applies a reaction result to the feed state through an Orbit reduce, with the view model's state
 * reducer computing the new state.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PostsFeedState, PostsFeedSideEffect>.addReactionToContent(
    model: PostsFeedViewModel,
    reactionsData: ContentReactionsData,
) = reduce {
    // with puts the reducer's members, such as applyVote, in scope. The value applyVote returns
    // becomes the new feed state, because reduce replaces the state with its lambda's result.
    with(model.stateReducer) {
        applyVote(
            state = state,
            reactionsData = reactionsData,
        )
    }
}
