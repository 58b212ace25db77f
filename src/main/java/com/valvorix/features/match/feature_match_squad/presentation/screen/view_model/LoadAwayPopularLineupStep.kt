/*
 * Fetches the away team's popular lineup through the view model's interactor and returns its
 * result.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

internal class LoadAwayPopularLineupStep(
    private val viewModel: MatchSquadViewModel,
    private val awayTeamId: String,
) {
    suspend operator fun invoke() = viewModel.teamPopularLineupInteractor.execute(awayTeamId)
}
