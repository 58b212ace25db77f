/*
 * Copies the current user's image into the main screen state as its icon and leaves every other
 * state field as it was.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.user.UserInfoModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.loadCurrentUserInfo(userInfo: UserInfoModel) =
    reduce {
        // Only the image is read from userInfo, so other changes to the user model never reach
        // this state.
        state.copy(
            currentUserIcon = userInfo.image,
        )
    }
