package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Flow that maps feed items into the screen state
 *
 * @property upstream upstream flow with feed items
 * @property model main feed view model
 * @property context orbit intent syntax
 * @property feedData feed data used for the mapping
 */
internal class ReloadDataMappedFlow(
    private val upstream: Flow<List<FeedItem>>,
    private val model: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    private val feedData: MainFeedData
) : Flow<MainFeedScreenState> {
    /**
     * Each list from upstream is reduced by ReloadDataMapEmitter with the feedData given at
     * construction. That feedData stays the same for the whole life of this flow.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) =
        upstream.collect(
            ReloadDataMapEmitter(collector, model, context, feedData)
        )
}
