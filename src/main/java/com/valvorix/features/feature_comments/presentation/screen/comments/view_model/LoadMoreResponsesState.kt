package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<CommentsScreenState>.loadMoreResponsesState(
    model: CommentsScreenViewModel,
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    parentId: String,
) {
    // The loading mark is keyed by parentId, and the state is read from the intent at call time.
    emit(model.stateReducer.setLoadingResponses(intent.state, parentId))
}
