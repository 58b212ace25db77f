package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DeleteCurrentUserCommentIntent(
    private val context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    private val viewModel: CommentsScreenViewModel,
    private val id: String
) {
    /**
     * Removes the comment with this id from the state current when reduce runs, so updates made
     * since the delete began are preserved.
     */
    suspend operator fun invoke(value: Unit) = context.reduce { removeCommentFromState(viewModel, id, this) }

    private fun removeCommentFromState(
        model: CommentsScreenViewModel,
        id: String,
        scope: SimpleContext<CommentsScreenState>
    ): CommentsScreenState = model.stateReducer.removeComment(scope.state, id)
}
