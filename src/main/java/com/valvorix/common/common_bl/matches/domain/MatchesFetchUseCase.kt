package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel

/** The popular teaser matches (main feed). */
interface MatchesFetchUseCase {
    suspend fun execute(): Result2<List<ShortTeaserMatchModel>>
}
