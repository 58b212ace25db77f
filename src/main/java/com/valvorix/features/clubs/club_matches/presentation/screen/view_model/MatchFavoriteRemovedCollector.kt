/*
 * Removes a match from favorites in the club matches screen state for each collected BooleanEvent.
 * The current state goes through the view model's screen state reducer inside the intent the
 * collector was built with.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MatchFavoriteRemovedCollector(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
    private val model: ClubMatchesViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        if (event is BooleanEvent) {
            // Unlike the added collector, the value here must be the match id itself as a String;
            // any other type makes the cast throw.
            intent.reduce { model.screenStateReducer.removeFavorite(state, event.value.requireValue() as String) }
        }
    }
}
