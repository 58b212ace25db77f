package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun CommentsScreenViewModel.reloadErrorIntent(
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    error: Throwable,
) {
    // A reload failure is written into the state, where reaction and ban errors post a side
    // effect.
    intent.reduce { stateReducer.applyLoadingError(state, error) }
}
