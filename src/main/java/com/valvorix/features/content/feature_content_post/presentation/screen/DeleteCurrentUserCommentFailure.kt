/*
 * Handles a failed comment deletion by posting a ShowError side effect to the UI, leaving the
 * screen state unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.deleteCurrentUserCommentFailure() {
    postSideEffect(PostSideEffect.ShowError)
}
