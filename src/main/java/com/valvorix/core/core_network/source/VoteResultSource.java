package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.vote.VoteResult;

import kotlin.coroutines.Continuation;

/**
 * submitVote and cancelVote take the same three arguments in the same order.
 */
public interface VoteResultSource {
    Object submitVote(String text, ContentType contentType, VoteResult voteResult, Continuation continuation);

    Object cancelVote(String text, ContentType contentType, VoteResult voteResult, Continuation continuation);
}
