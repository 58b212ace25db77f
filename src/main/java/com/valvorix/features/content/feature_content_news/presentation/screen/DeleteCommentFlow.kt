/*
 * Chooses the deletion path by ownership. The current user's comment goes to
 * deleteCurrentUserCommentFor, and any other comment goes to deleteAnotherUserCommentFor, both
 * keyed by the same id.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

private fun deleteCommentIntent(
    currentUserComment: Boolean,
    model: NewsViewModel,
    id: String,
    intent: SimpleContext<ContentScreenState, NewsSideEffect>
) {
    if (currentUserComment) model.deleteCurrentUserCommentFor(id)
    else model.deleteAnotherUserCommentFor(id)
}
