/*
 * Fetches the home team's popular lineup through the view model's interactor and returns its
 * result as is.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

internal class LoadHomePopularLineupStep(
    private val viewModel: MatchSquadViewModel,
    private val homeTeamId: String,
) {

    suspend operator fun invoke() =
        viewModel.teamPopularLineupInteractor.execute(homeTeamId)
}
