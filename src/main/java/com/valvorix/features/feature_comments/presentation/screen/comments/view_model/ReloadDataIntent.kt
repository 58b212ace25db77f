package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun CommentsScreenViewModel.reloadDataIntent(
    intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
    commentsData: CommentSuperTagsModel,
) {
    // Super tags go in first because prepareReload reads intent.state, so the reload starts from
    // the updated tags.
    intent.reduce { stateReducer.applySuperTags(state, commentsData) }
    // This suspends until the reload flow completes.
    cleanLoadDataSource(
        intent = intent,
        flow = stateReducer.prepareReload(intent.state, config.reloadParams())
    ).collect(
        ReloadDataCollector(intent)
    )
}
