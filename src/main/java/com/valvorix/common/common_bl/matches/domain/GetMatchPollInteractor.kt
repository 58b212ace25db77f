package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchPoll

/** The fans' poll of a match (match header). */
interface GetMatchPollInteractor {
    suspend operator fun invoke(matchId: String): Result2<MatchPoll>
}
