/*
 * Emits one updated screen state for each comment-count update. It reads the intent's current
 * state, asks the view model's content-state reducer to raise the header and footer comment
 * counts, and passes the result downstream. Each call adds exactly one.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Used to increment number or comments in [NewsHeaderModel] and [NewsFooterModel]
 * and emit the resulting [ContentScreenState]
 *
 * @param update - [CommentCountUpdate] that triggered the increment
 * @param viewModel - [NewsViewModel], to get [NewsContentStateReducer]
 * @param intent - method to make state reduce inside, [SimpleSyntax]
 * @see  [NewsContentStateReducer.incrementCommentsCount]
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<ContentScreenState>.emitCommentCountState(
    update: CommentCountUpdate,
    viewModel: NewsViewModel,
    intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
) {
    // The state is read at call time. Once a previous result has been reduced back, consecutive
    // updates add up: 5 becomes 6, then 7.
    val state = viewModel
        .getContentStateReducer()
        .incrementCommentsCount(intent.state)
    emit(state)
}
