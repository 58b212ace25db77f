/*
 * Reports a comment deletion error to the screen by posting the CommentDeleteError side effect;
 * this function leaves the screen state unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun deleteAnotherUserCommentError(intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>) {
    intent.postSideEffect(PostScreenSideEffect.CommentDeleteError)
}
