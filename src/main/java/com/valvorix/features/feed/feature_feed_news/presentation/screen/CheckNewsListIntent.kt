/*
 * Handles a successful first-page check. The reducer folds the fetched id list into the current
 * state, and if that state still has no update indicator, the next check is scheduled.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenEffect>.checkNewsListIntent(
    model: NewsFeedViewModel,
    list: List<String>
) {
    // reduce runs before the check below, so state there already reflects the new list.
    reduce { model.newsStateReducer.reduce(list, state) }
    // Keep polling until the update indicator is shown
    if (!state.showUpdateIndicator) {
        model.invokeScheduleCheckNewsUpdates()
    }
}
