/*
 * Turns a flow of domain events into one-shot side effects for the team transfers screen. As a
 * FlowCollector, its emit is called once per event in flow order, and it forwards matching events
 * to the Orbit intent it was built with.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectedCollector(
    private val intent: SimpleSyntax<TagTeamTransfersState, TeamTransfersNone>,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Only a BooleanEvent for the TEAM tab posts TeamTransfersNoneImpl through intent.postSideEffect; every
        // other event, including other tabs, is dropped.
        if (value is BooleanEvent && value.tab == BottomTabs.TEAM) {
            // Repeated TEAM events post this again each time, because nothing here filters
            // duplicates.
            intent.postSideEffect(TeamTransfersNone.TeamTransfersNoneImpl)
        }
    }
}
