package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.vote.VoteResult;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls. submitVoteWithCount carries an int count after ContentType and VoteResult;
 * loadVoteCount also takes an int.
 */
public interface ContentVoteSource {
    Object loadVoteCount(String text, int count, Continuation continuation);

    Object submitContentVote(String text, String value, ContentType contentType, Continuation continuation);

    Object loadVoteStatus(String text, Continuation continuation);

    Object removeContentVote(String text, Continuation continuation);

    Object submitVoteWithCount(String text, ContentType contentType, VoteResult voteResult, int count, Continuation continuation);
}
