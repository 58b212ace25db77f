package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchFilters

/** The filters a tournament's matches page offers (its seasons and competition format). */
interface GetTournamentMatchesUseCase {
    suspend operator fun invoke(tagObjectId: String): Result2<MatchFilters>
}
