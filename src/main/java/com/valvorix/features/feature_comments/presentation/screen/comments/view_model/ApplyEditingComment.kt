package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<CommentsScreenState, CommentsSideEffect>.applyEditingComment(
    model: CommentsScreenViewModel,
    id: String,
    text: String,
) {
    // Only the id goes into state; the text reaches the input field solely through the SetInput
    // side effect.
    reduce {
        model.stateReducer.startCommentEditing(state, id)
    }
    postSideEffect(CommentsSideEffect.SetInput(text))
}
