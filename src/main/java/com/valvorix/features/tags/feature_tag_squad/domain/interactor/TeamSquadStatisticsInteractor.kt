/*
 * Suspending contract for a team's squad statistics in one tournament.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.line_up.LineUp

interface TeamSquadStatisticsInteractor {
    suspend fun load(teamId: String, tournamentId: String): Result2<LineUp>
}
