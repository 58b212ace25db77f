/*
 * Converts each FeedDataModel page from upstream into a PostsFeedState and forwards it.
 * stateReducer.updateFeed merges the page and the banner model into the container's current state,
 * and the result goes to the wrapped collector.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataMapCollector(
    private val collector: FlowCollector<PostsFeedState>,
    private val viewModel: PostsFeedViewModel,
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
    private val adsModel: AdsHeaderBannerModel?,
) : FlowCollector<FeedDataModel> {
    override suspend fun emit(value: FeedDataModel) {
        // Every page gets the same adsModel, which may be null. oldState is read again from
        // intent.state on each emission.
        collector.emit(
            viewModel.stateReducer.updateFeed(
                oldState = intent.state,
                value = value,
                adsModel = adsModel,
            ),
        )
    }
}
