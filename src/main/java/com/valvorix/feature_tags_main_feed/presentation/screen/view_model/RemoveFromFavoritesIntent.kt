package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RemoveFromFavoritesIntent(
    private val model: MainFeedViewModel,
    private val match: MatchTeaserUIModel,
) {
    suspend operator fun invoke(context: SimpleSyntax<MainFeedScreenState, *>) {
        // Local state is updated before the event goes out, so this screen drops the match without
        // waiting for any listener.
        context.reduce {
            model.stateReducer.removeFavorite(
                state = state,
                matchId = match.matchId,
            )
        }
        // The match id itself is the event value.
        model.eventMediator.publish(
            event = BooleanEvent(
                name = "match_removed_from_favorite",
                value = match.matchId,
            ),
        )
    }
}
