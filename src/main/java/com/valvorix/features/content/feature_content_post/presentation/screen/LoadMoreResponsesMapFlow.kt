/*
 * Acts as a hand-written map operator. It turns a flow of comments pages for one comment id into a
 * flow of screen states.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LoadMoreResponsesMapFlow(
    private val source: Flow<CommentsPageModel>,
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
    private val commentId: String,
) : Flow<ContentScreenState> {

    /**
     * Nothing runs until collect is called. Each call collects source again, wrapping the
     * downstream collector so that every page becomes a state.
     */
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) = source.collect(
        LoadMoreResponsesMapCollector(
            collector = collector,
            model = model,
            intent = intent,
            commentId = commentId,
        ),
    )
}
