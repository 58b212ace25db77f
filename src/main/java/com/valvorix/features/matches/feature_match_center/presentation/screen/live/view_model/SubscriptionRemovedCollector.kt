/*
 * Collects domain events and drops a match from the screen's subscribed set when a removal is
 * signalled, reducing state through the orbit intent it was built with.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SubscriptionRemovedCollector(
    private val intent: SimpleSyntax<LiveMatchesScreenState, LiveMatchesEvent>,
    private val viewModel: LiveMatchesViewModel
) : FlowCollector<DomainEvent> {
    /**
     * Filters on type only: events that are not BooleanEvent are ignored, and any BooleanEvent,
     * whatever its name, removes the match id held in its payload.
     */
    override suspend fun emit(value: DomainEvent) {
        // The event's payload is the id of the match that is no longer subscribed
        if (value is BooleanEvent) {
            intent.reduce {
                viewModel.stateReducer.removeSubscribedMatch(
                    state,
                    value.value.unsafeCast<String>()
                )
            }
        }
    }
}
