/*
 * Commits the new news screen state through the Orbit intent, then schedules a news update check,
 * but only when that state has no error.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun NewsFeedViewModel.handleState(
    intent: SimpleSyntax<NewsScreenState, NewsFeedEffect>,
    newState: NewsScreenState,
) {
    intent.reduce {
        newState
    }
    if (!newState.hasError) {
        this.invokeScheduleCheckNewsUpdates()
    }
}
