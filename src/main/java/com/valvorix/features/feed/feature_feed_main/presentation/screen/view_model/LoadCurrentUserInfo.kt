package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>.loadCurrentUserInfo(userInfo: UserInfoModel) {
    // State is updated before the effect is posted, so the UI sees the new user id and name first.
    reduce {
        state.copy(
            userId = userInfo.id,
            userName = userInfo.name
        )
    }
    // The image is sent only as an effect and is not kept in state.
    postSideEffect(MainFeedScreenEffect.ShowUserIcon(userInfo.image))
}
