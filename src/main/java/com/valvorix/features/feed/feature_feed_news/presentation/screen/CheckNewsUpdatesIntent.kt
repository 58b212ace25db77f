/*
 * Runs one polling round for fresh news. After a two-minute wait it fetches the first page's ids
 * for the current filters, then passes them to checkNewsListIntent, or goes to
 * checkNewsErrorHandler on error. Both paths can call invokeScheduleCheckNewsUpdates, which links
 * the rounds into a loop.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenEffect>.checkNewsUpdatesIntent(
    model: NewsFeedViewModel
) {
    // Poll for fresh news every two minutes
    delay(120_000)
    // The sport is read from the container's state flow at call time, after the delay, so a sport
    // change made during the wait is used. The tag fields come from the view model.
    model.firstNewsPageIdsInteractor(
        sportSource = model.container.stateFlow.value.selectedSport,
        tag = model.postsTag,
        tagCategory = model.tagCategory,
        tagObjectName = model.tagObjectName,
        tagObjectLogo = model.tagObjectLogo,
        tagObjectId = model.tagObjectId
    )
        .onSuccessSuspend { checkNewsListIntent(model = model, it) }
        .onErrorSuspend { checkNewsErrorHandler(model = model) }
}
