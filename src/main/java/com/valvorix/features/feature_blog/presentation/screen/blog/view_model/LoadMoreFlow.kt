package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Cold flow: every collect restarts the source through a new mapping collector, and source errors
 * propagate uncaught.
 */
internal class LoadMoreFlow(
    private val source: Flow<BlogResponseModel>,
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) : Flow<BlogScreenState> {
    /**
     * The collector returned by the caller receives one state per response, in source order.
     */
    override suspend fun collect(collector: FlowCollector<BlogScreenState>) {
        source.collect(LoadMoreMapCollector(collector, viewModel, context))
    }
}
