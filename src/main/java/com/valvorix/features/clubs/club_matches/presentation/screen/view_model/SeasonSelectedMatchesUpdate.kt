/*
 * Applies the matches loaded for a selected season to the screen state in two reduces. The filter
 * state reducer first resets the season, then the table state reducer builds the table.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SeasonSelectedMatchesUpdate(
    private val intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>,
    private val model: ClubMatchesViewModel,
    private val season: NamedIdModel,
) {
    suspend operator fun invoke(list: List<MatchesByDateDomainModel>) {
        intent.reduce { model.filterStateReducer.resetSeason(state) }
        // This runs after the reset, so the table reducer sees the state that the reset already
        // produced. Only the season's name is passed, not the whole model.
        intent.reduce { model.tableStateReducer.applySeasonMatches(state, list, season.name) }
    }
}
