/*
 * Forwards a match id to the repository's poll read; because this is an operator invoke, callers
 * use it like a function call.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** Loads the match poll from the repository. */
class GetMatchPollInteractorImpl(private val repository: MatchesRepository) : GetMatchPollInteractor {
    override suspend fun invoke(matchId: String) = repository.getMatchPoll(matchId)
}
