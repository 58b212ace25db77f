/*
 * Marks the news screen inactive when its view is destroyed, copying the current state with only
 * isViewActive set to false.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<NewsScreenState, NewsFeedEffect>.onViewDestroyed() = reduce {
    state.copy(isViewActive = false)
}
