package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Only the user's roles are copied into state; every other state field stays as it was.
 */
private suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.withCurrentUser(user: UserInfoModel) {
    reduce {
        state.copy(userRoles = user.userRoles)
    }
}
