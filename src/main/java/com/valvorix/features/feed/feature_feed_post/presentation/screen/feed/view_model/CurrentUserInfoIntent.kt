/*
 * Records the signed-in user's details in the feed state, then hands the user's image to the UI as
 * a one-off side effect. invoke runs two steps in a fixed order: a reduce through
 * applyCurrentUserInfo, then a UserImage post.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionNaming")
private class CurrentUserInfoIntent(
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) {
    suspend operator fun invoke(user: com.valvorix.common.common_models.domain.user.UserInfoModel) {
        // The reduce runs first, so by the time UserImage is posted the state already holds this
        // user's id and roles.
        intent.reduce { applyCurrentUserInfo(user) }
        intent.postSideEffect(
            com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect.UserImage(
                image = user.image
            )
        )
    }
}

/**
 * Only currentUserId and userRoles change; copy keeps every other field as it was, including
 * isAuthorized and the loaded feed.
 */
private fun org.orbitmvi.orbit.syntax.simple.SimpleContext<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>.applyCurrentUserInfo(user: com.valvorix.common.common_models.domain.user.UserInfoModel) =
    state.copy(currentUserId = user.id, userRoles = user.userRoles)
