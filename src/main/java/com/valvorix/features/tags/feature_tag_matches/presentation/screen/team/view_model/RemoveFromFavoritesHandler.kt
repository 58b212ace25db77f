package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RemoveFromFavoritesHandler(
    private val intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    private val viewModel: TagTeamMatchesViewModel,
    private val match: MatchTeaserUIModel,
) {

    suspend operator fun invoke() {
        intent.reduce {
            viewModel.screenStateReducer.removeFromFavorites(state, match.matchId)
        }

        // Published only after the local reduce, so this screen already shows the removal when
        // mediator subscribers get the event. The event's value is the bare match id.
        viewModel.eventMediator.publish(BooleanEvent(MATCH_REMOVED_FROM_FAVORITE, match.matchId))
    }

    companion object {
        private const val MATCH_REMOVED_FROM_FAVORITE = "match_removed_from_favorite"
    }
}
