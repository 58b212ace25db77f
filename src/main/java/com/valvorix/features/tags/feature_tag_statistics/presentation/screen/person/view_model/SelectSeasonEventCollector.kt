/*
 * Flow collector that turns season-selection events into a view model call. It keeps the Orbit
 * syntax it was built with and passes it along, so the follow-up work runs in that intent's
 * context.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState

internal class SelectSeasonEventCollector(
    private val viewModel: PersonStatisticsViewModel,
    private val context: SimpleSyntax<PersonStatisticsScreenState, *>,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) =
        handleSeasonEvent(event = value)

    /**
     * Events that are not BooleanEvent, or whose value is not a String, return with no call.
     * Otherwise the value is used as the selected tournament id.
     */
    private suspend fun handleSeasonEvent(event: DomainEvent) {
        if (event !is BooleanEvent) return
        val selectedTournamentId = event.value as? String ?: return
        viewModel.runSetSeasonWithTournamentSelected(context, selectedTournamentId)
    }
}
