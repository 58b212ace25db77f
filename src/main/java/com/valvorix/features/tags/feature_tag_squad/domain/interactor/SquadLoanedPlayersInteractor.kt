/*
 * Suspending contract that loads the team's players out on loan in one season, grouped by the team they play for.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel

interface SquadLoanedPlayersInteractor {
    suspend fun load(teamId: String, tournamentId: String): Result2<List<LoanTeamModel>>
}
