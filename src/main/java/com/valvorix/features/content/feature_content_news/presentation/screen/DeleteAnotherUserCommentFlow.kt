/*
 * Removes the comment with the given id from the state. It then recalculates the comments state in
 * a second, separate reduction.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun deleteAnotherUserCommentFlow(
    intent: SimpleContext<ContentScreenState, NewsSideEffect>,
    model: NewsViewModel,
    id: String,
    value: Boolean
) {
    intent.reduce {
        model.contentStateReducer.removeComment(
            state = state,
            id = id
        )
    }
    // This runs as its own reduce, so it reads the state that already lacks the removed comment.
    intent.reduce {  model.contentStateReducer.refreshCommentsState(state) }
}
