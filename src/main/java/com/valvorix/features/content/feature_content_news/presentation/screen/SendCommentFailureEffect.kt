/*
 * Reacts to a failed comment send in two steps, in this order: the content state reducer first
 * marks the send as failed in the current state, and then a CommentSendFailed side effect is
 * posted to the UI.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private class SendCommentFailureEffect(
    private val intent: SimpleSyntax<ContentScreenState, NewsSideEffect>,
    private val model: NewsViewModel,
) {
    suspend operator fun invoke(throwable: Throwable) {
        intent.reduce { model.getContentStateReducer().markCommentSendFailed(state) }
        intent.postSideEffect(NewsSideEffect.CommentSendFailed)
    }
}
