/*
 * Saves a match teaser as a favorite through the view model's interactor. When that save reports
 * success, it hands off to FavoriteAddedIntent, which updates the screen state and publishes the
 * event.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class AddToFavoritesIntent(
    private val viewModel: ClubMatchesViewModel,
    private val match: MatchTeaserUIModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ClubMatchesScreenState, *>) {
        // Only the match id and the time in milliseconds are stored, so the other teaser fields
        // are not part of the saved favorite.
        val data = FavoriteMatch(
            matchId = match.matchId,
            time = match.timeMs,
        )
        val result = viewModel.saveFavoriteMatchesInfoInteractor(data)
        result.onSuccessSuspend {
            // The same FavoriteMatch instance goes on, so the published event carries exactly what
            // was saved.
            FavoriteAddedIntent(intent, viewModel, data, match)()
        }
    }
}
