package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchFilters

/** The filters a team's matches page offers (its tournaments and seasons). */
interface GetTeamFiltersInteractor {
    suspend fun execute(objectId: String): Result2<MatchFilters>
}
