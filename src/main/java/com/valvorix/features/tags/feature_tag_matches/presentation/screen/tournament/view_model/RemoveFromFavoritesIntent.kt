package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Удаляет избранный матч.
 *
 * @param match Матч, который надо удалить из избранного
 */
internal suspend fun SimpleSyntax<TournamentState, LinkAction>.removeFromFavoritesIntent(
    model: TagTournamentMatchesViewModel,
    match: MatchTeaserUIModel,
) {
    // State is reduced before the event is published, so this screen has already changed when
    // listeners receive it.
    reduce {
        with(model.screenStateReducer) {
            removeFavorite(state, match.matchId)
        }
    }
    // Published without checking whether the id was a favorite, so a repeated call publishes
    // again.
    model.eventMediator.publish(
        BooleanEvent(
            "match_removed_from_favorite",
            match.matchId
        )
    )
}
