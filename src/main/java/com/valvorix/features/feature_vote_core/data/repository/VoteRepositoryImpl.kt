/*
 * Forwards vote submissions and cancellations to the network source, logging every Result2.Error
 * before returning the result unchanged.
 */
package com.valvorix.features.feature_vote_core.data.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_network.source.VoteResultSource
import com.valvorix.features.feature_vote_core.domain.repository.VoteRepository

class VoteRepositoryImpl(
    private val voteNetworkSource: VoteResultSource
) : VoteRepository {

    override suspend fun makeVote(contentId: String, contentType: ContentType, voteResult: VoteResult): Result2<Int> {
        // apply runs the error check as a side effect and returns the same Result2, so callers see
        // success and failure exactly as the source produced them, with the Int payload passed
        // through uninterpreted.
        return voteNetworkSource.submitVote(contentId, contentType, voteResult).apply {
            if (this is Result2.Error) {
                Logger.logError(error)
            }
        }
    }

    override suspend fun cancelVote(contentId: String, contentType: ContentType, voteResult: VoteResult): Result2<Int> {
        return voteNetworkSource.cancelVote(contentId, contentType, voteResult).apply {
            if (this is Result2.Error) {
                Logger.logError(error)
            }
        }
    }
}
