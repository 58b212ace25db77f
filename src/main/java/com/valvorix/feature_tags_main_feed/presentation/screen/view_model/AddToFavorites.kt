/*
 * Saves a match teaser as a favorite, then updates the feed state and broadcasts the change. The
 * favorite record is built from the teaser's match id and its start time in milliseconds.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, *>.addToFavorites(
    match: MatchTeaserUIModel,
    model: MainFeedViewModel,
) {
    val data = FavoriteMatch(
        id = match.matchId,
        matchStartTimeStampUTC = match.timeMs,
    )
    model.saveFavoriteMatchesInfoInteractor(
        favoriteMatch = data,
    ).onSuccessSuspend {
        // The reduce and publish calls sit inside the onSuccessSuspend block, so they follow the
        // save instead of preceding it. The same FavoriteMatch object that was saved is sent as
        // the event data.
        reduce { model.stateReducer.addToFavorites(state, match.matchId) }
        model.eventMediator.publish(
            event = com.valvorix.common.common_models.domain.event.BooleanEvent(
                message = "match_added_to_favorite",
                data = data,
            )
        )
    }
}
