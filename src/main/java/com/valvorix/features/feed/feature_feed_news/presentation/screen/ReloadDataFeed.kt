/*
 * Builds reload states by fetching best posts for the selected sport, then merging each list with
 * the feed data and optional header banner through the news state reducer.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun NewsFeedViewModel.reloadDataFeed(
    intent: SimpleSyntax<NewsScreenState, NewsFeedEffect>,
    headerBannerModel: AdsHeaderBannerModel?,
    feedData: FeedDataModel,
): Flow<NewsScreenState> =
    this.getBestPosts(feedData.selectedSport?.id.orEmpty())
        .map { bestPostsList ->
            getNewsStateReducer().applyFeedData(
                state = intent.state,
                feedData = feedData,
                bestPostsList = bestPostsList,
                headerBannerModel = headerBannerModel,
            )
        }
