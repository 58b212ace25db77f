/*
 * Drops a match from the screen's favorite ids, then announces the removal to other listeners
 * through the event mediator.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.removeFromFavorites(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
    matchId: MatchTeaserUIModel,
) {
    // The reduce finishes before publishing, so the local state has already changed when the event
    // goes out.
    intent.reduce { screenStateReducer.removeFavoriteMatch(state, matchId.matchId) }
    // The event is typed match_removed_from_favorite and carries the removed match id as its
    // value.
    eventMediator.publish(
        BooleanEvent(
            type = "match_removed_from_favorite",
            value = matchId.matchId,
        ),
    )
}
