/*
 * Copies the user's roles from a loaded user info model into the content screen state through an
 * Orbit reduce.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadCurrentUserInfoBlock(
    private val intentContext: SimpleSyntax<ContentScreenState, NewsSideEffect>
) {

    /**
     * Only currentUserRoles changes, and every other field keeps its value at reduce time.
     */
    suspend fun invoke(userInfo: UserInfoModel) =
        intentContext.reduce { state.copy(currentUserRoles = userInfo.userRoles) }
}
