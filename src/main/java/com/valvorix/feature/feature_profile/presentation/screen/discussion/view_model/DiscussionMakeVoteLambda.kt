/*
 * Handles the vote error carried by a discussion state. An authentication failure opens the auth
 * screen, any other non-null error posts a vote error side effect, and the error is then cleared.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class DiscussionMakeVoteLambda(
    private val model: DiscussionViewModel,
    private val intent: SimpleSyntax<DiscussionState, DiscussionEffect>,
) {
    suspend operator fun invoke(state: DiscussionState) {
        // This check comes first because a NotAuthException is also non-null, so checking it later
        // would post VoteErrorSideEffect instead of routing to auth.
        if (state.voteError is NotAuthException) {
            model.router().showAuthScreen(true)
        } else state.voteError?.let {
            intent.postSideEffect(DiscussionEffect.VoteErrorSideEffect)
        }
        // The handled error is cleared on the state this lambda received
        intent.reduce {
            state.copy(voteError = null)
        }
    }
}
