/*
 * Reacts to a sent comment by recording analytics, folding the comment into the screen state,
 * dismissing the report dialog, announcing the new comment for this post, and finally scrolling to
 * it.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentSentHandler(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun handle(comment: CommentModel) {
        model.commentsAnalytics.trackCommentSent(comment.id)

        context.reduce { model.postStateReducer.applyCommentSent(comment, state) }

        context.postSideEffect(PostSideEffect.ReportDialogDismissed)

        model.commentCountNotificator.notifyCommentAdded(
            contentId = model.postId,
            contentType = ContentType.POST,
            contentLink = model.postLink,
            comment = comment,
        )

        // The index is looked up after a 250 ms pause, in the state as it stands then rather than
        // as reduced above.
        delay(250)
        val index = context.state.data.indexOfFirst { it.itemId == comment.id }
        // indexOfFirst gives -1 when no item carries the comment id, and then no scroll is posted.
        if (index != -1) {
            context.postSideEffect(PostSideEffect.ScrollToPosition(index))
        }
    }
}
