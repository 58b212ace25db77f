/*
 * Turns a match teaser into a favorite record and asks the view model's save-favorite interactor
 * to store it. The follow-up runs inside onSuccessSuspend, so the state update and event come from
 * AddToFavoritesStateUpdate only through the save's success path.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private class AddToFavoritesAction(
    private val match: MatchItem,
    private val model: AllMatchesViewModel
) {
    suspend operator fun invoke(intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>) {
        // The record keeps only the match id and start time, and no other teaser field.
        val favorite = FavoriteMatch(match.matchId, match.startTime)
        model.saveFavoriteInteractor.execute(favorite).onSuccessSuspend {
            // The trailing () calls the operator invoke right away, because building the object
            // alone changes nothing.
            AddToFavoritesStateUpdate(intent, model, favorite)()
        }
    }
}
