/*
 * Handles a failed first-page check by calling invokeScheduleCheckNewsUpdates again, the same call
 * checkNewsListIntent uses to keep polling, so an error does not end the polling cycle.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenEffect>.checkNewsErrorHandler(
    model: NewsFeedViewModel
) {
    model.invokeScheduleCheckNewsUpdates()
}
