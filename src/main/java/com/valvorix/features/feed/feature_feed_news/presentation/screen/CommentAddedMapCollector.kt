/*
 * Maps each comment-count update to a new screen state and passes it on. The reducer applies the
 * post's new count to the intent's current state, and the result goes to the downstream collector.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CommentAddedMapCollector(
    private val downstream: FlowCollector<NewsScreenState>,
    private val model: NewsFeedViewModel,
    private val intent: SimpleSyntax<NewsScreenState, NewsScreenEffect>,
) : FlowCollector<CommentCountUpdate> {

    override suspend fun emit(value: CommentCountUpdate) {
        // intent.state is read on every update rather than captured once, so each count is applied
        // to the state that is current at that moment.
        val newState = model.newsStateReducer.reduceCommentCount(value.postId, value.count, intent.state)
        downstream.emit(newState)
    }
}
