/*
 * Removes the comment with the given id from the discussion state after the current user's own
 * comment is deleted, with the list change done by stateReducer.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs inside Orbit's reduce, so the state returned by removeComment becomes the new state.
 */
internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.deleteCurrentUserCommentReduce(
    viewModel: DiscussionViewModel,
    id: String,
) = reduce { viewModel.stateReducer.removeComment(state, id) }
