/*
 * Emits the current state with the given comment marked as loading. commentMakeVoteErrorFlow
 * clears the same flag with isLoading false.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

suspend fun FlowCollector<ContentScreenState>.commentMakeVoteLoadingFlow(
    model: NewsViewModel,
    intent: SimpleContext<ContentScreenState, NewsSideEffect>,
    commentId: String
) {
    // The state is read from intent at call time, so it includes reductions already applied in the
    // same intent.
    emit(
        model.contentStateReducer.setCommentLoading(
            state = intent.state,
            isLoading = true,
            id = commentId
        )
    )
}
