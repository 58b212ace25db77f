/*
 * Acts as a hand-written map operator that turns comment count updates into blog screen states
 * through CommentAddedMapCollector. Nothing runs until collect is called.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedMappedFlow(
    private val upstream: Flow<CommentCountUpdate>,
    private val viewModel: BlogViewModel,
    private val syntax: SimpleSyntax<BlogScreenState, *>,
) : Flow<BlogScreenState> {

    /**
     * The caller's collector becomes the mapper's downstream, so an exception or cancellation on
     * either side passes through this one collect call.
     */
    override suspend fun collect(collector: FlowCollector<BlogScreenState>) {
        upstream.collect(CommentAddedMapCollector(collector, viewModel, syntax))
    }
}
