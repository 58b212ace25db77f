/*
 * Copies a user's roles into feed state through the view model's stateReducer within reduce. Only
 * userRoles is read from UserInfoModel; the user's other fields are not read here.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.updateUserAuthorizations(model: ClubFeedMainViewModel, user: UserInfoModel) = reduce {
    model.stateReducer.setUserRoles(state, user.userRoles)
}
