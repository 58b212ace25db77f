package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>.resetUserInfo() {
    // Only the loading flag is cleared here; userId and userName are left unchanged.
    reduce {
        state.copy(
            userInfoLoading = false
        )
    }
}
