package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<CommentsScreenState, CommentsSideEffect>.applyEditSuccess(
    model: CommentsScreenViewModel,
) {
    // State is reduced before Dismiss is posted, so the edited comment is already in state when
    // the dismissal is handled.
    reduce {
        model.stateReducer.onCommentEdited(state, model.sendCommentInteractor.currentText())
    }
    postSideEffect(CommentsSideEffect.Dismiss)
}
