/*
 * Final stage of the comment-count pipeline. Each state that arrives, such as those built by
 * CommentAddedMapCollector, replaces the screen state through Orbit's reduce.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentAddedCollector(
    private val intent: SimpleSyntax<NewsScreenState, NewsScreenEffect>,
) : FlowCollector<NewsScreenState> {

    override suspend fun emit(value: NewsScreenState) {
        // The incoming value is taken as is; nothing from the current state is merged into it.
        intent.reduce { value }
    }
}
