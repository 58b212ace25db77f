/*
 * Turns a match teaser into a FavoriteMatch with its matchId and timeMs, then saves it through the
 * favorites interactor.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun TableViewModel.addToFavorites(
    intent: SimpleSyntax<TableScreenState, *>,
    match: MatchTeaserUIModel,
) {
    val favoriteMatch = FavoriteMatch(match.matchId, match.timeMs)
    // Only a successful save reaches applyAddToFavoriteResult; on failure, screen state is not
    // changed and no event is published.
    saveFavoriteMatchesInfoInteractor.execute(favoriteMatch)
        .onSuccessSuspend {
            applyAddToFavoriteResult(intent, match = match, favoriteMatch = favoriteMatch)
        }
}
