/*
 * Turns a failed delete-post request into the feed screen's generic error side effect and leaves
 * the current feed state untouched.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<PostsFeedState, PostsFeedSideEffect>.handleDeleteUserPostError(error: Throwable) {
    postSideEffect(PostsFeedSideEffect.ErrorEffect)
}
