/*
 * Orbit intent that only posts the CommentEditRejected side effect to the discussion screen; it
 * neither reads nor changes state, so it can run at any time.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.commentEditRejectedIntent() {
    postSideEffect(DiscussionEffect.CommentEditRejected)
}
