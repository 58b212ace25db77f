/*
 * Handles a comment that was sent successfully. It tracks the send for analytics, adds the comment
 * to the screen state and posts CommentSent. It then notifies the comment count interactor for
 * this news item and session. After a 250 ms pause it asks the UI to scroll to the comment's
 * position in the item list.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private class SendCommentEffect(
    private val model: NewsViewModel,
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
) {
    suspend operator fun invoke(comment: CommentModel) {
        model.getCommentsAnalyticsInteractor().trackCommentSent(comment.id)

        intent.reduce {
            model.getContentStateReducer().addComment(comment, state)
        }
        intent.postSideEffect(NewsSideEffect.CommentSent)

        model.getCommentsCountNotificationInteractor().notifyCommentAdded(
            contentId = model.getNewsId(),
            contentType = ContentType.NEWS,
            sessionId = model.getSessionUuid(),
            comment = comment,
        )

        delay(250)

        // The state is read again after the pause. If the comment is the fourth item, index is 3
        // and ScrollToComment(3) is posted; -1 means no item has the comment's id, so no scroll is
        // posted.
        val index = intent.state.items.indexOfFirst {
            (it.itemId == comment.id)
        }
        if (index != -1) {
            intent.postSideEffect(NewsSideEffect.ScrollToComment(index))
        }
    }
}
