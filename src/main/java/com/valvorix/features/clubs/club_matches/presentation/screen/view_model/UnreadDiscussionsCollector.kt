/*
 * Turns collected domain events into a loading side effect for the club matches screen. The effect
 * is posted through the Orbit intent the collector was built with, and the screen state is not
 * changed.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class UnreadDiscussionsCollector(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        if (event is BooleanEvent) {
            // A value that is not a Boolean, including null, gives isLoading = false instead of a
            // failed cast; for example, a value of true shows loading.
            intent.postSideEffect(ClubMatchesScreenEvent.Loading(isLoading = event.value as? Boolean ?: false))
        }
    }
}
