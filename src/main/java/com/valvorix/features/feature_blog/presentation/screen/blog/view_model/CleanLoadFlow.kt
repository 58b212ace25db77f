package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Cold flow: every collect starts a new collection of the source with a fresh collector, and
 * errors from the source reach the caller uncaught.
 */
internal class CleanLoadFlow(
    private val source: Flow<BlogResponseModel>,
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) : Flow<BlogScreenState> {
    /**
     * Each downstream collector gets its own mapping collector, so no state is shared between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<BlogScreenState>) {
        source.collect(CleanLoadMapCollector(collector, viewModel, context))
    }
}
