package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Folds the reaction data into the current screen state through the state reducer; no side effect
 * is posted.
 */
suspend fun CommentsScreenViewModel.reactionApplyingIntent(
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    reaction: ContentReactionsData,
) {
    intent.reduce { stateReducer.applyContentReactions(state, reaction) }
}
