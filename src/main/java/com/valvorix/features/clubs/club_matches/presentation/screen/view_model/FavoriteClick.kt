/*
 * Sends a favorite tap to removal or to addition, depending on whether the teaser's match id is
 * already in the screen state's favorite ids.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun ClubMatchesViewModel.onFavoriteClick(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
    matchId: MatchTeaserUIModel,
) {
    // Membership is checked by matchId alone, so the other teaser fields play no part in the
    // choice.
    val isFavoriteExists = intent.state.favoriteMatchesIds.contains(matchId.matchId)
    if (isFavoriteExists) {
        removeFromFavoritesEntry(matchId)
    } else {
        addToFavoritesEntry(matchId)
    }
}
