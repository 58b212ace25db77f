/*
 * Loads the news feed for a sport and pushes it into the screen. The header banner ad is fetched
 * once. Each value from newsFeedInteractor is then reduced with that ad into a new state, a side
 * effect is posted through the reducer, and the result goes to ReloadDataCollector. The early
 * return stops a second load from starting while one runs, unless forceReload is set.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * sportModel is passed explicitly to the interactor and the side effect, so the load uses the
 * caller's sport even if state.selectedSport differs.
 */
internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenEffect>.reloadDataIntent(
    model: NewsFeedViewModel,
    forceReload: Boolean,
    sportModel: Category
) {
    // Skip while a load is already running, unless a reload is forced
    if (state.loading && !forceReload) return
    // getOrNull turns a failed ad request into null, so a missing banner does not stop the feed
    // load. The ad is fetched once before the feed and is not refreshed for later emissions.
    val headerBannerAd = model.headerBannerAdInteractor.invoke().getOrNull()
    // Errors are logged, end the flow and reduce the error state; map, onEach and catch run on the
    // io dispatcher.
    model.newsFeedInteractor.invoke(
        sportSource = sportModel,
        tag = model.postsTag,
        tagCategory = model.tagCategory,
        tagObjectName = model.tagObjectName,
        tagObjectLogo = model.tagObjectLogo,
        tagObjectId = model.tagObjectId
    )
        .map { model.newsStateReducer.reduce(it, state, headerBannerAd) }
        .onEach { model.newsStateReducer.postSideEffect(sportModel, it.screenState.fullScreenModel, it.screenState.selectedSport) }
        .catch {
            // The throwable is tagged as a remote error before the error state is reduced.
            model.newsErrorLogger.logThrowable(it, ErrorSource.REMOTE)
            // Because catch completes the flow, ReloadDataCollector receives no further values
            // after this error state.
            reduce { model.newsStateReducer.showError(state) }
        }
        .flowOn(model.dispatcherProvider.io)
        .collect(ReloadDataCollector(this, model))
}
