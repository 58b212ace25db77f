/*
 * Builds a cold flow that maps comment count updates to screen states for a post view model. Each
 * collection subscribes to the upstream and routes every update through
 * CommentAddedNotificationsMapCollector, which emits the reduced state downstream.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

@Suppress("FunctionName")
fun PostViewModel.CommentAddedNotificationsMap(
    upstream: Flow<CommentCountUpdate>,
    intent: SimpleSyntax<ContentScreenState, *>,
) = object : Flow<ContentScreenState> {
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) {
        // The this@ label passes the receiving PostViewModel, not the anonymous Flow object.
        upstream.collect(
            CommentAddedNotificationsMapCollector(
                collector = collector,
                model = this@CommentAddedNotificationsMap,
                intent = intent
            )
        )
    }
}
