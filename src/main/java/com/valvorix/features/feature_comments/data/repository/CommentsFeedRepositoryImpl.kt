/*
 * Wraps the comments feed network source in suspend repository calls, each run inside
 * resultHandler.catchingResult. Every request also reads the current user id from the local user
 * store and passes it to the source in a cursor parameter. The private orThrow unwraps the
 * source's Result, so a source error is thrown inside the catchingResult block instead of being
 * returned as a value. getInitialComments and getComments send the same request and differ only in
 * the comments cursor.
 */
package com.valvorix.features.feature_comments.data.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentsFeedSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository

class CommentsFeedRepositoryImpl(
    private val commentsNetworkSource: CommentsFeedSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val resultHandler: ResultHandler,
) : CommentsFeedRepository {

    override suspend fun getCommentResponses(
        parentCommentId: String,
        contentId: String,
        sectionName: ContentType,
        pagination: CommentsPagination,
        superTagId: String?,
    ) = resultHandler.catchingResult {
        // Keeps only the responses that are CommentModel instances, dropping items of any other
        // type, and pairs them with the pagination the source returned so the caller can ask for
        // the next page of replies.
        commentsNetworkSource.loadMoreCommentResponses(
            parentId = parentCommentId,
            objectId = contentId,
            contentType = sectionName,
            pagination = pagination,
            cursor = userDataLocalSource.getUserId(),
            superTag = superTagId,
        ).orThrow().let { (responses, newPagination) -> responses.filterIsInstance<CommentModel>() to newPagination }
    }

    /**
     * Passes null as the comments cursor, so this request starts at the first page, unlike getComments.
     */
    override suspend fun getInitialComments(
        contentId: String,
        sectionName: ContentType,
        sortType: SortType,
        perPage: Int,
        answerCount: Int,
        superTagId: String?,
    ) = resultHandler.catchingResult {
        // The user id goes in as pageCursor here, while commentsCursor carries the position in the
        // feed.
        commentsNetworkSource.loadComments(
            objectId = contentId,
            contentType = sectionName,
            sortType = sortType,
            commentsCursor = null,
            commentsCount = perPage,
            childrenCount = answerCount,
            pageCursor = userDataLocalSource.getUserId(),
            superTag = superTagId,
        ).orThrow()
    }

    /**
     * Same request as getInitialComments, except that endCursor is passed as the comments cursor.
     */
    override suspend fun getComments(
        contentId: String,
        sectionName: ContentType,
        sortType: SortType,
        perPage: Int,
        answerCount: Int,
        endCursor: String,
        superTagId: String?,
    ) = resultHandler.catchingResult {
        commentsNetworkSource.loadComments(
            objectId = contentId,
            contentType = sectionName,
            sortType = sortType,
            commentsCursor = endCursor,
            commentsCount = perPage,
            childrenCount = answerCount,
            pageCursor = userDataLocalSource.getUserId(),
            superTag = superTagId,
        ).orThrow()
    }

    /**
     * Success yields its data and Error throws its error, so each call above returns either the
     * loaded data or an exception for catchingResult to deal with.
     */
    private fun <T> Result<T>.orThrow(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw error
    }
}
