/*
 * Handles an edit click on a comment within an Orbit intent. The reducer first marks the comment
 * id as being edited, and then an effect delivers the comment's text.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.editCommentClick(
    model: DiscussionViewModel,
    text: String,
    id: String
) {
    reduce { model.reducer.startEditingComment(state, id) }
    // Posted after reduce, so the new state is already set when the effect arrives.
    postSideEffect(DiscussionEffect.EditComment(text))
}
