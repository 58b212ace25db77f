/*
 * Turns collected domain events into a scroll-to-top side effect for the club matches screen. The
 * collector is built around an Orbit intent and receives each event through emit, which delegates
 * to handleEvent.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectedCollector(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        // Only a BooleanEvent whose value equals the club matches bottom tab passes this check;
        // any other event or tab is dropped without any effect on state.
        if (event is BooleanEvent && event.value == BottomTabs.CLUB_MATCHES) {
            intent.postSideEffect(ClubMatchesScreenEvent.ScrollToTop)
        }
    }
}
