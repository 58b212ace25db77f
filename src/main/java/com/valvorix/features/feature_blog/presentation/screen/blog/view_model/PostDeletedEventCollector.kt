/*
 * Removes a deleted post from the blog screen state when a domain event arrives. Only BooleanEvent
 * values are acted on. The post id is taken from the event payload, and the removal is delegated
 * to the view model's state reducer inside an Orbit reduce block.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedEventCollector(
    private val syntax: SimpleSyntax<BlogScreenState, *>,
    private val viewModel: BlogViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        // Other event types return at once and leave the state untouched.
        if (value !is BooleanEvent) return

        // A payload that is not a String, including null, becomes an empty id that is still passed
        // to the reducer rather than skipped.
        val postId = value.payload as? String ?: ""
        syntax.reduce {
            deletePostFromState(
                viewModel = viewModel,
                postId = postId,
            )
        }
    }

    /**
     * This runs inside reduce, so state is the value current when the reduction happens, not one
     * read earlier.
     */
    private fun SimpleContext<BlogScreenState>.deletePostFromState(
        viewModel: BlogViewModel,
        postId: String,
    ): BlogScreenState = viewModel
        .stateReducer
        .onPostDeleted(state, postId)
}
