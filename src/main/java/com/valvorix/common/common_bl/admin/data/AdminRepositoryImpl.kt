/*
 * Adapts a ContentVoteSource to the AdminRepository interface. Each override hands its arguments
 * to a single source call inside resultHandler.catchingResult and logs any failure with Logger
 * before the Result2 is returned. The class holds only its two injected dependencies, so the
 * methods share no mutable state and need no call order.
 */
package com.valvorix.common.common_bl.admin.data

import com.valvorix.common.common_bl.admin.domain.AdminRepository
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ContentVoteSource

/**
 * Each admin action runs its network call inside resultHandler.catchingResult and returns the Result2, so
 * callers get failures as values instead of exceptions.
 */
class AdminRepositoryImpl(
    private val adminNetworkSource: ContentVoteSource,
    private val resultHandler: ResultHandler,
) : AdminRepository {
    /**
     * until is forwarded unchanged to the source's until argument, with no range check here.
     */
    override suspend fun temporaryBanUser(id: String, until: Int): Result2<Unit> = resultHandler.catchingResult {
        adminNetworkSource.loadVoteCount(
            userId = id,
            until = until,
        )
    }.onFailure {
        // Logging is only a side effect, and the failure still reaches the caller in the returned
        // Result2.
        Logger.error(it)
    }

    override suspend fun deleteUserComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit> = resultHandler.catchingResult {
        adminNetworkSource.submitContentVote(
            contentId = contentId,
            commentId = commentId,
            contentType = contentType,
        )
    }.onFailure {
        Logger.error(it)
    }

    override suspend fun permanentlyBanUser(id: String): Result2<Unit> = resultHandler.catchingResult {
        adminNetworkSource.loadVoteStatus(
            userId = id,
        )
    }.onFailure {
        Logger.error(it)
    }

    override suspend fun deleteUserPost(id: String): Result2<Unit> = resultHandler.catchingResult {
        adminNetworkSource.removeContentVote(
            contentId = id,
        )
    }.onFailure {
        Logger.error(it)
    }

    /**
     * This is the only action with a success payload, which is the String that submitVoteWithCount
     * produces.
     */
    override suspend fun addReactionsToContent(id: String, reactionType: VoteResult, contentType: ContentType, value: Int): Result2<String> =
        resultHandler.catchingResult {
            // value is forwarded as count without validation, so zero or negative numbers reach
            // the source as given.
            adminNetworkSource.submitVoteWithCount(
                contentId = id,
                reactionType = contentType,
                voteResult = reactionType,
                count = value,
            )
        }.onFailure {
            Logger.error(it)
        }
}
