package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Emits the load-more start state to the given collector without reducing it into the container.
 */
internal class LoadMoreStartEmitter(
    private val viewModel: BlogViewModel,
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<BlogScreenState>) {
        // State is read once, when invoked.
        val state = viewModel.stateReducer.reduceLoadMoreStart(context.state)
        collector.emit(state)
    }
}
