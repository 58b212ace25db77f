/*
 * Removes a match from favorites. The match is first dropped from local screen state by its id,
 * then a boolean event is published so other listeners learn of the removal.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.removeFromFavorites(match: MatchTeaserUIModel, intent: SimpleSyntax<TableScreenState, *>) {
    intent.reduce { stateReducer.removeFavoriteMatch(state, match.matchId) }
    // The event carries only the match id, so listeners must identify the match by that id alone.
    eventMediator.publish(BooleanEvent("match_removed_from_favorite", match.matchId))
}
