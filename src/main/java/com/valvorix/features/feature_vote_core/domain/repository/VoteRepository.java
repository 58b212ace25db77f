/*
 * Declares suspending saveVote and deleteVote, each keyed by a content id, a content type and a
 * VoteResult, and each returning through the Continuation the way Kotlin suspend functions appear
 * to Java.
 */
package com.valvorix.features.feature_vote_core.domain.repository;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.vote.VoteResult;

import kotlin.coroutines.Continuation;

public interface VoteRepository {
    Object deleteVote(String contentId, ContentType contentType, VoteResult voteResult, Continuation continuation);

    Object saveVote(String contentId, ContentType contentType, VoteResult voteResult, Continuation continuation);
}
