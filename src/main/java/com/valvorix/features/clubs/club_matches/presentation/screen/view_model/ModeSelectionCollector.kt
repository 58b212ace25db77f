/*
 * Listens to domain events and passes a ClubMatchesMode carried by a BooleanEvent on to the view
 * model's switchModeEntry. Everything else is dropped.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import kotlinx.coroutines.flow.FlowCollector

internal class ModeSelectionCollector(
    private val viewModel: ClubMatchesViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent -> {
                // If the data is null or of another type, the method returns quietly, so unrelated
                // BooleanEvents on the same stream cause no mode switch.
                val mode = event.data as? ClubMatchesMode ?: return
                viewModel.switchModeEntry(mode)
            }
            else -> return
        }
    }
}
