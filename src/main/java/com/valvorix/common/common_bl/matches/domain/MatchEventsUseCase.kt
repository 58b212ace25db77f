package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel

/** The teaser matches of a team (a team tag's main feed). */
interface MatchEventsUseCase {
    suspend fun execute(teamId: String): Result2<List<TeaserMatchModel>>
}
