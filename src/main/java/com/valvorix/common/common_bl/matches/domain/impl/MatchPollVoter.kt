/*
 * Submits a vote in a match poll by passing the match id and chosen option straight to the
 * repository.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_models.domain.match_new.MatchPollOption

class MatchPollVoter(private val repository: MatchesRepository) : MatchPollVoteUseCase {
    /**
     * The result is whatever voteMatchPoll returns; nothing is validated here.
     */
    override suspend fun vote(
        matchId: String,
        option: MatchPollOption
    ) = repository.voteMatchPoll(matchId, option)
}
