/*
 * Shows an error when loading a further page of comments fails, using the same reducer call as the
 * first-load error.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.loadMoreThreadCommentsError(
    model: DiscussionViewModel,
    e: Throwable
) {
    // Uses the reducer scope's state here, not the intent's.
    reduce { model.reducer.showCommentsError(state, e) }
}
