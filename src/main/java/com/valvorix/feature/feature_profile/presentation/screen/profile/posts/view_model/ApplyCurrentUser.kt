/*
 * Puts the given user's roles into the profile posts state through an Orbit reduce.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.applyCurrentUser(user: UserInfoModel) = reduce {
    // copy keeps every other field of the current state as it is, so only roles changes.
    state.copy(
        roles = user.userRoles,
    )
}
