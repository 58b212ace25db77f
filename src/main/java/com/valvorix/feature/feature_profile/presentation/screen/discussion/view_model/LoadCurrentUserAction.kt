/*
 * Copies the current user's roles from the loaded user info into the discussion state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.loadCurrentUserInfo(user: UserInfoModel) {
    // copy keeps every other field of the state and replaces only currentUserRoles.
    reduce { state.copy(currentUserRoles = user.userRoles) }
}
