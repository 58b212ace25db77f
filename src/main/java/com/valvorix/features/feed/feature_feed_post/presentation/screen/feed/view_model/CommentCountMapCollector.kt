/*
 * Maps comment-count updates to feed states. For each CommentCountUpdate, the view model's
 * stateReducer builds a new state from the container's current state, the post id and the content
 * type. The result is then forwarded to the wrapped collector.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentCountMapCollector(
    private val collector: FlowCollector<PostsFeedState>,
    private val viewModel: PostsFeedViewModel,
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
) : FlowCollector<CommentCountUpdate> {
    override suspend fun emit(value: CommentCountUpdate) {
        collector.emit(viewModel.stateReducer.incrementCount(value.postId, value.contentType, intent.state))
    }
}
