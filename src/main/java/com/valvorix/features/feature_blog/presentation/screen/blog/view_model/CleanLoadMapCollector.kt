package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Maps each response to a screen state but only hands it downstream; nothing here applies it to
 * the container.
 */
internal class CleanLoadMapCollector(
    private val downstream: FlowCollector<BlogScreenState>,
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) : FlowCollector<BlogResponseModel> {
    override suspend fun emit(value: BlogResponseModel) {
        // Reads the container state on every emission. If downstream never reduces, each response
        // is folded into the same unchanged base.
        val state = viewModel.stateReducer.reduceCleanLoad(context.state, value)
        downstream.emit(state)
    }
}
