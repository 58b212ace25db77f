package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<CommentsScreenState>.loadMoreState(
    model: CommentsScreenViewModel,
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
) {
    // intent.state is read at call time, so the loading mark is applied to the latest state.
    emit(model.stateReducer.setLoadingMore(intent.state))
}
