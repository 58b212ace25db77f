package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The same FavoriteMatch is saved first and then sent as the event's data, so listeners receive
 * exactly what was stored.
 */
internal suspend fun SimpleSyntax<TagTeamMatchesScreenState, *>.addToFavorites(
    model: TagTeamMatchesViewModel,
    match: MatchTeaserUIModel,
) {
    val favoriteMatch = FavoriteMatch(
        matchId = match.matchId,
        matchTimeMs = match.timeMs,
    )
    val addToFavouritesResult =
        model.saveFavoriteMatchesInfoInteractor.invoke(
            favoriteMatch = favoriteMatch,
        )

    // The state and the event change only after a successful save. On failure, nothing changes and
    // no event is sent.
    addToFavouritesResult.onSuccessSuspend {
        reduce {
            with(model.screenStateReducer) {
                addToFavorite(
                    screenState = state,
                    matchId = match.matchId,
                )
            }
        }

        // The event is published after reduce, so the screen state already marks the match as
        // favorite.
        model.eventMediator.publish(
            event = BooleanEvent(
                tag = "match_added_to_favorite",
                data = favoriteMatch,
            )
        )
    }
}
