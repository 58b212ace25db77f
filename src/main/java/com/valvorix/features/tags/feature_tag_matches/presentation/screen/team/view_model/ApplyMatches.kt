package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The reducer builds the new state from the current state inside reduce, so earlier updates are
 * kept.
 */
internal suspend fun SimpleSyntax<TagTeamMatchesScreenState, *>.applyMatches(
    model: TagTeamMatchesViewModel,
    list: List<ListItem>,
) = reduce {
    with(model.screenStateReducer) {
        applyMatches(
            screenState = state,
            list = list,
        )
    }
}
