/*
 * Turns each comment count update into a new screen state by having the view model's
 * postStateReducer apply onCommentAdded to the intent's current state, then forwards the result to
 * the downstream collector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CommentAddedNotificationsMapCollector(
    private val collector: FlowCollector<ContentScreenState>,
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, *>,
) : FlowCollector<CommentCountUpdate> {
    override suspend fun emit(value: CommentCountUpdate) {
        // intent.state is read for every update instead of being captured once.
        collector.emit(
            model.postStateReducer.onCommentAdded(intent.state),
        )
    }
}
