/*
 * Adapts a Flow of FeedDataModel into a Flow of PostsFeedState with no operators. Collecting it
 * collects the upstream and routes each page through ReloadDataMapCollector to the caller's
 * collector.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataMapFlow(
    private val upstream: Flow<FeedDataModel>,
    private val viewModel: PostsFeedViewModel,
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
    private val adsModel: AdsHeaderBannerModel?,
) : Flow<PostsFeedState> {
    override suspend fun collect(collector: FlowCollector<PostsFeedState>) {
        // Every collect starts a new upstream collection with a new mapping collector. Pages pass
        // through one at a time, in upstream order.
        upstream.collect(ReloadDataMapCollector(collector, viewModel, intent, adsModel))
    }
}
