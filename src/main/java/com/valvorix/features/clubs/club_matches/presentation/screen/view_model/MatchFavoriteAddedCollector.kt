/*
 * Marks a match as favorite in the club matches screen state whenever a BooleanEvent is collected.
 * The current state and the match id go to the view model's screen state reducer, and its result
 * becomes the new state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MatchFavoriteAddedCollector(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
    private val model: ClubMatchesViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: DomainEvent) {
        if (event is BooleanEvent) {
            // The event value must be a FavoriteMatch, otherwise the cast throws and collection
            // fails. Only its id reaches the reducer, and events of other types are ignored.
            intent.reduce { model.screenStateReducer.addFavorite(state, (event.value.requireValue() as FavoriteMatch).id) }
        }
    }
}
