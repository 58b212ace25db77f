/*
 * Serves CommentsRepository by passing each comment-data load to a CommentsFeedSource. The four
 * loads are independent, share no state and need no call order.
 */
package com.valvorix.common.common_bl.comments.data

import com.valvorix.common.common_bl.comments.domain.CommentsRepository
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentsFeedSource

/**
 * Every load runs its source call inside resultHandler.catchingResult and logs a failure through
 * onFailure, each with its own helper.
 */
internal class CommentsRepositoryImpl(
    private val commentsNetworkSource: CommentsFeedSource,
    private val resultHandler: ResultHandler
) : CommentsRepository {
    /**
     * The return type is inferred from the whole catchingResult and onFailure chain. Whatever
     * onFailure returns is what callers receive, and it has to satisfy the CommentsRepository
     * declaration.
     */
    override suspend fun loadCommentsSuperTagsConfig() = resultHandler.catchingResult {
        commentsNetworkSource.loadCommentsSuperTagsConfig()
    }.onFailure {
        logSuperTagsConfigError(it)
    }

    /**
     * The contentId and contentType values go to the source unchanged. Validation, such as of a
     * blank id, is left to the source.
     */
    override suspend fun loadCommentsSuperTags(contentId: String, contentType: ContentType) =
        resultHandler.catchingResult {
            commentsNetworkSource.loadCommentsSuperTags(contentId, contentType)
        }.onFailure {
            logSuperTagsError(it)
        }

    override suspend fun loadUserComments(id: String, page: Int, pageSize: Int) =
        resultHandler.catchingResult {
            commentsNetworkSource.loadUserComments(id, pageSize, page)
        }.onFailure {
            logUserCommentsError(it)
        }

    override suspend fun loadCommentsParentTags(contentId: String, contentType: ContentType) =
        resultHandler.catchingResult {
            commentsNetworkSource.loadCommentsParentTags(contentId, contentType)
        }.onFailure {
            logParentTagsError(it)
        }

    /**
     * All four helpers make the same Logger.error call. To change one load's logging, edit only
     * its helper.
     */
    private fun logParentTagsError(error: Throwable) {
        Logger.error(error)
    }

    private fun logSuperTagsError(error: Throwable) {
        Logger.error(error)
    }

    private fun logSuperTagsConfigError(error: Throwable) {
        Logger.error(error)
    }

    private fun logUserCommentsError(error: Throwable) {
        Logger.error(error)
    }
}
