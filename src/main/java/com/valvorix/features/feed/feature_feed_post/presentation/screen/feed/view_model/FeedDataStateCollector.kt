/*
 * Turns each FeedDataModel from an upstream flow into a PostsFeedState and passes it to a
 * downstream collector. The conversion uses the view model's stateReducer. This collector does not
 * store anything in Orbit itself; the downstream collector decides what happens to each state.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

@Suppress("FunctionNaming")
class FeedDataStateCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>,
    private val model: PostsFeedViewModel,
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) : kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel> {
    override suspend fun emit(value: com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel) {
        downstream.emit(
            with(model.stateReducer) {
                // intent.state is read again on every emission. Each feed update is therefore
                // merged onto the latest state, not onto the state that existed when collection
                // started.
                intent.state.withFeedData(value = value)
            }
        )
    }
}
