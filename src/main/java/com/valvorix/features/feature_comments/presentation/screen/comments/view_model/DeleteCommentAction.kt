package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class DeleteCommentAction(
    private val viewModel: CommentsScreenViewModel,
    private val currentUserComment: Boolean,
    private val id: String
) {
    suspend operator fun invoke(context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>) {
        // currentUserComment picks the path: true calls deleteCurrentUserComment, false calls
        // deleteAnotherUserComment. Both get the same id.
        if (currentUserComment) viewModel.deleteCurrentUserComment(id) else viewModel.deleteAnotherUserComment(id)
    }
}
