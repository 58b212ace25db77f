/*
 * Copies the current user's roles into the match screen state through an Orbit reduce.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Unlike the other helpers, this one skips screenStateReducer. Copy keeps every other state field
 * unchanged.
 */
internal suspend fun SimpleSyntax<MatchScreenState, *>.withCurrentUser(
    userInfo: UserInfoModel
) = reduce { state.copy(userRoles = userInfo.userRoles) }
