/*
 * Collects comment-vote screen states, turns any error they carry into navigation or a side
 * effect, then reduces the state into the screen.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentMakeVoteCollector(
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>
) : FlowCollector<ContentScreenState> {
    override suspend fun emit(value: ContentScreenState) {
        // An auth error opens the auth screen with no vote error effect; any other non-null error
        // posts CommentVoteError, and a null error does neither.
        if (value.error is NotAuthException) {
            model.navigator.showAuthScreen(true)
        } else if (value.error != null) {
            intent.postSideEffect(PostScreenSideEffect.CommentVoteError)
        }
        // The handled error is cleared from the emitted state
        intent.reduce { value.copy(error = null) }
    }
}
