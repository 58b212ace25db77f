/*
 * Commits a comment edit by folding the comment editor's current text into the discussion state
 * through stateReducer, then posts a side effect to the screen.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.editCommentApply(viewModel: DiscussionViewModel) {
    // editedText() is read inside the reduce lambda, so the text used is the editor's value at the
    // moment the reduce runs.
    reduce { viewModel.stateReducer.applyEditComment(state, viewModel.commentEditor.editedText()) }
    postSideEffect(DiscussionEffect.CommentEditFailed)
}
