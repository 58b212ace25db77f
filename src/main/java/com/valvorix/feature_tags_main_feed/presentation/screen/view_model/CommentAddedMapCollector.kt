package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Maps a comment count update onto the current screen state and passes the result on. */
internal class CommentAddedMapCollector(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val viewModel: MainFeedViewModel,
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : FlowCollector<CommentCountUpdate> {
    /**
     * simpleContext.state is read anew for every update, so each count is applied to the latest
     * state rather than the one current when collection started.
     */
    override suspend fun emit(value: CommentCountUpdate) {
        downstream.emit(
            viewModel.stateReducer.updateCommentCount(
                commentId = value.commentId,
                count = value.count,
                state = simpleContext.state,
            ),
        )
    }
}
