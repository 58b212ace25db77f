/*
 * Finishes adding a favorite in two steps. It first marks the match as a favorite in the screen
 * state, then publishes a BooleanEvent keyed match_added_to_favorite that carries the saved
 * FavoriteMatch through the view model's event mediator. It keeps the Orbit syntax it was built
 * with, so it must be invoked while that intent is still running.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FavoriteAddedIntent(
    private val intent: SimpleSyntax<ClubMatchesScreenState, *>,
    private val viewModel: ClubMatchesViewModel,
    private val data: FavoriteMatch,
    private val match: MatchTeaserUIModel,
) {
    suspend operator fun invoke() {
        // The state is reduced before the event is published, so the screen already shows the
        // favorite when the event goes out.
        intent.reduce { updateFavoriteState(state) }
        viewModel.eventMediator.publish(
            BooleanEvent(
                key = "match_added_to_favorite",
                data = data,
            ),
        )
    }

    private fun updateFavoriteState(state: ClubMatchesScreenState): ClubMatchesScreenState {
        return viewModel.screenStateReducer.withFavoriteMatch(state, match.matchId)
    }
}
