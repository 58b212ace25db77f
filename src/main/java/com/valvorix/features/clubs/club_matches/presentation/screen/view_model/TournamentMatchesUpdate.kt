/*
 * Applies the matches loaded for a tournament season to the screen state in a single reduce. It
 * hands the list, the current state and the tournament model given at construction to the view
 * model's table state reducer.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TournamentMatchesUpdate(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
    private val model: ClubMatchesViewModel,
    private val tournamentModel: SeasonOfTournamentShortModel,
) {
    suspend operator fun invoke(list: List<MatchesByDateDomainModel>) {
        intent.reduce { model.tableStateReducer.applyTournamentMatches(state, list, tournamentModel) }
    }
}
