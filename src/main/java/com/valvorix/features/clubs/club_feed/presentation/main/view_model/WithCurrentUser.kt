/*
 * Copies the user's roles into state and leaves the other fields unchanged. Because a reload in
 * loadData keeps userRoles, roles set here survive a refresh.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ClubFeedMainState, AppEvent>.withCurrentUser(userInfo: UserInfoModel) = reduce {
    state.copy(userRoles = userInfo.userRoles)
}
