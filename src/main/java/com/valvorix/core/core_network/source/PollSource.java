package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.MatchesRequest;
import com.valvorix.core.core_network.models.TournamentMatchesRequest;

import kotlin.coroutines.Continuation;

/**
 * Suspending vote calls; sendVote and sendPollVote take distinct types, MatchesRequest and
 * TournamentMatchesRequest, so they cannot be swapped.
 */
public interface PollSource {
    Object loadUserVotes(String requestModel, String locale, Continuation continuation);

    Object sendVote(MatchesRequest voteRequest, Continuation continuation);

    Object sendPollVote(TournamentMatchesRequest poll, Continuation continuation);

    Object removeVote(String requestModel, String requestHeader, Continuation continuation);
}
