/*
 * A hand-written Flow that turns a stream of comment-count updates into screen states. Nothing
 * runs until collect is called. Each collection subscribes to source anew and wraps the caller's
 * collector in a CommentAddedMapCollector, which does the per-update mapping.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CommentAddedMapFlow(
    private val source: Flow<CommentCountUpdate>,
    private val model: NewsFeedViewModel,
    private val intent: SimpleSyntax<NewsScreenState, NewsScreenEffect>
) : Flow<NewsScreenState> {

    override suspend fun collect(collector: FlowCollector<NewsScreenState>) {
        // Collection runs in the caller's coroutine and lasts until source completes. Exceptions
        // from source or from the reducer propagate to the caller.
        source.collect(
            CommentAddedMapCollector(
                downstream = collector,
                model = model,
                intent = intent
            )
        )
    }
}
