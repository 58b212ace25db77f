/*
 * Marks the feed state as not authorized through a single reduce.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionNaming")
private class ResetStateIntent(
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) {
    suspend operator fun invoke() {
        intent.reduce { resetState() }
    }
}

/**
 * Only isAuthorized is set to false; copy leaves every other field as it was, such as
 * currentUserId and userRoles.
 */
private fun org.orbitmvi.orbit.syntax.simple.SimpleContext<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>.resetState() =
    state.copy(isAuthorized = false)
