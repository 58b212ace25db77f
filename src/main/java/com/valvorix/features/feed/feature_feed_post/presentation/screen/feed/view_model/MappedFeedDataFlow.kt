/*
 * A cold Flow of PostsFeedState built on top of a Flow of FeedDataModel. Each collected model is
 * converted through FeedDataStateCollector, so every feed update comes out as a state derived from
 * the current Orbit state.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

@Suppress("FunctionNaming")
class MappedFeedDataFlow(
    private val source: kotlinx.coroutines.flow.Flow<com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel>,
    private val model: PostsFeedViewModel,
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) : kotlinx.coroutines.flow.Flow<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState> {
    /**
     * Nothing runs until collect is called. Each call starts a separate collection of source with
     * a new FeedDataStateCollector, and any exception from source reaches this caller.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>) {
        source.collect(
            FeedDataStateCollector(
                downstream = collector,
                model = model,
                intent = intent
            )
        )
    }
}
