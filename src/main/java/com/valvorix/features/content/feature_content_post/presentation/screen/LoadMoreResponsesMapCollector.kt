/*
 * Maps each comments page from a source flow to a screen state, using the reducer's commentsLoaded
 * for one comment id, and passes that state downstream.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LoadMoreResponsesMapCollector(
    private val collector: FlowCollector<ContentScreenState>,
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, PostSideEffect>,
    private val commentId: String,
) : FlowCollector<CommentsPageModel> {

    /**
     * intent.state is read again on every page, so each page is merged into the latest container
     * state rather than one captured when this collector was made.
     */
    override suspend fun emit(value: CommentsPageModel) = collector.emit(
        model.postStateReducer.commentsLoaded(
            state = intent.state,
            pageModel = value,
            commentId = commentId,
        ),
    )
}
