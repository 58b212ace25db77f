/*
 * Applies a finished comment edit to the screen state, then posts ReportDialogDismissed so the UI
 * reacts only after the new state is set.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.editCommentStep(model: PostViewModel) {
    reduce { model.applyCommentEdit(state) }
    postSideEffect(PostSideEffect.ReportDialogDismissed)
}

/**
 * The edited comment is read from commentEditor when the reduce runs.
 */
private fun PostViewModel.applyCommentEdit(
    state: ContentScreenState
): ContentScreenState = postStateReducer.applyCommentEdit(state, commentEditor.editedComment())
