/*
 * Handles a failed deletion of another user's comment by posting CommentDeleteFailed as an Orbit
 * side effect, leaving the discussion state unchanged.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Every Throwable yields the same effect as a failed delete of the current user's own comment.
 */
internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.deleteAnotherUserCommentFailure(e: Throwable) =
    postSideEffect(DiscussionEffect.CommentDeleteFailed)
