package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * A failed permanent ban only posts a network error effect and leaves the screen state unchanged.
 */
suspend fun CommentsScreenViewModel.permanentBanErrorIntent(
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>
) {
    intent.postSideEffect(CommentsSideEffect.NetworkError)
}
