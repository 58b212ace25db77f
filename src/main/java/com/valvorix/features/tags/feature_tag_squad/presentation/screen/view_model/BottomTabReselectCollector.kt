/*
 * Turns domain events into a Squad screen side effect: each collected event passes through emit to
 * a filter that posts one tab-reselect side effect through the Orbit syntax given at construction.
 * The collector is only usable while that intent's syntax is still active.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadTabReselectIntent
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class BottomTabReselectCollector(
    private val context: SimpleSyntax<SquadScreenState, SquadTabReselectIntent>,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleTabEvent(value)
    }

    private suspend fun handleTabEvent(event: DomainEvent) {
        // Any other event type, or a BooleanEvent for a different tab, is ignored.
        if (event is BooleanEvent && event.tab == BottomTabs.TEAM) {
            context.postSideEffect(SquadTabReselectIntent.INSTANCE)
        }
    }
}
