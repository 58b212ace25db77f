/*
 * Collects domain events and, for any BooleanEvent whatever its key or data, asks the view model
 * to reload matches when the current state holds no tournaments. Every other event type is
 * ignored.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class FirebaseTokenUpdateCollector(
    private val intent: SimpleSyntax<ClubMatchesScreenState, *>,
    private val viewModel: ClubMatchesViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        when (event) {
            is BooleanEvent -> {
                // Reload only when no loaded season has any tournaments
                val emptyData = intent.state.loadedSeasons.all { season ->
                    season.tournaments.isEmpty()
                }
                // Since all returns true for an empty list, having no loaded seasons at all also
                // triggers the reload.
                if (emptyData) viewModel.reloadMatchesEntry()
            }
            else -> return
        }
    }
}
