package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<CommentsScreenState, CommentsSideEffect>.applyCurrentUser(
    user: UserInfoModel,
) {
    // Only the roles are taken from the user; the model's other fields never reach screen state.
    reduce { state.copy(currentUserRoles = user.userRoles) }
}
