package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollOption

/** Votes in a match's poll; gives the poll with the vote counted. */
interface MatchPollVoteUseCase {
    suspend fun vote(matchId: String, option: MatchPollOption): Result2<MatchPoll>
}
