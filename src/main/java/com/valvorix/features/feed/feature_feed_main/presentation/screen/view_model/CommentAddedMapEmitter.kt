package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedMapEmitter(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val model: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) : FlowCollector<CommentCountUpdate> {
    override suspend fun emit(commentCountUpdate: CommentCountUpdate) {
        // context.state is read at emit time, so each update is applied to whatever state is
        // current then.
        val updatedFeedItems = model.reducer.reduceCommentCount(
            postId = commentCountUpdate.postId,
            commentCount = commentCountUpdate.count,
            state = context.state
        )
        downstream.emit(updatedFeedItems)
    }
}
