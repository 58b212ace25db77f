package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTeamMatchesViewModel.initialLoadingTeamName(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    teamName: String,
) = intent.reduce {
    // Writes the team name into screen state through screenStateReducer, as one reduce step.
    screenStateReducer.setTeamName(state, teamName)
}
