package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Cold flow: nothing is requested until it is collected, and each collect collects upstream again.
 */
internal class LoadMoreResponsesFlow(
    private val upstream: Flow<CommentsPageModel>,
    private val model: CommentsScreenViewModel,
    private val context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
    private val commentId: String,
) : Flow<CommentsScreenState> {
    /**
     * Each upstream page yields exactly one screen state, and upstream exceptions reach the caller
     * of collect unchanged.
     */
    override suspend fun collect(collector: FlowCollector<CommentsScreenState>) {
        upstream.collect(
            LoadMoreResponsesMapCollector(
                downstream = collector,
                model = model,
                context = context,
                commentId = commentId,
            ),
        )
    }
}
