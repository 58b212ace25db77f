package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Maps each load-more response to a state and forwards it without applying it.
 */
internal class LoadMoreMapCollector(
    private val downstream: FlowCollector<BlogScreenState>,
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) : FlowCollector<BlogResponseModel> {
    override suspend fun emit(value: BlogResponseModel) {
        // Uses the container state at emission time, so a prior load-more start must already be
        // reduced to be seen here.
        val state = viewModel.stateReducer.reduceLoadMoreResult(context.state, value)
        downstream.emit(state)
    }
}
