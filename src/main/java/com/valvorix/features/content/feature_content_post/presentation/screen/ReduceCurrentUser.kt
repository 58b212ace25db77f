/*
 * Copies the given user's roles into the post screen state through an Orbit reduce. Every other
 * field of the current state is kept as it is.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.reduceCurrentUser(user: UserInfoModel) = reduce {
    state.copy(
        currentUserRoles = user.userRoles,
    )
}
