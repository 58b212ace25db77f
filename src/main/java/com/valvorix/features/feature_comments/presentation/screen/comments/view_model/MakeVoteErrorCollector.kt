package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MakeVoteErrorCollector(
    private val model: CommentsScreenViewModel,
    private val context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
) : FlowCollector<CommentsScreenState> {
    override suspend fun emit(value: CommentsScreenState) {
        // NotAuthException opens the auth screen instead of posting ErrorDeleted; a state without
        // an error triggers neither.
        if (value.error is NotAuthException) {
            model.navigator.showAuthScreen(true)
        } else if (value.error != null) {
            context.postSideEffect(CommentsSideEffect.ErrorDeleted)
        }
        // The error is always cleared from the stored state, so each one is handled only once.
        context.reduce {
            value.copy(
                error = null,
            )
        }
    }
}
