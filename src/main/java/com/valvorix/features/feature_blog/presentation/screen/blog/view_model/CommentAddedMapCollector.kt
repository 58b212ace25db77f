/*
 * Turns each comment count update into a new blog screen state by handing the container's current
 * state and the updated entity's id to the view model's state reducer, then forwards the result
 * downstream.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedMapCollector(
    private val downstream: FlowCollector<BlogScreenState>,
    private val viewModel: BlogViewModel,
    private val syntax: SimpleSyntax<BlogScreenState, *>,
) : FlowCollector<CommentCountUpdate> {

    /**
     * The state is read on every emit rather than captured once, so each update is applied to
     * whatever the container holds at that moment.
     */
    override suspend fun emit(value: CommentCountUpdate) {
        downstream.emit(
            viewModel.stateReducer.onCommentAdded(
                syntax.state,
                value.entity.id
            )
        )
    }
}
