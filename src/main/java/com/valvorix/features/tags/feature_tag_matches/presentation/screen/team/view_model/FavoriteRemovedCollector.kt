package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteRemovedCollector(
    private val intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    private val viewModel: TagTeamMatchesViewModel,
) : FlowCollector<DomainEvent> {

    /**
     * Unlike the add collector, this event's value is the bare match id as a String, the same
     * payload RemoveFromFavoritesHandler publishes. Any other type makes the cast throw.
     */
    override suspend fun emit(value: DomainEvent) {
        if (value is BooleanEvent) {
            intent.reduce {
                viewModel.screenStateReducer.removeFromFavorites(
                    state = state,
                    matchId = value.value.requireValue() as String,
                )
            }
        }
    }
}
