/*
 * Declares the vote operations: a suspending makeVote, and subscribeToVoteChanges, which returns a
 * kotlinx flow for one content item. DefaultImpls holds the static helpers that Java callers use
 * to fill in Kotlin default argument values.
 */
package com.valvorix.features.feature_vote_core.domain.interactor;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.vote.VoteRatingModel;
import com.valvorix.common.common_models.domain.vote.VoteResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface VoteInteractor {
    Object makeVote(String contentId, ContentType contentType, VoteResult voteResult, VoteRatingModel voteRatingModel, String extra, Continuation continuation);

    Flow subscribeToVoteChanges(String contentId, ContentType contentType, String extra);

    abstract class DefaultImpls {
        /**
         * Only bit 1 of mask, which stands for the first parameter contentId, has a default here.
         * A non-null handler signals a super call, and this target rejects it.
         */
        public static Flow subscribeToVoteChanges$default(VoteInteractor voteInteractor, String contentId, ContentType contentType, String extra, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeToVoteChanges");
            } else if ((mask & 1) != 0) {
                contentId = "";
            }
            return voteInteractor.subscribeToVoteChanges(contentId, contentType, extra);
        }

        public static Object makeVote$default(VoteInteractor voteInteractor, String contentId, ContentType contentType, VoteResult voteResult, VoteRatingModel voteRatingModel, String extra, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeVote");
            }
            // Bit 16 is 1 << 4, the fifth parameter extra. For example, mask 16 replaces extra
            // with an empty string and leaves the other arguments as passed.
            if ((mask & 16) != 0) {
                extra = "";
            }
            return voteInteractor.makeVote(contentId, contentType, voteResult, voteRatingModel, extra, continuation);
        }
    }
}
