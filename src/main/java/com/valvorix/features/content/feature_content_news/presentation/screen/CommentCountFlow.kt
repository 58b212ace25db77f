/*
 * Adapts a stream of comment-count updates into a stream of screen states. Every collect
 * subscribes to upstream again. Each update becomes exactly one emitted state, built from whatever
 * the shared intent holds at that moment.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * [Flow] that incrementing number of comments in [NewsHeaderModel] and [NewsFooterModel], when new comment is added,
 * and emits [ContentScreenState] with incremented data
 *
 * @param upstream - [Flow] of [CommentCountUpdate]
 * @param viewModel - [NewsViewModel], to get [NewsContentStateReducer]
 * @param intent - method to make state reduce inside, [SimpleSyntax]
 */
internal class CommentCountFlow(
    private val upstream: Flow<CommentCountUpdate>,
    private val viewModel: NewsViewModel,
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
) : Flow<ContentScreenState> {

    override suspend fun collect(
        collector: FlowCollector<ContentScreenState>,
    ) {
        // Updates are handled one at a time. The next one is not taken until downstream handling
        // of the current emission returns.
        upstream
            .collect { value ->
                collector.emitCommentCountState(
                    update = value,
                    intent = intent,
                    viewModel = viewModel
                )
            }
    }
}
