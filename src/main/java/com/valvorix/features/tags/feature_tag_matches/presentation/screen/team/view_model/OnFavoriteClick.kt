package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun TagTeamMatchesViewModel.onFavoriteClick(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    matchTeaserUI: MatchTeaserUIModel,
) {
    // Works as a toggle. Whether the id is in favoriteMatchesIds in the current state decides
    // removal or addition.
    if (intent.state.favoriteMatchesIds.contains(matchTeaserUI.matchId)) {
        removeFromFavoritesBridge(matchTeaserUI)
    } else {
        addToFavoritesBridge(matchTeaserUI)
    }
}
