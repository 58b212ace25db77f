package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteAddedCollector(
    private val intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    private val viewModel: TagTeamMatchesViewModel,
) : FlowCollector<DomainEvent> {

    /**
     * Events other than BooleanEvent are ignored. A BooleanEvent's value must hold a
     * FavoriteMatch, because the cast throws a ClassCastException for any other type and ends this
     * collection.
     */
    override suspend fun emit(value: DomainEvent) {
        if (value is BooleanEvent) {
            intent.reduce {
                viewModel.screenStateReducer.addToFavorites(
                    state = state,
                    matchId = (value.value.requireValue() as FavoriteMatch).matchId,
                )
            }
        }
    }
}
