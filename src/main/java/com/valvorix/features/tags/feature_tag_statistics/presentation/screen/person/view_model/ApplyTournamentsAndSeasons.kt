package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.applyTournamentsAndSeasons(
    stateReducer: PersonStatisticsStateReducer,
    model: PlayerStatTournamentsAndSeasonsModel,
    runCheckShouldShowHint: () -> Unit,
    runLoadMatchesStats: () -> Unit,
) {
    // Tournaments and seasons go into state first, so the hint check and the match-stats load both
    // start after state holds them.
    reduce { stateReducer.withTournamentsAndSeasons(state, model) }
    runCheckShouldShowHint()
    runLoadMatchesStats()
}
