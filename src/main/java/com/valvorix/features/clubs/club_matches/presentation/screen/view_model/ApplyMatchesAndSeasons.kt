/*
 * Applies a filters-and-seasons result to the screen state in three separate reduce steps: match
 * filters through the filter reducer, seasons through the table reducer, then a loading-state
 * update through the screen reducer. Each step reads the state left by the one before it.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.applyMatchInfo(
    matchFilters: MatchFilters,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    intent.reduce {
        filterStateReducer.setMatchFilters(state, matchFilters)
    }
}

internal suspend fun ClubMatchesViewModel.applySeasonInfo(
    seasons: TeamSeasonsAndTournamentsModel,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    intent.reduce {
        tableStateReducer.setSeasons(state, seasons)
    }
}

internal suspend fun ClubMatchesViewModel.applyLoadingState(
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    intent.reduce {
        screenStateReducer.setLoadingState(state)
    }
}

internal suspend fun ClubMatchesViewModel.applyMatchesAndSeasons(
    info: Pair<MatchFilters, TeamSeasonsAndTournamentsModel>,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    val (matchFilters, seasons) = info
    applyMatchInfo(matchFilters, intent)
    applySeasonInfo(seasons, intent)
    // Runs last, so the loading update sees the filters and seasons already set. Each reduce sets
    // the state on its own, so observers can see the states in between.
    applyLoadingState(intent)
}
