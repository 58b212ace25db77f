/*
 * Reacts to each domain event it collects by switching the squad screen to the statistics tab and
 * loading that tab's data, unless statistics is already the selected tab.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class OpenSquadEventCollector(
    private val intent: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // This check keeps repeated events from reducing state and reloading data again while
        // statistics is already selected.
        if (intent.state.selectedButton != SquadButtonType.STATISTICS) {
            intent.reduce {
                model.stateReducer.reduceStatisticsSelected(state)
            }
            // Loading starts only after the reduce has marked statistics as the selected tab.
            model.loadData(SquadButtonType.STATISTICS)
        }
    }
}
