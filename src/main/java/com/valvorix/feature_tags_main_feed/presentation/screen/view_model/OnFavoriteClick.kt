package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.onFavoriteClick(
    match: MatchTeaserUIModel,
    viewModel: MainFeedViewModel,
) {
    // A match already in favoriteMatchesIds goes to handleTeaserAction. Only a match not yet there
    // is added to favorites.
    if (this.state.favoriteMatchesIds.contains(match.matchId)) {
        viewModel.handleTeaserAction(match)
    } else {
        viewModel.addToFavoritesFromModel(match)
    }
}
