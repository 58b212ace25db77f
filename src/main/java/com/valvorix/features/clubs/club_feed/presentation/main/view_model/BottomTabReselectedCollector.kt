/*
 * Bridges a flow of domain events into the club feed's Orbit container. Each event emitted during
 * collection is checked, and only a main-tab reselection is turned into a MainTabReselected side
 * effect; state is never touched.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectedCollector(private val intent: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Events of other types are dropped silently, as are BooleanEvents carrying any other
        // value.
        if (value is BooleanEvent && value.value == BottomTabs.MAIN) {
            intent.postSideEffect(ClubFeedMainIntent.MainTabReselected)
        }
    }
}
