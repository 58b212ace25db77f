package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class DeleteAnotherUserCommentIntent(
    private val context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    private val viewModel: CommentsScreenViewModel,
    private val id: String
) {
    /**
     * Runs for any Boolean value. It removes the comment with this id from the state current when
     * reduce runs, so changes made meanwhile are kept.
     */
    suspend operator fun invoke(value: Boolean) = context.reduce { removeCommentFromState(viewModel, id, this) }

    private fun removeCommentFromState(
        model: CommentsScreenViewModel,
        id: String,
        scope: SimpleContext<CommentsScreenState>
    ): CommentsScreenState = model.stateReducer.removeComment(scope.state, id)
}
