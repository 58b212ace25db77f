/*
 * Handles a failure of the first comments load by letting the reducer put the error into the
 * discussion state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Only the state changes here. No cursor update or side effect follows a failed load.
 */
internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.loadDiscussionCommentsError(
    model: DiscussionViewModel,
    e: Throwable
) {
    // Reads the intent's state rather than the reducer scope's state.
    reduce { model.reducer.showCommentsError(this@loadDiscussionCommentsError.state, e) }
}
