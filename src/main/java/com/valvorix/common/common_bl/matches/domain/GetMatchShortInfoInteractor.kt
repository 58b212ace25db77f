package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.Match

/** A match's short information (teams, score, status) by its id or its readable url name. */
interface GetMatchShortInfoInteractor {
    suspend fun getMatchDetails(matchId: String): Result2<Match>
}
