package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel

/** A team's matches in short form (club feed header). */
interface GetTeamShortTeaserMatchesInteractor {
    suspend fun execute(teamId: String): Result2<List<ShortTeaserMatchModel>>
}
