/*
 * Copies the given user's roles into screen state in one reduce and leaves every other field as it
 * was; loadPosts keeps these roles when it resets the state on reload.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private fun buildUserState(user: UserInfoModel, state: ClubFeedPostsScreenState): ClubFeedPostsScreenState =
    state.copy(
        currentUserRoles = user.userRoles,
    )

internal suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsSideEffect>.updateCurrentUser(
    user: UserInfoModel,
) {
    reduce { buildUserState(user, state) }
}
