/*
 * Wraps an upstream flow of untyped values so that every collection is routed through a
 * CommentAddedMapCollector, built from the downstream collector, the view model and the Orbit
 * context.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedNotificationsMapFlow(
    private val upstream: Flow<Any?>,
    private val model: PostsFeedViewModel,
    private val context: SimpleSyntax<PostsFeedState, *>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing runs until this flow is collected, and each collect subscribes to the upstream
        // again.
        upstream.collect(CommentAddedMapCollector(collector, model, context))
    }
}
