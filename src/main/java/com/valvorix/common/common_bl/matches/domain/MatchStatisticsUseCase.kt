package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel

/** The teaser matches of a player (a person tag's main feed). */
interface MatchStatisticsUseCase {
    suspend fun execute(playerId: String): Result2<List<TeaserMatchModel>>
}
