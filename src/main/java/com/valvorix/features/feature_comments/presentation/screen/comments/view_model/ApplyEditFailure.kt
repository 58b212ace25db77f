package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<CommentsScreenState, CommentsSideEffect>.applyEditFailure(
    model: CommentsScreenViewModel,
) {
    // State is reduced before ErrorLoad is posted, so whoever reacts to the error sees the state
    // onCommentEditFailed produced.
    reduce {
        model.stateReducer.onCommentEditFailed(state)
    }
    postSideEffect(CommentsSideEffect.ErrorLoad)
}
