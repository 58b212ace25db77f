/*
 * Handles a failed comment sort: the comment pages adapter builds the new state from the current
 * state and the error. No side effect is posted, and the cursor stored on the view model stays as
 * it was.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.sortCommentsFailedIntent(
    error: Throwable,
    model: DiscussionViewModel,
) {
    reduce {
        val commentState = model.commentPagesAdapter.applyError(state, error)
        commentState
    }
}
