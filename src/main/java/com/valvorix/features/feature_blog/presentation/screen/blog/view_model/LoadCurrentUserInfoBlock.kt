package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Copies the current user's roles into the screen state.
 */
internal class LoadCurrentUserInfoBlock(
    private val context: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) {
    suspend operator fun invoke(userInfo: UserInfoModel) {
        // The reduce lambda reads the state at apply time, so concurrent changes to other fields
        // survive.
        context.reduce { buildUserInfoState(userInfo, this) }
    }

    /**
     * Only currentUserRoles changes; every other field keeps its current value.
     */
    private fun buildUserInfoState(
        userInfo: UserInfoModel,
        scope: SimpleContext<BlogScreenState>,
    ): BlogScreenState = scope.state.copy(currentUserRoles = userInfo.userRoles)
}
