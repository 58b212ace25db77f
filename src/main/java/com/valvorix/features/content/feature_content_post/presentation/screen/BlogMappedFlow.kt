/*
 * Exposes an untyped upstream as a cold flow of ContentScreenState, so nothing runs until collect
 * is called.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class BlogMappedFlow(
    private val upstream: Flow<Any?>,
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, *>,
) : Flow<ContentScreenState> {
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) {
        // Each collect call subscribes to the upstream anew and hands BlogMappedCollector the
        // downstream collector, the view model and the intent.
        upstream.collect(BlogMappedCollector(collector, model, intent))
    }
}
