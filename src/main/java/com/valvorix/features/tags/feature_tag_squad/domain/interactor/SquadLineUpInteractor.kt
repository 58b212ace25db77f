/*
 * Suspending contract that loads the line-up for a team: a club's by tournament (season), a national team's by year.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.line_up.LineUpData

interface SquadLineUpInteractor {
    suspend fun load(teamId: String, tournamentId: String?, year: String?): Result2<LineUpData>
}
