/*
 * Applies a successful favorite save in two steps: the reducer marks the teaser's match as a
 * favorite in screen state, and then the event mediator publishes a "match_added_to_favorite"
 * BooleanEvent carrying the saved FavoriteMatch.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.applyAddToFavoriteResult(
    intent: SimpleSyntax<TableScreenState, *>,
    match: MatchTeaserUIModel,
    favoriteMatch: FavoriteMatch,
) {
    intent.reduce { stateReducer.addFavoriteMatch(state, match.matchId) }
    // This publish runs only after the reduce above has returned, so the state change is already
    // applied when the event goes out.
    eventMediator.publish(BooleanEvent("match_added_to_favorite", favoriteMatch))
}
