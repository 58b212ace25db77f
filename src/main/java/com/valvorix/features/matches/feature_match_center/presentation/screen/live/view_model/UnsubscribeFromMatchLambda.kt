/*
 * Handles a successful unsubscription by removing the match from the screen state and then
 * announcing it through the event mediator, in the same order as SubscribeToMatchLambda.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UnsubscribeFromMatchLambda(
    private val intent: SimpleSyntax<LiveMatchesScreenState, LiveMatchesEvent>,
    private val viewModel: LiveMatchesViewModel,
    private val matchId: String
) {
    suspend operator fun invoke(result: Boolean) {
        // Reducing first means the state no longer lists matchId as subscribed by the time the
        // "unsubscribed_to_match" event, with matchId as its payload, is published.
        intent.reduce { viewModel.stateReducer.removeSubscribedMatch(state, matchId) }
        viewModel.eventMediator.publish(BooleanEvent("unsubscribed_to_match", matchId))
    }
}
