package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies each load-more state, reporting an error through a side effect first.
 */
internal class LoadMoreResultCollector(
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) : FlowCollector<BlogScreenState> {
    override suspend fun emit(value: BlogScreenState) {
        // The effect is posted before the reduce, so the error is reported even though the stored
        // state never keeps it.
        if (value.error != null) {
            context.postSideEffect(BlogScreenEffect.ShowLoadMoreError)
        }
        // The emitted state is applied with its error cleared once reported.
        context.reduce { resetLoadMoreState(value, this) }
    }

    /**
     * Scope is not read: the emitted state replaces the current one whole, except for the error.
     */
    private fun resetLoadMoreState(
        state: BlogScreenState,
        scope: SimpleContext<BlogScreenState>,
    ): BlogScreenState = state.copy(error = null)
}
