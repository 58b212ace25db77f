/*
 * Applies a newly added reaction to the discussion screen state by handing the current Orbit state
 * and the reaction to the view model's reducer, then storing its result.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DiscussionAddReactionLambda(
    private val intent: SimpleSyntax<DiscussionState, DiscussionEffect>,
    private val model: DiscussionViewModel,
) {
    suspend operator fun invoke(reaction: ContentReactionsData) {
        // Inside reduce, state is the container's state at the moment the reducer runs, so the
        // reaction is merged into the latest state rather than an earlier snapshot.
        intent.reduce { model.reducer().addReaction(state, reaction) }
    }
}
